/*
 * Holds a content string plus learn-more text and its schema.
 */
package app.ui

data class L8ContentSyncContentBean(
    val content: String,
    val learnMoreText: String,
    val learnMoreSchema: String
)
