/*
 * Immutable, value-compared record of one selectable contact entry and its display text.
 */
package app.ui

data class ContactItem(
    val key: String,
    val avatarUrl: List<String>,
    val title: AnnotatedText,
    val detail: AnnotatedText,
    val isSelected: Boolean,
    val verified: Boolean,
)
