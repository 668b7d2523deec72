/*
 * Immutable snapshot of one page: its ID, the current and earlier btm values, log data, an isBack
 * value and an optional nested subpage.
 */
package app.ui

data class PageInfo7(
    val pageID: String,
    val btm: String,
    val btmPre: String?,
    val btmPPre: String?,
    val btmChain: List<String>?,
    val pageLogData: Map<String, String>,
    val btmOfLastStayPage: String?,
    val className: String?,
    val isBack: Int,
    val subpage: PageInfo7?
)
