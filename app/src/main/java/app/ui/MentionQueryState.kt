/*
 * Holds a mention query's optional keyword and the string UIDs already selected.
 */
package app.ui

data class MentionQueryState(
    val keyword: String? = null,
    val selectedUids: Set<String> = emptySet(),
)
