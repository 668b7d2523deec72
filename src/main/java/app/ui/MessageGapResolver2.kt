/*
 * Detects and resolves breaks in a conversation's stored chain of message indexes, and reports the
 * timing and outcome of each attempt as an analytics event. The submit method queues a
 * GapWorkContext on a MessageGapWorkQueue that is built around a GapWorkProcessor holding this
 * instance, and process is the public method that handles one such item. The process method drops
 * messages below a configured minimum index, skips batches whose index span a per-conversation
 * cache already covers, looks up the conversation, and then calls processGapResolution. That step
 * reloads stored messages, builds and merges segments, detects gaps, and can merge all gaps into
 * one span for MessageGapResolver. The outcome updates the cache, may publish a
 * MessagesInsertedEvent, is reported, and can sync the item list, while buildCommands only builds
 * segments and detects gaps, without saving or resolving.
 */
package app.ui

import android.os.SystemClock
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

class MessageGapResolver2(
  private val versionValidator: MessageSegmentDao,
  rangeMessageUseCase: ConversationRangeMessageUseCase,
  private val listSyncer: ItemListSyncer,
  private val shortIdResolver: ShortIdResolver,
  private val rangeRepository: MessageRangeRepository,
  private val conversationProvider: ConversationLookup,
  private val rangeEventPublisher: ConversationInboxManager,
  private val segmentVersion: RecoveryConfig2,
  private val eventReporterFactory: () -> EventBuilder19,
  gapDetectionEnabled: Boolean,
  private val logger: ImLogger3,
): IMUseCaseCenter {

  /**
   * Maps each conversation id to the last index range treated as checked. The drain, clearCache
   * and stop methods all empty it, so any batch after those calls is checked again.
   */
  private val rangeCache = CheckedRangeCache()
  private val rangeValidator = MessageRangeValidator(rangeRepository, logger)

  private val gapDetector = MessageGapDetector(logger, gapDetectionEnabled)
  private val segmentBuilder = MessageSegmentManager(versionValidator, shortIdResolver, logger)
  private val gapResolver =
    MessageGapResolver(rangeMessageUseCase, shortIdResolver, segmentBuilder, logger)

  /**
   * The processor is given this instance, and the queue built next is the only place it is used.
   */
  private val processor = GapWorkProcessor(this)
  private val workManager = MessageGapWorkQueue(logger, processor)

  /**
   * 仅构建 segments 并进行 gap 检测，不触发实际的 gap resolve 操作
   *
   * @param conversationId 会话 ID
   * @param messageList 消息列表
   * @return 检测到的 gaps 列表
   */
  override fun buildCommands(
    conversationId: String,
    messageList: List<ChatMessage4>
  ): List<ConversationSummary> {
    // Keeps messages with a nonzero prevIndex, a positive index and msgId, and a msgStatus other
    // than 6, sorted by ascending index. For example, kept indexes 7 and 3 come out as 3 then 7.
    val sortedWithPrevMsgList =
      messageList.filter { it.prevIndex != DEFAULT_FLAGS.toLong() }
        .filter { it.index > DEFAULT_FLAGS && it.msgId > DEFAULT_FLAGS && it.msgStatus != 6 }
        .sortedBy { it.index }

    logger.log(
      "ResolveMessageInConvGapWorkManagerV2",
      "buildSegmentsAndDetectGaps with prev message list size ${sortedWithPrevMsgList.size}"
    )

    if (sortedWithPrevMsgList.isEmpty()) {
      return emptyList()
    }

    // The range comes from the unfiltered messageList, so it can be wider than the filtered list
    // passed to the segment builder.
    val rangeToCheck = rangeValidator.rangeOf(messageList)

    // build and merge segments
    val segments: List<MessageSegment> =
      segmentBuilder.buildAndMergeSegments(
        conversationId,
        sortedWithPrevMsgList,
        rangeToCheck,
        needSaveToDB = false
      )

    // detect gaps from segments
    return gapDetector.detectGaps(segments)
  }

  /**
   * The cache is cleared before draining, so work handled afterwards is checked again instead of
   * skipped.
   */
  override suspend fun drain() {
    rangeCache.ranges.clear()
    workManager.drain()
  }

  override suspend fun submit(work: GapWorkContext) {
    workManager.enqueue(work)
  }

  override fun clearCache() {
    rangeCache.ranges.clear()
  }

  /**
   * Cancels and detaches the queue's job and clears the cache without draining, so any queued work
   * that has not run is not processed through this call.
   */
  override fun stop() {
    val queue = workManager
    queue.job?.cancel(null)
    queue.job = null
    rangeCache.ranges.clear()
  }

  suspend fun process(work: GapWorkContext) {
    // keep only messages above the configured min index
    val messages: List<ChatMessage4> = work.messages
    val validMessages: List<ChatMessage4> = if (messages.isEmpty()) {
      emptyList()
    } else {
      // A negative configured minimum acts as 0. The filter is strict: with minIndex 10, index 10
      // is dropped and index 11 is kept.
      val minIndex = segmentVersion.minValidIndex.coerceAtLeast(0L)
      messages.filter { it.index > minIndex }.also { list ->
        logger.log(
          "MessageRangeValidator",
          "valid min index is $minIndex, message list size ${list.size}"
        )
      }
    }

    if (validMessages.isEmpty()) return

    val minIndexMsg = validMessages.minByOrNull { it.index } ?: return
    val maxIndexMsg = validMessages.maxByOrNull { it.index } ?: return

    // Only the indexes matter for the cache check below, so both refs are -1. For example, a batch
    // with indexes 5, 12 and 20 gives the range 5..20.
    val toCheckRange: ConversationSummary = ConversationSummary(
      minIndexMsg.index,
      -1L,
      maxIndexMsg.index,
      -1L
    )

    // check range cache to avoid duplicate checks
    val rangeInCache = rangeCache.ranges[work.conversationId]
    // Skips only when the cached range fully contains the batch. A cached range of 1..30 covers
    // 5..20, but 10..30 does not, so 5..20 would still be processed.
    if (rangeInCache != null
      && rangeInCache.startIndex <= toCheckRange.startIndex
      && rangeInCache.endIndex >= toCheckRange.endIndex
    ) {
      logger.log(
        "ResolveMessageInConvGapWorkManagerV2",
        "range has been checked before, conv id: ${work.conversationId}"
      )
      return
    }

    // finding conv
    val foundConv =
      conversationProvider.findConversation(work.conversationId, forceRefresh = false)

    // initialize reporting context with conversation short id
    val gapResolverState = GapResolverState(
      work.inboxType,
      work.conversationId,
      foundConv?.conversationShortId ?: -1L,
      work.direction
    ).apply {
      // The start time is taken before the null check, so the missing-conversation report also has
      // a duration.
      startTime = SystemClock.uptimeMillis()
    }

    // null conv, report and return
    if (foundConv == null) {
      logger.log("ResolveMessageInConvGapWorkManagerV2", "null conversation for ${work.conversationId}")
      val errorMsg = "conv not found ${work.conversationId}"
      gapResolverState.checkEndTime = SystemClock.uptimeMillis()
      // Error code -1001 marks a missing conversation. The cache is left unchanged, so the same
      // range is tried again next time.
      gapResolverState.errorCode = -1001
      gapResolverState.errorMsg = errorMsg
      gapResolverState.report()
      return
    }

    // process message gap resolution or simulation
    val outcome: GapResolveResult =
      processGapResolution(foundConv, work, validMessages, gapResolverState)

    // update cache
    if (outcome is ResolveOutcome) {
      // A failed outcome leaves the cache unchanged, so the same range stays eligible for another
      // check.
      logger.log(
        "ResolveMessageInConvGapWorkManagerV2",
        "resolve failed"
      )
    } else if (outcome is SuccessWithNoChanges && work.resolveGaps) {
      // A no-change result is cached only when resolution was requested. A build-only pass with
      // resolveGaps false never marks the range as checked.
      rangeCache.ranges[foundConv.conversationId] = outcome.summary
      logger.log(
        "ResolveMessageInConvGapWorkManagerV2",
        "resolve success with no changes, updated range with ${outcome.summary}"
      )
    } else if (outcome is SuccessWithMsgInserted) {
      // 优先使用 resolve 返回值中的 range
      val rangeInConversation = outcome.msgInConvRange
      // The cache takes the range returned by the resolver, not toCheckRange. Later batches are
      // compared against what the resolver reported.
      rangeCache.ranges[foundConv.conversationId] = rangeInConversation

      logger.log(
        "ResolveMessageInConvGapWorkManagerV2",
        "resolve success with msg inserted, updated cache with resolved range ${outcome.msgInConvRange}, original toCheckRange was $toCheckRange"
      )
      if (rangeInConversation != ConversationSummary.EMPTY
        && rangeInConversation.startIndex != -1L
        && rangeInConversation.endIndex != -1L
      ) {
        // dispatch msg inserted ntf
        val startVersion = rangeRepository.toVersion(rangeInConversation.startIndex, foundConv.conversationId)
        // The end version comes from the batch's highest index, not from the resolved range's end.
        // The event covers stored messages from the resolved start up to that index.
        val endVersion = rangeRepository.toVersion(toCheckRange.endIndex, foundConv.conversationId)
        val messagesInCachedRange = rangeRepository.messagesBetweenVersions(
          startVersion, foundConv.conversationId, endVersion
        )
        val conversationId = foundConv.conversationId
        // Listeners are notified only when the repository returned a list and the conversation id
        // is non-empty.
        if (messagesInCachedRange != null && !conversationId.isNullOrEmpty()) {
          rangeEventPublisher.dispatchToConversationListeners(
            conversationId,
            MessagesInsertedEvent(messagesInCachedRange, outcome.insertedMessages)
          )
        }
      }
    }

    // report the final gap resolution state
    gapResolverState.report()

    // Reporting has already happened at this point, so only the item sync depends on syncItems.
    if (!work.syncItems) {
      return
    }

    // The resolved flag is true for every outcome except ResolveOutcome. The original, unfiltered
    // work.messages are passed on.
    listSyncer.updateItems(foundConv.conversationId, work.messages, resolved = outcome !is ResolveOutcome)
  }

  private suspend fun processGapResolution(
    foundConv: ConversationEntityLite,
    work: GapWorkContext,
    validMessages: List<ChatMessage4>,
    gapResolverState: GapResolverState,
  ): GapResolveResult {
    val needResolve = work.resolveGaps
    val direction = work.direction
    val conversationId = foundConv.conversationId

    //
    // compute sorted `prev` chain for messages already present in range
    // to convert it into a simplified segments structure for downstream processing
    //
    val savedSorted: List<ChatMessage4> = if (validMessages.isEmpty()) {
      emptyList()
    } else {
      val msgWithIdAndOldStatus = validMessages.filter { it.msgId > 0 && it.msgStatus != 6 }
      // Stored messages are loaded for the index span of messages that have a positive msgId and a
      // status other than 6. Segments are built from these stored copies, not from the incoming
      // batch.
      val savedMessages = if (msgWithIdAndOldStatus.isEmpty()) emptyList() else rangeValidator.rangeRepository.messagesBetweenIndexes(
        msgWithIdAndOldStatus.minOf { it.index },
        conversationId,
        msgWithIdAndOldStatus.maxOf { it.index }
      )

      // Drops stored messages with prevIndex 0 or status 6 and sorts the rest by ascending index,
      // matching the filter used in buildCommands.
      savedMessages
        .filter { it.prevIndex != 0L && it.msgStatus != 6 }
        .sortedBy { it.index }
        .also { list ->
          logger.log(
            "MessageRangeValidator",
            "sorted with prev message list size ${list.size}"
          )
        }
    }

    // The range comes from the stored messages, not from the batch, and becomes the cached range
    // on a no-change success.
    val rangeInvolvedMessages: ConversationSummary = rangeValidator.rangeOf(savedSorted)

    // The version check runs before the empty check. Both failures set error code -1002 and return
    // ResolveOutcome, so the caller does not update the cache.
    val checkResult: GapResolveResult =
      if (!versionValidator.isVersionSupported(segmentVersion.version)) {
        val reason = "target version is ${segmentVersion.version}"
        gapResolverState.checkEndTime = SystemClock.uptimeMillis()
        gapResolverState.errorCode = -1002
        gapResolverState.errorMsg = "segment reset failed for $reason"
        ResolveOutcome
      } else if (savedSorted.isEmpty()) {
        gapResolverState.checkEndTime = SystemClock.uptimeMillis()
        gapResolverState.errorCode = -1002
        gapResolverState.errorMsg = "segment reset failed for msg list is empty"
        ResolveOutcome
      } else {
        // Both branches save segments. Only the resolve branch runs gap detection, and the
        // build-only branch reports a gap count of 0.
        if (needResolve) {
          resolveGap(
            foundConv,
            rangeInvolvedMessages,
            savedSorted,
            direction,
            gapResolverState
          )
        } else {
          // returns segments only for potential downstream gap check/submit
          val segments: List<MessageSegment> = segmentBuilder.buildAndMergeSegments(foundConv.conversationId,
            savedSorted,
            rangeInvolvedMessages,
            needSaveToDB = true)
          gapResolverState.checkEndTime = SystemClock.uptimeMillis()
          gapResolverState.gapCount = 0
          logger.log(
            "ResolveMessageInConvGapWorkManagerV2",
            "build segments only (resolve disabled), segments size ${segments.size}"
          )

          SuccessWithNoChanges(rangeInvolvedMessages)
        }
      }

    return checkResult
  }

  private suspend fun resolveGap(
    conv: ConversationEntityLite,
    toCheckRange: ConversationSummary,
    validToCheckMessages: List<ChatMessage4>,
    direction: MessageDirection?,
    gapResolverReportingState: GapResolverState
  ): GapResolveResult {
    // build segments and merge
    val segmentList = segmentBuilder.buildAndMergeSegments(conv.conversationId,
      validToCheckMessages,
      rangeToCheckMessages = toCheckRange,
      needSaveToDB = true)

    logger.log(
      "ResolveMessageInConvGapWorkManagerV2",
      "process gap resolution, segments size ${segmentList.size}"
    )

    // detect gaps from segments
    val gaps = gapDetector.detectGaps(segmentList)

    logger.log(
      "ResolveMessageInConvGapWorkManagerV2",
      "gaps size ${gaps.size}"
    )

    // no gaps found, nothing to resolve
    if (gaps.isEmpty()) {
      gapResolverReportingState.apply {
        checkEndTime = SystemClock.uptimeMillis()
        gapCount = 0
      }
      return SuccessWithNoChanges(toCheckRange)
    }

    // check if coroutine active
    currentCoroutineContext().ensureActive()

    // filter qualified gaps, merge it into a single wide gap to resolve
    val gap: ConversationSummary = run {
      // Several gaps become one span from the lowest start to the highest end. For example, gaps
      // 10..15 and 30..40 give 10..40, with startRef from the first gap and endRef from the
      // second, so the indexes between them are also requested.
      when {
        gaps.isEmpty() -> ConversationSummary.EMPTY

        gaps.size == 1 -> gaps.single()

        else -> {
          // combine into one wide gap
          val minStart = gaps.minByOrNull { it.startIndex }!!
          val maxEnd = gaps.maxByOrNull { it.endIndex }!!

          ConversationSummary(
            minStart.startIndex,
            minStart.startRef,
            maxEnd.endIndex,
            maxEnd.endRef
          )
        }
      }
    }

    // A span with a -1 index is not resolved and is treated as a success with no changes.
    val result = if (gap != ConversationSummary.EMPTY
      && gap.startIndex != -1L
      && gap.endIndex != -1L
    ) {
      val gapCount = gaps.size
      gapResolverReportingState.checkEndTime = SystemClock.uptimeMillis()
      // The reported gap count is the number of detected gaps, not the single merged span that is
      // sent to the resolver.
      gapResolverReportingState.gapCount = gapCount
      gapResolver.resolveMessageGap(
        conv,
        gap,
        toCheckRange,
        validToCheckMessages,
        direction,
        gapResolverReportingState
      )
    } else {
      gapResolverReportingState.apply {
        checkEndTime = SystemClock.uptimeMillis()
        gapCount = 0
      }
      SuccessWithNoChanges(toCheckRange)
    }

    return result
  }

  fun GapResolverState.report() {
    val report = eventReporterFactory()
    report.eventName("imsdk_msg_resolve_gap")
    // The end time is the last stage reached. For example, with start 100, checkEnd 130, response
    // 400 and resolved 0: end is 400, total is 300, check is 30, response is 270, resolution is
    // -1, and the result is 2.
    val end =
      if (resolvedTime > 0) resolvedTime
      else if (responseTime > 0) responseTime
      else checkEndTime
    val totalCost = end - startTime
    val checkCost = checkEndTime - startTime
    val responseCost = if (responseTime > 0) responseTime - checkEndTime else -1L
    val resolveCost = if (resolvedTime > 0) resolvedTime - responseTime else -1L

    // result is polished for statistic, success 0, timeout 1, failed 2,
    // while resolved but msg failed 3
    val result = when {
      resolvedTime > 0 -> if (msgRepairFailureCount > 0) 3 else 0
      responseTime > 0 -> 2
      else -> 1
    }

    // A null direction, or any value other than the two listed, is sent as "-1".
    val directionCode = when (direction) {
      MessageDirection.FROM_OLD_TO_NEW -> "1"
      MessageDirection.FROM_NEW_TO_OLD -> "0"
      else -> "-1"
    }

    report.params(
      mapOf(
        "inbox_type" to inboxType.toString(),

        "conversation_id" to conversationId,
        "conversation_short_id" to conversationShortId.toString(),

        "total_duration" to totalCost.toString(),
        "check_duration" to checkCost.toString(),
        "response_duration" to responseCost.toString(),
        "resolution_duration" to resolveCost.toString(),

        "gap_count" to gapCount.toString(),
        "page_size" to pageSize.toString(),
        "msg_return_count" to msgReturnCount.toString(),
        "msg_repair_success_count" to msgRepairSuccessCount.toString(),
        "msg_repair_failure_count" to msgRepairFailureCount.toString(),

        "result" to result.toString(),
        "error_code" to errorCode.toString(),
        "error_msg" to errorMsg,
        "log_id" to logId,
        "direction" to directionCode,
      )
    )

    report.send()
  }

  companion object {
    /**
     * Used as the zero threshold in buildCommands for prevIndex, index and msgId.
     */
    const val DEFAULT_FLAGS = 0
  }
}
