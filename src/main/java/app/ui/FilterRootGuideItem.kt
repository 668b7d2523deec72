/*
 * Shows a one-time filter guide on the root filter button. A lazily built
 * MainFilterFuncItemController supplies the item, its animations, the shown check and the storage.
 * Only isAvailableFor triggers it; isEnabledFor always returns false.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.filter.MainFilterFuncItemController

class FilterRootGuideItem(
    val context: HostActivity,
    val lifecycle: Lifecycle,
    val editModel: VideoPublishEditModel,
    val bottomBarApi: BottomBarApi,
    val itemCallback: PanelVisibilityListener,
    val editorSession: EditorContext2?
) : BottomPanelItem {
    override val type = AiEventType.FILTER
    val guideController = lazy {
        MainFilterFuncItemController(context, lifecycle, editModel, { bottomBarApi }, itemCallback, editorSession)
    }

    override fun isEnabled(): Boolean {
        return guideController.value.isFilterGuideShown()
    }

    override fun isEnabledFor(videoList: List<String>, item: EditorEnterParams): Boolean {
        return false
    }

    override fun isAvailableFor(videoList: List<String>): Boolean {
        if (!videoList.contains("bottom_item_root_filter")) return false
        if (guideController.value.isFilterGuideShown()) return false

        val controller = bottomBarApi.itemListController()
        val mainFilterController = guideController.value

        controller?.let {
            // A result of -1 from compareItems stops here, before prepare runs or the flag is
            // stored, so a later call can still show the guide.
            if (it.compareItems("root_item", "bottom_item_root_filter") == -1) {
                return false
            }
        }

        mainFilterController.prepare()

        val item = mainFilterController.createFuncItem()
        item.putExtra(mainFilterController.createLottieView(), "key_lottie_anim")
        item.putExtra(mainFilterController.createViewAnimator(), "key_view_anim")

        val builtItem = item.build()
        val accountUserID = ServiceLocator30.getInstance().getAccountService().getCurrentUserID()
        val prefs = mainFilterController.keva
        // The key holds the current user ID, so each account keeps its own flag, for example
        // "ep_filter_guide_show_42" for ID 42. Nothing is stored when keva is null.
        prefs?.storeBoolean("ep_filter_guide_show_$accountUserID", true)

        mainFilterController.editModel?.let { editModel ->
            FilterReporter.reportModifyEntrance(editModel, mainFilterController.stateHolder, "editorpro_main")
        }

        // The flag is already stored at this point, so a null item list controller marks the guide
        // shown without swapping the item.
        controller?.replaceItem("bottom_item_root_filter", builtItem, true)
        return true
    }

    override fun isBlocking(): Boolean = false

    override fun showFor(item: SelectedTrackSlotEvent, videoList: List<String>): Boolean = false

    override fun isVisible(): Boolean = false
}
