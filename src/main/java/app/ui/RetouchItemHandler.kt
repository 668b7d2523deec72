/*
 * Handles the two retouch bottom-bar keys, and is registered with the dispatcher in
 * addBottomItems. isItemHandled claims an item by its key, and onItemClick pauses playback and
 * then opens the track panel.
 */
package app.ui

import android.view.View

class RetouchItemHandler(sceneHost: SceneHost6, diContainer: DiContainer) :
    EditorProCutComponentBase(sceneHost, diContainer) {
    val retouchItemIds: List<String>

    override fun onItemClick(
        item: BottomBarItem,
        view: View,
        params: Map<String, String>
    ) {
        // Without an editor context the click is ignored.
        val lapi = getEditorContext() ?: return
        when (item.key) {
            "bottom_item_edit_retouch" -> {
                lapi.player.pause(false)
                openTrackPanel()
            }

            "bottom_item_root_retouch" -> {
                lapi.player.pause(false)
                openTrackPanel()
            }

            else -> {}
        }
    }

    init {
        retouchItemIds =
            listOf(
                "bottom_item_edit_retouch",
                "bottom_item_root_retouch"
            )
    }

    /**
     * This list must hold the same keys as the branches of onItemClick.
     */
    override fun isItemHandled(item: BottomBarItem): Boolean {
        return retouchItemIds.contains(item.key)
    }
}
