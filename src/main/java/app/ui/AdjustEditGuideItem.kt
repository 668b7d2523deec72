/*
 * Turns the adjust-filter button in the bottom bar's edit section into a one-time animated guide.
 * showFor and isAvailableFor both call tryShow. showGuide reports the event, prepares the lazily
 * built guide controller and swaps in an item carrying its lottie and view animations. It then
 * records the "adjust_guide_has_shown_in_edit" flag and restores a plain item when the guide
 * finishes.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.gamora.editorpro.datastore.EditModelProvider
import com.ss.android.ugc.gamora.editorpro.guidance.BaseFuncItemGuideController
import com.ss.android.ugc.tiktok.lite.R

class AdjustEditGuideItem(
    val context: HostActivity,
    val lifecycle: Lifecycle,
    val bottomBarApi: BottomBarApi,
    val creationParams: EditorEnterParams,
    val panelListener: PanelVisibilityListener,
    val editorSession: EditorContext2?
) : BottomPanelItem {
    override val type = AiEventType.ADJUST_EDIT
    /**
     * Built on first access, so one controller instance receives prepare, supplies both animations
     * and holds the onGuideFinished callback.
     */
    val guideController = lazy {
        BaseFuncItemGuideController(context, lifecycle, { bottomBarApi }, panelListener)
    }

    fun buildItem(key: String): BottomItemBuilder {
        return BottomItemBuilder().apply {
            title = context.getString(R.string.cge)
            this.key = key
            parentKey = "bottom_item_root_edit"
            icon = EditorProNleUtils.createIconDrawable(
                if (BottomBarSizes.isDeviceTypeEnabled()) R.raw.icon_control else R.raw.icon_control_fill,
                context
            )
        }
    }

    override fun isEnabled(): Boolean {
        return EditorProPrefs.isFlagShown("adjust_guide_has_shown_in_edit")
    }

    override fun isEnabledFor(videoList: List<String>, item: EditorEnterParams): Boolean = false

    override fun isBlocking(): Boolean = false

    override fun showFor(item: SelectedTrackSlotEvent, videoList: List<String>): Boolean {
        return tryShow(videoList)
    }

    override fun isVisible(): Boolean = false

    override fun isAvailableFor(videoList: List<String>): Boolean {
        return tryShow(videoList)
    }

    /**
     * For example, a list containing "bottom_item_edit_adjust_filter" with the flag unset shows
     * the guide and returns true. Once showGuide has set the flag, the same call returns false.
     */
    private fun tryShow(videoList: List<String>): Boolean {
        if (!videoList.contains("bottom_item_edit_adjust_filter")) return false
        if (isEnabled()) return false
        showGuide()
        return true
    }

    fun showGuide() {
        editorSession?.let { session ->
            EditModelProvider.getInstance().editModel?.let { editModel ->
                EventReporter12.reportGuideShow(editModel, session, creationParams.isTemplateCreate)
            }
        }

        val controller = bottomBarApi.itemListController()
        guideController.value.prepare()

        val item = buildItem("bottom_item_edit_adjust_filter")
        item.putExtra(guideController.value.createLottieView(), "key_lottie_anim")
        item.putExtra(guideController.value.createViewAnimator(), "key_view_anim")

        val builtItem = item.build()
        val prefsHelper = EditorProPrefs
        // Set before the replacement, so the flag is recorded even when itemListController()
        // returned null and nothing was swapped.
        prefsHelper.setFlagShown("adjust_guide_has_shown_in_edit")

        controller?.replaceItem("bottom_item_edit_adjust_filter", builtItem, true)

        // Restores an item freshly built by buildItem, through the controller captured above.
        guideController.value.onGuideFinished = {
            controller?.replaceItem("bottom_item_edit_adjust_filter", buildItem("bottom_item_edit_adjust_filter").build(), true)
        }
    }
}
