/*
 * Immutable holder of an optional aweme id and the user ids to mention; scenario defaults to 5.
 */
package app.ui

data class MentionAfterPublishRequest(
    val awemeId: String?,
    val uidsToMention: List<String>,
    val scenario: Int = 5,
    val privateAccountAllowReshareStoryType: Int
)
