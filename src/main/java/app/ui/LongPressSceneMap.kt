/*
 * Caches long-press structure maps per scene and builds each one on its first lookup from the
 * protocol's origin scenes. A miss resolves the scene, with homepage_hot falling back to fyp. It
 * then combines that scene with the default scene and stores the result.
 */
package app.ui

import com.ss.android.ugc.aweme.longpress.LPPProtocol
import com.ss.android.ugc.aweme.longpress.LongPressStructure

class LongPressSceneMap(
    val pragueLongPressProtocol: LPPProtocol
): HashMap<String, Map<String, LongPressStructure>?>() {
    override fun get(key: String): Map<String, LongPressStructure>? {
        return if (containsKey(key)) {
            super.get(key)
        } else {
            var scene =
                if (key == "homepage_hot") {
                    pragueLongPressProtocol.originScenes?.get(key) ?:
                    pragueLongPressProtocol.originScenes?.get("fyp") ?: null
                } else {
                    pragueLongPressProtocol.originScenes?.get(key) ?: null
                }
            
            val default = pragueLongPressProtocol.originScenes?.get("default")
            
            // If only one of scene or default exists, that map is used whole; if both are absent,
            // the result is null.
            val maps =
                if (scene == null) {
                    default
                } else if (default == null) {
                    scene
                } else {
                    // Keeps only the root entry and its direct children, each taken from scene
                    // when it has the key, otherwise from default. Deeper entries are dropped, and
                    // a null or empty rootKey gives an empty map.
                    val mergedMap = HashMap<String, LongPressStructure>()
                    pragueLongPressProtocol.rootKey?.also { rKey ->
                        if (rKey.isNotEmpty()) {
                            var rStructure =
                                if (scene.containsKey(rKey)) scene[rKey]
                                else default[rKey]
                            rStructure?.let { r ->
                                mergedMap[rKey] = r
                                r.children?.forEach { c ->
                                    var cStructure =
                                        if (scene.containsKey(c)) scene[c]
                                        else default[c]
                                    cStructure?.let { mergedMap[c] = it }
                                }
                            }
                        }
                    }
                    mergedMap
                }
            
            // A null result is stored too, so containsKey is true and the scene is not resolved
            // again.
            put(key, maps)
            maps
        }
    }
}
