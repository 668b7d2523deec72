/*
 * Key that is equal only for a matching path and modifyTime pair.
 */
package app.ui

data class PathKey(
    val path: String, // 路径
    val modifyTime: Long,
) {
    override fun toString(): String = "Key(path=$path, modifyTime=$modifyTime)"
}
