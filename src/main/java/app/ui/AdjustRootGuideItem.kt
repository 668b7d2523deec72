/*
 * Shows a one-time animated guide on the adjust-filter button at the bottom bar's root level.
 * isEnabledFor and isAvailableFor run the same checks: the item key must be present and the
 * "adjust_guide_has_shown_in_root" flag unset. They then call showGuide, which reports the event
 * and swaps in an item with lottie and view-animator extras from the lazily built controller. It
 * sets the flag and restores a plain item when the guide finishes.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.gamora.editorpro.datastore.EditModelProvider
import com.ss.android.ugc.gamora.editorpro.guidance.BaseFuncItemGuideController
import com.ss.android.ugc.tiktok.lite.R

class AdjustRootGuideItem(
    val context: HostActivity,
    val lifecycle: Lifecycle,
    val bottomBarApi: BottomBarApi,
    val creationParams: EditorEnterParams,
    val panelListener: PanelVisibilityListener,
    val editorSession: EditorContext2?
) : BottomPanelItem {
    override val type = AiEventType.ADJUST
    val guideController = lazy {
        BaseFuncItemGuideController(context, lifecycle, { bottomBarApi }, panelListener)
    }

    /**
     * The item argument is not read; only the key list and the stored flag decide. Whichever of
     * this and isAvailableFor runs first sets the flag, so the other then returns false.
     */
    override fun isEnabledFor(videoList: List<String>, item: EditorEnterParams): Boolean {
        if (!videoList.contains("bottom_item_root_adjust_filter")) return false
        if (isEnabled()) return false
        showGuide()
        return true
    }

    fun buildItem(): BottomItemBuilder {
        return BottomItemBuilder().apply {
            title = context.getString(R.string.cge)
            key = "bottom_item_root_adjust_filter"
            icon = EditorProNleUtils.createIconDrawable(
                if (BottomBarSizes.isDeviceTypeEnabled()) R.raw.icon_control else R.raw.icon_control_fill,
                context
            )
        }
    }

    fun showGuide() {
        editorSession?.let { session ->
            EditModelProvider.getInstance().editModel?.let { editModel ->
                EventReporter12.reportGuideShow(editModel, session, creationParams.isTemplateCreate)
            }
        }

        val controller = bottomBarApi.itemListController()
        guideController.value.prepare()

        val item = buildItem()
        item.putExtra(guideController.value.createLottieView(), "key_lottie_anim")
        item.putExtra(guideController.value.createViewAnimator(), "key_view_anim")

        val builtItem = item.build()
        val prefsHelper = EditorProPrefs
        // This flag is separate from the edit-section one, so the root and edit guides each show
        // once on their own.
        prefsHelper.setFlagShown("adjust_guide_has_shown_in_root")

        controller?.replaceItem("bottom_item_root_adjust_filter", builtItem, true)

        // Assigned after the swap; the closure restores an item rebuilt by buildItem, without the
        // guide extras.
        guideController.value.onGuideFinished = {
            controller?.replaceItem("bottom_item_root_adjust_filter", buildItem().build(), true)
        }
    }

    override fun isEnabled(): Boolean {
        return EditorProPrefs.isFlagShown("adjust_guide_has_shown_in_root")
    }

    override fun isAvailableFor(videoList: List<String>): Boolean {
        if (!videoList.contains("bottom_item_root_adjust_filter")) return false
        if (isEnabled()) return false
        showGuide()
        return true
    }

    override fun isBlocking(): Boolean = false

    override fun showFor(item: SelectedTrackSlotEvent, videoList: List<String>): Boolean = false

    override fun isVisible(): Boolean = false
}
