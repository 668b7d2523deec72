/*
 * Pairs a recommend type code with its text, both optional with defaults of zero and empty text.
 */
package app.ui

data class RecommendUserTab(
    val recommendType: Int = 0,
    val recommendTypeText: String = ""
)
