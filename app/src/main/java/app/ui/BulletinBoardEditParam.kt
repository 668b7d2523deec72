/*
 * Holds a bulletin board id, the previous page and a poll-entrance flag, plus optional template,
 * topic and event fields that default to null.
 */
package app.ui

data class BulletinBoardEditParam(
    val bulletinBoardId: Long,
    val previousPage: String,
    val needPollEntrance: Boolean,
    val templateText: String? = null,
    val inspirationalContent: String? = null,
    val enterMethod: String? = null,
    val interactiveMethod: String? = null,
    val templateType: String? = null,
    val topicPair: Pair<String, String>? = null,
    val enableActivityEvent: Int? = null,
) : ChannelSource
