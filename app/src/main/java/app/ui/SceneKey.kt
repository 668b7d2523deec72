/*
 * Key that is equal only when the id and scene strings both match.
 */
package app.ui

data class SceneKey(
    val id: String, // 标识
    val scene: String, // 场景
) {
    override fun toString(): String = "Key(id=$id, scene=$scene)"
}
