/*
 * Data-class key that matches only when both id and modifyTime are equal.
 */
package app.ui

data class ModifyTimeKey(
    val id: String, // 标识
    val modifyTime: Long,
) {
    override fun toString(): String = "Key(id=$id, modifyTime=$modifyTime)"
}
