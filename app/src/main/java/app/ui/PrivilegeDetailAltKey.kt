/*
 * Has the same four fields and the same toString text as PrivilegeDetailKey, yet data-class
 * equality never matches a PrivilegeDetailKey instance.
 */
package app.ui

data class PrivilegeDetailAltKey(
    val secAnchorId: String,
    val useNewPage: Boolean,
    val roomId: String,
    val liveSubOnlyLiveTier: Long
) {
    // 文本表示与 PrivilegeDetailKey 相同
    override fun toString(): String =
        "PrivilegeDetailKey(secAnchorId=$secAnchorId, useNewPage=$useNewPage, roomId=$roomId, liveSubOnlyLiveTier=$liveSubOnlyLiveTier)"
}
