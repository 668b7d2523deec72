/*
 * Returns the first scene whose name equals the given one, or null; a null name matches scenes
 * with a null name.
 */
package app.ui

import com.ss.android.ugc.tiktok.location_api.service.PopupSceneV2

object PopupSceneFinder {
    fun findScene(name: String?, scenes: List<PopupSceneV2>): PopupSceneV2? {
        for (scene in scenes) {
            if (scene.scene == name) {
                return scene
            }
        }
        return null
    }
}
