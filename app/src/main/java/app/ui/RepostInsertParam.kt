/*
 * Carries the insert ids and the insert metas as two separate read-only string lists.
 */
package app.ui

data class RepostInsertParam(
    val insertIds: List<String>,
    val insertMetas: List<String>
)
