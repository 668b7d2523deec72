/*
 * A singleton that builds perf analytics events for AI bot creation outcomes, auto-reply latency
 * and suggested-reply timing, and sends each one through trackEvent. Bot creation timing lives in
 * the mutable fields startTimeMillis, prevTimeMillis and botScene. As a BotInfoListener2, the
 * tracker waits for an updated bot of botScene to reach working or failed status. It then reports
 * the elapsed time, clears the timing and unregisters from the bot info manager's listeners. For
 * auto replies, checkAndReport launches a job on the shared scope; matchAutoReplies pairs each
 * reply with its query through JSON stored in ext, and reportReplyLatency assembles the event.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.im.ai.api.bot.IMAIBotInfo

/**
 * Reports perf analytics for AI bot creation, auto replies and suggested replies.
 */
object AnalyticsTracker2 : BotInfoListener2 {
    /**
     * Shared scope for every coroutine launched by checkAndReport, reportBotStatus and
     * reportCreateLatency.
     */
    val scope = CoroutineScopeFactory.create(
        CoroutineContextFactory.createContext(DispatcherProvider.get(), Dispatchers2.defaultDispatcher)
    )
    /**
     * An elapsedRealtime base for bot creation; zero means no creation is being timed, and every
     * status report is skipped unless it is positive.
     */
    var startTimeMillis = 0L
    /**
     * When positive, sinceLastCreate is computed as startTimeMillis minus this value; otherwise it
     * is reported as 0.
     */
    var prevTimeMillis = 0L
    var lastSessionId: String? = null
    /**
     * Compared against getScene() to pick which updated bot ends the timing.
     */
    var botScene = 0
    val pendingStrings = linkedSetOf<String>()
    val pendingLongs = linkedSetOf<Long>()

    val botIds = linkedSetOf<Long>()
    val sessionIds = linkedSetOf<String>()
    val messageKeys = linkedSetOf<String>()
    /**
     * Guarded by its own lock; each reply uuid is added once and never removed, so a message is
     * reported at most once.
     */
    val processedUuids = linkedSetOf<String>()
    /**
     * Cancelled as soon as the tracked bot reaches working or failed, and when the creation flow
     * finds no bot id.
     */
    var job: Job2? = null
    /**
     * Keyed by reply message uuid; a missing entry makes both reply durations fall back or be
     * omitted in reportReplyLatency.
     */
    val replyStartTimes = mutableMapOf<String, Long>()

    /**
     * Group chats are split by the fan-group check on the conversation id; a conversation that is
     * neither group nor single yields the literal string "null".
     */
    fun conversationTypeLabel(i: Conversation): String = when {
        i.isGroupChat() -> if (ConfigManager3.getService5().isFanGroup(i.getConversationId())) "fan_group" else "group"
        i.isSingleChat() -> if (i.isStranger()) "stranger" else "private"
        else -> "null"
    }

    fun trackEvent(s: String, map: Map<String, Any>) {
        ServiceLocator5.getInstance().initAccountService()
        EventLogger13.trackEventAll(s, map)
    }

    /**
     * Nothing is launched unless both the reply list and the query list are non-empty.
     */
    fun checkAndReport(list: List<Message2>, list1: List<Message2>) {
        if (!list.isEmpty() && !list1.isEmpty()) {
            CoroutineLauncher4.`launch$default`(scope, null, null, AutoReplyPerfReportJob(list, list1, null), 3)
        }
    }

    fun reportReplyLatency(h: Message2, h1: Message2, l: Long, map: Map<String, Any>) {
        val linkedHashMap = LinkedHashMap<String, Any>()
        linkedHashMap["total_duration"] = l.toString()
        linkedHashMap["message_id"] = h.msgId.toString()
        linkedHashMap["message_type"] = h.msgType.toString()
        linkedHashMap["message_src"] = h.ext["a:src"] ?: ""
        linkedHashMap["set_by"] = MessageUtils.getSetBy(h)

        // send_message_duration is the stored reply start minus send_sdk_time, and it is added
        // only when positive; for example, 5200 and 5000 give "200", while a missing start (0)
        // gives a negative value that is dropped.
        val replyTime = replyStartTimes[h1.uuid] ?: 0L
        val sendSdkTime = h1.localExt["send_sdk_time"]?.let { LongParser.parseLongOrNull(it) } ?: 0L
        val duration = replyTime - sendSdkTime
        if (duration > 0) linkedHashMap["send_message_duration"] = duration.toString()

        // reply_message_duration is the current uptime minus the stored start, and it is skipped
        // when no start was recorded.
        val now = SystemClock.uptimeMillis()
        val startTime = replyStartTimes[h1.uuid]
        if (startTime != null && startTime > 0L) {
            val timeDiff = now - startTime
            if (timeDiff > 0) linkedHashMap["reply_message_duration"] = timeDiff.toString()
        }

        // The caller's parsed latency map is merged last, so any of its keys that match the ones
        // above replace them.
        linkedHashMap.putAll(map)
        trackEvent("im_auto_reply_message_perf", linkedHashMap)
    }

