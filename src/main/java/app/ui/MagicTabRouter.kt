/*
 * Sends the three magic bottom-bar entries, and any anchor data, to TransitionDefaultScene through
 * PageRouter, using a BottomItem that describes the entry. A click ignores disabled items and fast
 * repeat taps. When an edit model exists it reports entrance and click events, then it pauses
 * playback, and it opens the scene only if a session exists.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.creative.model.editorpro.EPAnchorData

class MagicTabRouter(
    sceneHost: BaseSceneHost,
    diContainer: DiContainer,
) : MagicAnchorHandler(sceneHost, diContainer) {

    /**
     * Keys checked by isMagicItem; onItemClick maps them, in this order, to the positions "0", "1"
     * and "2".
     */
    val bottomItemKeys = CollectionUtils.arrayListOf(
        "bottom_item_root_magic",
        "bottom_item_edit_magic",
        "bottom_item_overlay_edit_magic"
    )

    override fun onItemClick(item: BottomBarItem, view: View, map: Map<String, String>) {
        // Throttling is checked against the anchor view found in the host view, not the tapped
        // view.
        if (!item.enabled || ViewClickThrottle2.isFastClick(getHostView().findViewById(anchorViewId))) {
            return
        }
        // Position value sent with click_magic_tab; an unknown key falls back to "0", the same as
        // the root entry.
        val trackEffect = when (item.key) {
            "bottom_item_root_magic" -> "0"
            "bottom_item_edit_magic" -> "1"
            "bottom_item_overlay_edit_magic" -> "2"
            else -> "0"
        }
        val isFromPip = item.key == "bottom_item_overlay_edit_magic"
        val model = EditModelProviders.current().getEditModel()
        if (model != null) {
            val str = item.key
            // The root entry sends no entrance event; the edit and overlay events differ only in
            // the sixth argument, which is true for the overlay entry.
            if (str == "bottom_item_edit_magic") {
                EventReporter2.reportEditEntrance("magic", model, getSession(), null, false, false, null, null)
            } else if (str == "bottom_item_overlay_edit_magic") {
                EventReporter2.reportEditEntrance("magic", model, getSession(), null, false, true, null, null)
            }
            val builder = EventReporter2.buildParams(-1L, model, getSession(), Pair(-1, -1))
            builder.putString("enter_method", "click_button")
            builder.putString("is_editor_pro", "1")
            builder.putString("is_from_pip", if (isFromPip) "1" else "0")
            builder.putString("position", trackEffect)
            builder.putString("enter_from", "video_edit_page")
            EventTracker.trackEventAll("click_magic_tab", builder.params)
            model.creativeModel.effectEntrancePosition = "editor_pro_magic"
        }
        // Playback is paused even without an edit model, and before the session check that can end
        // the click without opening a page.
        getSession()?.getPlayer()?.pause(false)
        val session = getSession() ?: return
        val bottomItem = BottomItem(null, session, item.key, isFromPip)
        PageRouter.open(context, session, TransitionDefaultScene::class.java, bottomItem)
    }

    override fun isMagicItem(item: BottomBarItem): Boolean {
        return bottomItemKeys.contains(item.key)
    }

    override fun applyAnchorData(data: EPAnchorData, ctx: BaseEditScene?, isFromPip: Boolean) {
        if (ctx != null) {
            // Anchor data always opens as the root magic entry, with the edit scene passed where
            // onItemClick passes the session; a null scene opens nothing.
            val bottomItem = BottomItem(data, ctx, "bottom_item_root_magic", isFromPip)
            PageRouter.open(context, ctx, TransitionDefaultScene::class.java, bottomItem)
        }
    }
}
