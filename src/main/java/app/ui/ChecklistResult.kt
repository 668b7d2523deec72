/*
 * Reports checklist pass status, where it failed, and per-item results.
 */
package app.ui

data class ChecklistResult(
    val passed: Boolean,
    val failedAt: String?,
    val items: List<ChecklistItemResult>
)