    fun reportBotStatus(l: Long, l1: Long, s: String?, s1: String?, s2: String?) {
        CoroutineLauncher4.`launch$default`(scope, null, null, BotCreateEvent(s, s1, s2, l, l1, null), 3)
    }

    fun reportCreateLatency(l: Long, s: String?, s1: String?) {
        CoroutineLauncher4.`launch$default`(scope, null, null, BotManagementNetworkEventReport(s, l, s1, null), 3)
    }

    /**
     * Each duration is measured from startTime, and a negative result becomes "-1"; for example,
     * start 100 with intentEndTime 50 reports intent_duration "-1".
     */
    fun reportSuggestedReplies(nps: SuggestReplyPerformanceData) {
        trackEvent("ttsocial_im_suggested_replies_perf", MapUtils5.mapOfPairs(
            Pair("total_duration", (nps.totalEndTime - nps.startTime).let { if (it >= 0) it.toString() else "-1" }),
            Pair("intent_duration", (nps.intentEndTime - nps.startTime).let { if (it >= 0) it.toString() else "-1" }),
            Pair("suggest_duration", (nps.suggestEndTime - nps.startTime).let { if (it >= 0) it.toString() else "-1" }),
            Pair("error_msg", nps.errorMsg.toString())
        ))
    }

    suspend fun matchAutoReplies(list: List<Message2>, list1: List<Message2>) {
        val nowMs = SystemClock.uptimeMillis()
        for (h in list) {
            // Each auto-reply message is reported only once
            if (synchronized(processedUuids) { !processedUuids.contains(h.uuid) && processedUuids.add(h.uuid) }) {
                val s: String? = h.ext["a:auto_reply_latency"] as? String
                if (!s.isNullOrEmpty()) {
                    try {
                        // The uuid is marked as processed before parsing, so a message whose JSON
                        // throws is swallowed and never retried.
                        val map: Map<String, Any>? = JsonParser3.fromJsonType(s, StringMapTypeToken11().getType())
                        if (map != null) {
                            val queryMsgId = map["query_client_message_id"] as String?
                            if (queryMsgId != null) {
                                // The query is found by matching query_client_message_id against
                                // the uuid of each message in the second list.
                                val matchedReply = list1.find { it.uuid == queryMsgId }
                                if (matchedReply != null) {
                                    val startTime = matchedReply.localExt["send_sdk_time"]?.let { LongParser.parseLongOrNull(it) } ?: 0L
                                    val latency = nowMs - startTime
                                    // Only latencies from 0 to 600000 ms inclusive are reported;
                                    // for example, 650000 is dropped.
                                    if (latency in 0..600000) {
                                        reportReplyLatency(h, matchedReply, latency, map)
                                    }
                                }
                            }
                        }
                    } catch (_: Exception) {}
                }
            }
        }
    }

    /**
     * Clears the timing fields and removes this listener under the manager's listener lock, so
     * later bot updates are ignored.
     */
    fun stopTracking() {
        startTimeMillis = 0L
        prevTimeMillis = 0L
        val manager = IMAIBotInfoFacade.getManager()
        synchronized(manager.listeners) {
            manager.listeners.remove(this)
        }
    }

    override fun onBotInfosLoaded(list: List<IMAIBotInfo>) {}

    override fun onBotInfosUpdated(list: List<IMAIBotInfo>) {
        // Only the first updated bot whose scene equals botScene is considered; if none matches,
        // nothing happens.
        val matchedBot = list.find { it.getScene() == botScene } ?: return
        when (matchedBot.getStatus()) {
            // A working bot reports "success" and performs the same reset and unregistration as
            // stopTracking, but only when timing is active; otherwise the listener stays
            // registered.
            BotStatus.BOT_STATUS_WORKING.getValue() -> {
                job?.cancel(null)
                if (startTimeMillis > 0L) {
                    val elapsed = SystemClock.elapsedRealtime() - startTimeMillis
                    // For example, with a start of 9000 and a previous time of 4000,
                    // sinceLastCreate is 5000.
                    val sinceLastCreate = if (prevTimeMillis > 0L) startTimeMillis - prevTimeMillis else 0L
                    reportBotStatus(elapsed, sinceLastCreate, matchedBot.getId().toString(), botScene.toString(), "success")
                    startTimeMillis = 0L
                    prevTimeMillis = 0L
                    val manager = IMAIBotInfoFacade.getManager()
                    synchronized(manager.listeners) {
                        manager.listeners.remove(this)
                    }
                }
            }
            // A failed bot reports "fail" and calls stopTracking; all other statuses are ignored.
            BotStatus.BOT_STATUS_FAILED.getValue() -> {
                job?.cancel(null)
                if (startTimeMillis > 0L) {
                    val elapsed = SystemClock.elapsedRealtime() - startTimeMillis
                    val sinceLastCreate = if (prevTimeMillis > 0L) startTimeMillis - prevTimeMillis else 0L
                    reportBotStatus(elapsed, sinceLastCreate, matchedBot.getId().toString(), botScene.toString(), "fail")
                    stopTracking()
                }
            }
        }
    }
}
