/*
 * Names a scene, with optional sets of anchor ids and room ids that may narrow it.
 */
package app.ui

data class SceneConfig2(
    val scene: String,
    val anchorIds: Set<String>? = null,
    val roomIds: Set<Long>? = null,
) {
    // Reported under the name SceneConfig.
    override fun toString(): String {
        // Null sets print as null, so they stay distinct from empty sets in the output.
        return "SceneConfig(scene=$scene, anchorIds=$anchorIds, roomIds=$roomIds)"
    }
}
