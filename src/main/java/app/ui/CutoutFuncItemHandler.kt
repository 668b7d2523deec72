/*
 * Decides whether the bottom panel should show the video cutout guide and, when it does, swaps in
 * an animated guide item. Every availability check runs showCutoutGuide. It points the lazily
 * built matting controller at the editor session's current slot and track, then uses that track to
 * choose between the main and overlay cutout item. It then builds the guide item with its two
 * animation params, logs and tracks a show event, and replaces the matching bottom-bar item. The
 * controller's trackSlot and overlayMode are shared state that each call overwrites before the
 * item is built.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.matting.MattingFuncItemController

class CutoutFuncItemHandler(
    val activity: HostActivity,
    val lifecycle: Lifecycle,
    val editModel: VideoPublishEditModel,
    val bottomBarApi: BottomBarApi,
    val panelListener: PanelVisibilityListener,
    val editorSession: EditorSession?
) : BottomPanelItem {

    override val type = AiEventType.CUTOUT

    val itemList: ItemListController? = bottomBarApi.DZ()
    /**
     * Created on first use in showCutoutGuide; later calls reuse the same controller.
     */
    val mattingController by lazy { MattingFuncItemController(editModel, activity, lifecycle) }

    override fun isAvailableFor(events: List<String>): Boolean = showCutoutGuide(events)

    override fun showFor(event: SelectedTrackSlotEvent, events: List<String>): Boolean = showCutoutGuide(events)

    override fun isEnabledFor(events: List<String>, enterParams: EditorEnterParams): Boolean = false

    override val isLocked: Boolean = false

    override val isVisible: Boolean = false

    override val isEnabled: Boolean
        get() {
            val userId = ServiceLocator30.get().accountService.currentUserID
            // The flag key includes the current user ID, so each account has its own guide state;
            // a missing repository reads as false.
            return MattingResourceFetcher.cutoutRepo?.getBoolean("ep_video_cutout_guide_show_$userId", false) ?: false
        }

    fun showCutoutGuide(events: List<String>): Boolean {
        // Returns false when neither cutout event is present or the matting cache path is invalid;
        // past this check the method always returns true, even if no item is replaced.
        if ((!events.contains("bottom_item_edit_cutout") && !events.contains("bottom_item_overlay_edit_cutout")) || !AIMattingManager.isCachePathValid()) {
            return false
        }

        val trackSlot = editorSession?.currentSlot()
        val currentTrack = editorSession?.currentTrack()
        // False when there is no session, no current track, or LJIIJJI() is not true; this value
        // becomes overlayMode.
        val isMainTrack = currentTrack?.LJIIJJI() == true

        mattingController.trackSlot = trackSlot
        mattingController.overlayMode = isMainTrack

        // In overlay mode the guide is built when there is no item list or compareItems does not
        // return -1; otherwise it needs an item list that already holds the overlay cutout item.
        // Example: overlayMode true with compareItems returning -1 skips the guide, yet the method
        // still returns true.
        if (if (mattingController.overlayMode) itemList == null || itemList.compareItems("bottom_item_root_edit", "bottom_item_edit_cutout") != -1 else itemList != null && itemList.findItem("bottom_item_overlay_edit_cutout") != null) {
            mattingController.prepareGuide()
            val createFuncItem = mattingController.buildItem(mattingController.overlayMode)
            createFuncItem.putParam(mattingController.lottieAnim(), "key_lottie_anim")
            createFuncItem.putParam(mattingController.viewAnim(), "key_view_anim")
            val buildItem = createFuncItem.build()

            // A missing edit model or creation ID is logged and tracked as an empty string.
            val creationId = mattingController.editModel?.creationId ?: ""
            val isMainTrack = mattingController.overlayMode
            ToolsLog.info(LogCategory.DEFAULT, "CutoutMobEvent", "mobShowCutoutHint createId = $creationId isMainTrack = $isMainTrack")
            val eventParams = EventParams()
            // Both puts write the same value for "enter_from"
            eventParams.putString("enter_from", if (isMainTrack) "main" else "pip")
            eventParams.putString("enter_from", if (!isMainTrack) "pip" else "main")
            eventParams.putString("creation_id", creationId)
            EventTracker.trackEventAll("show_cutout_animation_hint", eventParams.params)

            // Overlay mode replaces the main cutout item, and otherwise the overlay cutout item,
            // matching the item the check above looked at.
            itemList?.replaceItem(
                if (!mattingController.overlayMode) "bottom_item_overlay_edit_cutout" else "bottom_item_edit_cutout",
                buildItem,
                true
            )
        }

        return true
    }
}
