/*
 * View state holding the uuids of messages to start and to hide translation for, and both start as
 * ResultHolder(null).
 */
package app.ui

data class IMMessageListTranslationState(
    val startTranslateMessageUuid: ResultHolder<String> = ResultHolder(null),
    val hideTranslateMessageUuid: ResultHolder<String> = ResultHolder(null),
) : ViewState2
