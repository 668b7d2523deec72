package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * Shows a dot on the favorite sticker tab when the observed flag turns true
 * and the favorite tab is not the selected one.
 */
class FavoriteTabObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val panelStateInfo: PanelStateInfo,
    private val clock: Clock2
) : Observer<Any> {

    private var tabLayout: TabLayoutView2? = null

    fun setTabLayout(tabLayout: TabLayoutView2) {
        // Only the first layout is kept, so the LiveData observer is registered once and later
        // calls change nothing.
        if (this.tabLayout != null) return
        this.tabLayout = tabLayout

        // Observe the boolean flag that drives the favorite tab dot
        panelStateInfo.stickerComponent().panelRepository().observers().giftModeList
            .observe(lifecycleOwner, this)
    }

    override fun onChanged(value: Any) {
        val isUpdate = value as Boolean
        val layout = tabLayout ?: return

        // Only a true value can show the dot; false never hides it here.
        if (!isUpdate) return

        // Find the favorite tab index
        var favoriteIndex = -1
        // With favorites disabled the index stays -1, and the dot is shown only if the layout
        // returns a tab for that index.
        if (panelStateInfo.currentState().isFavoriteEnabled) {
            val categoryList = EffectPanelUtils.getCategoryList(panelStateInfo.stickerComponent().repository())
            for ((index, category) in categoryList.withIndex()) {
                if (category.key == "sticker_category:favorite") {
                    favoriteIndex = index
                    break
                }
            }
        }

        // Show dot on the favorite tab if it exists and is not selected
        val tab = layout.getTabAt(favoriteIndex) ?: return
        if (tab == layout.getCurSelectedTab()) return
        // When the clock is not ready nothing is shown and it is not reset, so a later true value
        // can still show the dot.
        if (!clock.isReady()) return

        val tabView = tab.view
        if (tabView != null && tabView is FilterBoxTabView) {
            tabView.setDotVisible(true)
        }

        clock.reset()
    }
}
