/*
 * Finishes service startup by suspending until readyFlow emits true, then turning the
 * conversation's last message into a generation state and publishing it. resolveGenerationState
 * checks the message in a fixed order: absent, an unsent own message, a pending reply, a type 1820
 * card, then a type 1821 card, and falls back to Idle. observeGenerationTimeout then either stops
 * the shared timeoutJob for states that are not in progress, or restarts it so that a
 * WAITING_TIME_OUT failure is published later. If the deadline has already passed, it returns that
 * failure at once instead. A failed lastMessageState is only logged and publishes nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.VisualPoetBotCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.VisualPoetErrorCardTemplate
import com.ss.android.ugc.aweme.im.message.template.component.BaseRequestComponent
import com.ss.android.ugc.aweme.im.message.template.component.BaseResponseComponent
import com.ss.android.ugc.aweme.im.message.template.component.PreviewHintComponent
import com.ss.android.ugc.aweme.im.message.template.component.VisualPoetBotPictureComponent
import com.ss.android.ugc.aweme.im.message.template.component.VisualPoetBotTextComponent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun AiChatGenerateService.initServiceContinuation() {
    TraceLogger.begin("AiChatGenerateService@c920.initService\$2")
    // Wait until the service is ready before looking at the last message
    awaitUntil(readyFlow()) { it }
    waitForReplyDelegate?.onReadyToShow()
    when (val result = lastMessageState.value) {
        is ResultSuccess -> {
            // Stores "true" when the conversation has no last message yet, and "false" otherwise.
            AiChatPreferences.get().storeString("is_vp_new_user", (result.data.message == null).toString())
            // The delegate is told whether the last message awaits a reply before any state is
            // computed.
            waitForReplyDelegate?.onLastMessageChanged(isWaitingForReply(result.data.message))
            var generationState = resolveGenerationState(result.data.message)
            // The timeout check runs on the resolved state and may replace it with a
            // WAITING_TIME_OUT failure, so its result is what gets published.
            generationState = observeGenerationTimeout(generationState, result.data.message)
            updateGenerationState(generationState)
        }
        is ResultFailure -> {
            AiChatLogger.error("AiChatGenerateService", "lastMessageState failure: $conversationId", result.error)
        }
    }
    TraceLogger.end("AiChatGenerateService@c920.initService\$2")
}

private fun AiChatGenerateService.resolveGenerationState(message: ImMessage?): GenerationState3<*> {
    if (message == null) {
        return Idle
    }
    // Only own messages without success status reach here; deleted ones, or any status other than
    // 0 or 1, become a sending failure with no message attached.
    if (isSentByMe(message) && !message.isSuccessStatus) {
        // A message that is still being sent is pending, anything else failed to send
        return if (!message.isDeleted && (message.msgStatus == 0 || message.msgStatus == 1)) {
            Sending
        } else {
            Failed(
                stage = GenerationStage.SENDING,
                failedReason = FailedReason.SENDING_FAILED,
                generateInfo = MessageWrapper4(null),
            )
        }
    }
    if (isWaitingForReply(message)) {
        return AwaitingGeneration(MessageWrapper4(message))
    }
    if (message.msgType == 1820) {
        // If parsing yields null, a fallback card whose picture status is FAILED is used, so an
        // unparseable card resolves to a GENERATE_FAILED failure.
        val template = parseMessageTemplate(message) as VisualPoetBotCardTemplate?
            ?: VisualPoetBotCardTemplate(
                VisualPoetBotTextComponent.EMPTY_VISUAL_POET_BOT_TEXT,
                VisualPoetBotPictureComponent.EMPTY_VISUAL_POET_BOT_PICTURE.copy(
                    taskStatusComponent = VisualPoetTaskStatus.FAILED
                ),
                null,
                null,
                null,
                null,
                null,
                PreviewHintComponent.empty(),
                BaseRequestComponent.empty(),
                BaseResponseComponent(),
                null,
                null,
                null,
                0L,
            )
        // Only cards in the visual_poet_bot_picture scene use the card's own task status; every
        // other scene is treated as failed.
        val taskStatus = if (message.scene == "visual_poet_bot_picture") {
            template.botPictureComponent.taskStatusComponent
        } else {
            VisualPoetTaskStatus.FAILED
        }
        // Parsed again only for the reply id, which is null when parsing yields null.
        val replyMsgId = (parseMessageTemplate(message) as VisualPoetBotCardTemplate?)?.replyMsgID
        val canceled = canceledTaskTracker?.isCanceled(message, replyMsgId) == true
        // The tracker is reset right after the query on every type 1820 path, whatever the task
        // status.
        canceledTaskTracker?.reset()
        when (taskStatus) {
            // An in-progress task becomes Canceled if the tracker marked it, Generating if a
            // progress component exists, and a DATA_INVALID failure otherwise.
            VisualPoetTaskStatus.CREATED, VisualPoetTaskStatus.RUNNING -> {
                if (canceled) {
                    return Canceled(MessageWrapper4(message))
                }
                val botPictureComponent = template.botPictureComponent
                if (botPictureComponent.taskProgressComponent != null) {
                    return Generating(botPictureComponent.progress, MessageWrapper4(message))
                }
                return Failed(
                    stage = GenerationStage.GENERATION,
                    failedReason = FailedReason.DATA_INVALID,
                    generateInfo = MessageWrapper4(message),
                )
            }
            VisualPoetTaskStatus.SUCCESS -> return Success(message, MessageWrapper4(message))
            VisualPoetTaskStatus.FAILED -> return Failed(
                stage = GenerationStage.GENERATION,
                failedReason = FailedReason.GENERATE_FAILED,
                generateInfo = MessageWrapper4(message),
            )
            VisualPoetTaskStatus.CANCELLED -> return Canceled(MessageWrapper4(message))
            else -> Unit
        }
    }
    if (message.msgType == 1821) {
        // The error card also resets the tracker before reporting a generation failure.
        canceledTaskTracker?.reset()
        return Failed(
            stage = GenerationStage.GENERATION,
            failedReason = FailedReason.GENERATE_FAILED,
            generateInfo = MessageWrapper4(message),
        )
    }
    return Idle
}

private fun AiChatGenerateService.observeGenerationTimeout(
    state: GenerationState3<*>,
    message: ImMessage?
): GenerationState3<*> {
    // States that are not in progress stop and clear any running timer, and are returned
    // unchanged.
    if (state !is AwaitingGeneration && state !is Generating) {
        AiChatLogger.info("AiChatGenerateService", "observeGenerationTimeout: stop $state")
        timeoutJob?.cancel()
        timeoutJob = null
    } else if (message != null) {
        // Any earlier timer is cancelled first, so only one is pending.
        timeoutJob?.cancel()
        // The timeout counts from the card's last update, falling back to the message creation time
        val updateTime = when (message.msgType) {
            1820 -> (parseMessageTemplate(message) as VisualPoetBotCardTemplate?)?.updateTime ?: message.createdAt
            1821 -> (parseMessageTemplate(message) as VisualPoetErrorCardTemplate?)?.updateTime ?: message.createdAt
            else -> message.createdAt
        }
        // Example with a 60000 ms timeout: an update at 100000 with now at 130000 leaves 30000 ms.
        // With now at 170000 it gives -10000, an immediate failure. An update time ahead of now,
        // say 200000, gives 130000, which is capped to 60000.
        var remainTimeout = updateTime + generationTimeoutMillis - AiChatClock.now()
        if (remainTimeout > generationTimeoutMillis) {
            remainTimeout = generationTimeoutMillis
        }
        AiChatLogger.info(
            "AiChatGenerateService",
            "observeGenerationTimeout: start ${AiChatClock.now()}, remainTimeoutThresholds=$remainTimeout"
        )
        if (remainTimeout > 0L) {
            // The job runs in scope after the remaining delay, then notifies the delegate and
            // publishes a WAITING_TIME_OUT failure without a message; the current state is still
            // returned now.
            timeoutJob = scope.launch {
                delay(remainTimeout)
                waitForReplyDelegate?.onLastMessageChanged(isWaitingForReply(message))
                updateGenerationState(
                    Failed(
                        stage = GenerationStage.GENERATION,
                        failedReason = FailedReason.WAITING_TIME_OUT,
                        generateInfo = MessageWrapper4(null),
                    )
                )
            }
        } else {
            // The deadline has already passed, so this failure replaces the state and the caller
            // publishes it directly; no new timer is started.
            return Failed(
                stage = GenerationStage.GENERATION,
                failedReason = FailedReason.WAITING_TIME_OUT,
                generateInfo = MessageWrapper4(null),
            )
        }
    }
    return state
}
