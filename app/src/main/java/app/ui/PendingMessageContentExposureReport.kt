/*
 * Holds one message's exposure data: messageId is fixed, while every other field, including the
 * exposed and total word counts, stays mutable after construction.
 */
package app.ui

data class PendingMessageContentExposureReport(
    val messageId: String,
    var durationMs: Long,
    var processId: String?,
    var enterFrom: String?,
    var enterMethod: String?,
    var botId: String?,
    var searchId: String?,
    var isNimble: String?,
    var mode: String?,
    var aiBotCommonParam: AiBotCommonParam?,
    var screenType: String?,
    var messageStatus: Int?,
    var exposedWords: Int,
    var totalWords: Int
)
