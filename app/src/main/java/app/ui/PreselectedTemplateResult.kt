/*
 * Holds a preselected template id and the displays still remaining, printed under the short name
 * Result.
 */
package app.ui

data class PreselectedTemplateResult(
    val preselectedTemplateId: String,
    val displayCountRemaining: Int
) {
    override fun toString(): String =
        "Result(preselectedTemplateId=$preselectedTemplateId, displayCountRemaining=$displayCountRemaining)"
}
