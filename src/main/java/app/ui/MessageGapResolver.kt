package app.ui

import android.os.SystemClock
import com.bytedance.im.core.proto.MessageRange
import kotlin.math.max
import kotlin.math.min

private const val TAG = "MessageGapResolver"

/**
 * 分片请求消息，处理分片的缺口
 */
class MessageGapResolver(val pullRepository: ConversationRangeMessageUseCase, val bidIdMapper: BidIdMapper,
                         val segmentManager: MessageSegmentManager, val logger: ImLogger) {
    /**
     * Pulls the messages in gapFromSeg's index and region range and merges them with
     * stableMsgList. It then replaces the stored segments that overlap that span with rebuilt ones
     * and returns the new range. A failed pull that still returned messages is treated like a
     * success.
     */
    suspend fun resolveMessageGap(
        conv: Conversation,
        gapFromSeg: MemberInfo2,
        gapToSeg: MemberInfo2,
        stableMsgList: List<Message2>,
        direction: MessageDirection,
        resolverState: GapResolverState
    ): ResolveOutcome {
        // The request covers gapFromSeg's minIndex to maxIndex, and both region bounds are passed
        // through bidIdMapper.formatId. gapToSeg is used only later, to pick which stored segments
        // get replaced.
        val messageRange = MessageRange.Builder().apply {
            this.minIndex = gapFromSeg.minIndex
            this.maxConvIndex = gapFromSeg.maxIndex
            minRegion = bidIdMapper.formatId(gapFromSeg.minRegion)
            maxRegion = bidIdMapper.formatId(gapFromSeg.maxRegion)
        }.build()

        logger.log(TAG, "pullMessageInConvWithRange request range: $messageRange")

        val pullResult = pullRepository.requestMessagesInRange(
            conv.inboxType,
            conv.conversationId,
            conv.conversationShortId,
            conv.conversationType,
            messageRange,
            direction
        )
        logger.log(TAG, "resolveMsgList pull result ${pullResult.success}")
        // Both branches record the pull time, pulled count, marker and end index on resolverState;
        // only the failure branch adds the tracker's error code and message.
        if (pullResult.success) {
            resolverState.pullTime = SystemClock.uptimeMillis()
            resolverState.pulledCount = pullResult.messageList.size
            resolverState.pullMarker = pullResult.tracker.marker
            resolverState.pullEndIndex = pullResult.tracker.endIndex
        } else {
            resolverState.pullTime = SystemClock.uptimeMillis()
            resolverState.pulledCount = pullResult.messageList.size
            resolverState.errorCode = pullResult.tracker.errorCode
            resolverState.errorMessage = pullResult.tracker.errorMessage
            resolverState.pullMarker = pullResult.tracker.marker
            resolverState.pullEndIndex = pullResult.tracker.endIndex
            logger.log(
                TAG,
                "pullMessageInConvWithRange failed with error ${pullResult.tracker.errorMessage}"
            )
        }
        // Returning Failed here happens only when the pull failed and brought nothing back; failed
        // pulls with partial messages fall through and are merged like successful ones.
        if (pullResult.success.not() && pullResult.messageList.isEmpty()) {
            logger.log(
                TAG,
                "pullMessageInConvWithRange failed and no message pulled, with error ${pullResult.tracker.errorMessage}"
            )
            return ResolveOutcome.Failed
        }
        val possibleConvShortId = pullResult.tracker.conversationId
        val pulledMsgs = pullResult.messageList
        val nextCursor = pullResult.nextCursor
        val hasMoreMsgs = pullResult.hasMoreInRange
        // minBy and maxBy below need at least one message across stableMsgList and the pulled
        // list. Since the list is already sorted by index, startMsg and endMsg are its first and
        // last entries.
        val combinedMessages: List<Message2> = (stableMsgList + pulledMsgs).sortedBy { it.index }
        val startMsg = combinedMessages.minBy {
            it.index
        }
        // The segment query spans the union of gapToSeg and the combined messages. For example,
        // gapToSeg 10..20 with messages 5..15 queries 5..20, so every stored segment touching
        // either range is later replaced.
        val endMsg = combinedMessages.maxBy { it.index }

        /**
         * gapFromSeg 与 gapToSeg 是发现问题时的缺口
         */
        val localMsgs: List<MsgSegment> = segmentManager.segmentStore.querySegments(
            fromIndex = min(gapToSeg.minIndex, startMsg.index),
            endIndex = max(gapToSeg.maxIndex, endMsg.index),
            conversationId = conv.conversationId
        ).sortedBy { it.minIndex }
        // The id is resolved from the tracker's conversationId and becomes both minRegion and
        // maxRegionId of the new segments.
        val convShortId = segmentManager.bidIdMapper.resolveId(possibleConvShortId)
        // With nothing more in range, every overlapping local segment and all combined messages
        // collapse into one continuous segment.
        val result = if (hasMoreMsgs.not()) {
            segmentManager.logger.log(
                "MessageSegmentManager",
                "resolveGaps finish with no more messages ${pulledMsgs.size}"
            )
            // prevIndex follows whichever start is lower. With a first local segment at 3 and
            // startMsg at 5, the segment's prevIndex is kept; otherwise startMsg's prevIndex is
            // used.
            val newMinPreIndex = if (localMsgs.isEmpty().not() && localMsgs.first().minIndex < startMsg.index) {
                localMsgs.first().prevIndex
            } else {
                startMsg.prevIndex
            }
            // The lower of the two starts wins; when they are equal, the local segment's minIndex
            // is used, which has the same value.
            val newMinIndex = if (localMsgs.isEmpty() || localMsgs.first().minIndex > startMsg.index) {
                startMsg.index
            } else {
                localMsgs.first().minIndex
            }
            // Long.MIN_VALUE makes endMsg.index the maxIndex when no local segment was found.
            MsgSegment(
                minIndex = newMinIndex,
                minRegion = convShortId,
                -1,
                maxIndex = max(localMsgs.lastOrNull()?.maxIndex ?: Long.MIN_VALUE, endMsg.index),
                maxRegionId = convShortId,
                prevIndex = newMinPreIndex,
                conversationId = conv.conversationId,
            ).also {
                // The merged segment is stored in place of all the queried local segments in one
                // replaceSegments call.
                segmentManager.segmentStore.replaceSegments(localMsgs, listOf(it))
            }
        } else if (nextCursor != null) {
            segmentManager.logger.log(
                "MessageSegmentManager",
                "resolveGaps finish with more messages left, ${pulledMsgs.size}"
            )
            val mergedMsgSegment = buildMergeAndSaveSegments(
                conversationId = conv.conversationId,
                messages = combinedMessages,
                msgRange = gapToSeg,
                msgSegments = localMsgs,
                logger = segmentManager.logger,
                bidIdMapper = segmentManager.bidIdMapper
            )
            // Sorting by minIndex makes first the lowest segment and last the highest, which the
            // direction check below relies on.
            val sortedMergedSegments = mergedMsgSegment.sortedBy { it.minIndex }
            segmentManager.segmentStore.replaceSegments(
                toBeDeletedMsgSegments = localMsgs,
                toBeInsertedMsgSegments = sortedMergedSegments
            )
            sortedMergedSegments.takeIf {
                it.isNotEmpty()
            }?.let {
                // FROM_OLD_TO_NEW returns the lowest rebuilt segment; every other direction
                // returns the highest.
                if (direction == MessageDirection.FROM_OLD_TO_NEW) {
                    sortedMergedSegments.first()
                } else {
                    sortedMergedSegments.last()
                }
            } ?: kotlin.run {
                // An empty rebuild yields null, which becomes ResolveOutcome.Failed at the end.
                segmentManager.logger.error(
                    "MessageSegmentManager",
                    "resolveGapsWithMoreMessages: mergedMsgSegment is empty after rebuild, unexpected state",
                    null
                )
                null
            }
        } else {
            // More messages are left but there is no cursor to continue from, so the result is
            // null.
            segmentManager.logger.error(
                "MessageSegmentManager",
                "resolveGaps failed: nextCursor is null but hasMoreMessagesInRange is true",
                null
            )
            null
        }
        logger.log(
            TAG,
            "finished resolving for ${conv.conversationShortId}, result $result"
        )

        // A nonzero tracker startIndex also stores that index, error code -1003 and the tracker's
        // log text on resolverState.
        if (pullResult.tracker.startIndex == 0) {
            resolverState.finishTime = SystemClock.uptimeMillis()
            resolverState.finishedCount = pullResult.messageList.size
        } else {
            resolverState.finishTime = SystemClock.uptimeMillis()
            resolverState.finishedCount = pullResult.messageList.size
            resolverState.finishStartIndex = pullResult.tracker.startIndex
            resolverState.errorCode = -1003
            resolverState.errorMessage = pullResult.tracker.logBuilder.toString()
        }
        // The outcome carries only the pulled messages, not stableMsgList, together with the
        // chosen segment's bounds; a null result maps to Failed.
        return result?.let { finalNewSeg ->
            ResolveOutcome.SuccessWithMsgInserted(
                messages = pullResult.messageList,
                newMsgRange = MemberInfo2(
                    minIndex = finalNewSeg.minIndex,
                    minRegion = finalNewSeg.minRegion,
                    maxIndex = finalNewSeg.maxIndex,
                    maxRegion = finalNewSeg.maxRegionId,
                )
            )
        } ?: kotlin.run {
            ResolveOutcome.Failed
        }
    }
}
