/*
 * Has the same fields and Key(...) text as PathKey, yet is never equal to it.
 */
package app.ui

data class PathModifyKey(
    val path: String, // 路径
    val modifyTime: Long,
) {
    override fun toString(): String = "Key(path=$path, modifyTime=$modifyTime)"
}
