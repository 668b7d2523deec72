/*
 * Holds flags and a dot count for entering with a notice.
 */
package app.ui

data class BeforeEnterInfo(
    val enterWithNotice: Boolean = false,

    val noticeType: String = "",

    val dotCount: Int = 0,
)
