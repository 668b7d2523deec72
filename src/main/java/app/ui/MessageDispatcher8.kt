/*
 * Receives batches of incoming messages, sends each one down a direct path or a feed path, and
 * takes the messages that reach onMessage through interceptors once before handing them to
 * listener sets keyed by message type. setConfig must run before any dispatch, because
 * dispatchMessages, onMessage, pageLimiter and shouldDirectDispatch read config with !!. setConfig
 * also picks the channel implementation, the sticky settings and the interceptor list. start
 * creates the main-looper handler that carries listener work posted from background threads.
 * Messages of sticky methods are cached per type inside a time window and replayed to late
 * listeners by releaseStickyMessages.
 */
package app.ui

import android.os.Looper
import android.os.SystemClock
import android.util.SparseArray

import com.bytedance.android.livesdk.livesetting.message.LiveMessageDispatchSetting
import com.bytedance.android.livesdk.livesetting.message.LiveMessageDispatchSettingAnchor
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.ugc.live.sdk.message.MessageMonitor
import com.ss.ugc.live.sdk.message.logDebug
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IInterceptor
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType
import com.ss.ugc.live.sdk.message.interfaces.IMessageWsClient
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener

import java.util.ArrayList
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

import kotlin.Pair

/**
 * Dispatcher that routes incoming messages either to a [MessageChannel] or to the
 * feed dispatcher. Responsibilities:
 * - run interceptors before dispatch
 * - manage listener registration and invocation
 * - handle sticky message caching and release
 * - execute listener callbacks on the main thread or the calling thread
 */
class MessageDispatcher8(
    val monitorContext: MessageEnvironment
) : MessageDispatchLifecycle {
    /**
     * Set from config extras in setConfig. Its clock stamps dispatchAtMillis and
     * deliverMessageTime; when it is null, deliverMessageTime becomes 0.
     */
    var wsClient: IMessageWsClient? = null
    /**
     * elapsedRealtime at the last onStart, and reset to 0 by onRelease. It is the base for the
     * sticky till-time window and for the no-listener and sticky-release timings.
     */
    var startTimeMillis = 0L

    /**
     * Null until setConfig runs, and many methods here dereference it with !!.
     */
    var config: DispatchConfig3? = null
    /**
     * Replaced by baseConfig.stickyConfig in setConfig. It decides which methods are cached, the
     * window length, the expiry and the count cap.
     */
    var dispatchSettings: StickyMessageConfig = StickyMessageConfig(0)
    /**
     * messageCache is built from the value this field has at construction; setConfig later
     * overwrites only this field.
     */
    var cacheCapacity = 512

    /**
     * Copy-on-write, so the loop in onMessage keeps its snapshot while setConfig or resetConfig
     * clears and refills the list.
     */
    val interceptors = CopyOnWriteArrayList<IInterceptor>()
    /**
     * Keyed by message intType. Each value is a CopyOnWriteArraySet, so a listener is held once
     * per type, and it can be added or removed while a dispatch loop iterates.
     */
    val messageListeners = SparseArray<MutableSet<OnMessageListener>>()
    /**
     * Filled only while useRawDispatch is true; otherwise addIMListener puts IM listeners into
     * messageListeners.
     */
    val imMessageListeners = SparseArray<MutableSet<OnIMMessageListener>>()
    val messageCache = MessageCache(cacheCapacity, monitorContext)

    /**
     * Default channel until setConfig chooses one. It receives the direct batches and the
     * lifecycle calls.
     */
    var dispatchStrategy: MessageChannel = DefaultDispatchChannel(monitorContext, this)
    /**
     * Receives the messages that still carry SEI or a dependency id after the split in
     * dispatchMessages.
     */
    val feedDispatcher: MessageFeedDispatcher = MessageFeedDispatcher(monitorContext, this)
    /**
     * True only when the resolved strategy value is 6. addIMListener reads it when a listener
     * registers.
     */
    var useRawDispatch: Boolean = false

    /**
     * Once built, it is returned by every later pageLimiter call that finds no PageLimitConfig.
     */
    var cachedPageLimiter: PageLimiter? = null
    /**
     * Reused across pageLimiter calls while PageLimitConfig exists; its duration is refreshed on
     * each call.
     */
    var sizedPageLimiter: SizedPageLimiter? = null
    /**
     * Set by setConfig and resetConfig. The next dispatchToListeners reports first-dispatch
     * metrics and clears it.
     */
    var firstDispatch = true
    /**
     * Created on the main looper in start. Its pending runnables are dropped by onRelease and
     * onDestroy.
     */
    var dispatchHandler: BPEAHandler? = null

    /**
     * Incremented by onStart and reset by setConfig and onDestroy. It is reported with the first
     * dispatch.
     */
    var startCount = 0
    var stopCount = 0
    var releaseCount = 0

    /**
     * Set by onStart and cleared by stop and onRelease. A false value blocks dispatch only when
     * config.isStopped() is also true.
     */
    var started: Boolean = false


    /**
     * Passed to the first-dispatch monitor and cleared in onRelease and onDestroy.
     */
    val extraParamsStore = ConcurrentHashMap<String, Any?>()

    // Store for sticky messages when features enabled: messageType -> deque of (message, timestamp)
    val stickyMessages = SparseArray<LinkedList<Pair<IMessage, Long>>>()

    override fun onStart() {
        started = true
        // Opens the sticky till-time window that dispatchToListeners measures against.
        startTimeMillis = SystemClock.elapsedRealtime()
        startCount++
        dispatchStrategy.onStart()
        feedDispatcher.onStart()
    }

    /**
     * Drops listeners, interceptors, caches, sticky queues and pending posts. The config, the
     * chosen channel and the handler object are kept.
     */
    override fun onRelease() {
        started = false
        dispatchStrategy.onRelease()
        feedDispatcher.onRelease()
        interceptors.clear()
        messageListeners.clear()
        messageCache.clear()
        imMessageListeners.clear()
        startTimeMillis = 0L
        // A null token removes every pending runnable, so listener jobs posted from background
        // threads before release do not run after it.
        dispatchHandler?.removeCallbacksAndMessages(null)
        extraParamsStore.clear()
        stickyMessages.clear()
    }

    /**
     * Unlike onRelease, it leaves started, startTimeMillis and stickyMessages as they are and
     * zeroes the lifecycle counters.
     */
    override fun onDestroy() {
        dispatchStrategy.onDestroy()
        feedDispatcher.onDestroy()
        interceptors.clear()
        messageListeners.clear()
        imMessageListeners.clear()
        messageCache.clear()
        startCount = 0
        stopCount = 0
        releaseCount = 0
        dispatchHandler?.removeCallbacksAndMessages(null)
        extraParamsStore.clear()
    }

    /**
     * Unlike setConfig, it neither stores the config nor reselects the channel. It only swaps the
     * interceptors and empties the message cache and sticky queues.
     */
    override fun resetConfig(timeStamp: Long, config: DispatchConfig3) {
        interceptors.clear()
        messageCache.clear()
        interceptors.addAll(config.extras.interceptors)
        firstDispatch = true
        stickyMessages.clear()
    }

    override fun setConfig(config: DispatchConfig3) {
        this.config = config
        val baseConfig = config.baseConfig
        this.dispatchSettings = baseConfig.stickyConfig
        this.cacheCapacity = baseConfig.cacheSize

        val anchorSetting = config.anchorSetting
        // With no anchorSetting, the base config's default is used; otherwise the anchor or
        // non-anchor setting decides. For example, if the anchor setting returns 6, the result is
        // MessagePortal with useRawDispatch true, and any other value, 1 included, gives
        // DefaultDispatchChannel.
        var dispatchStrategy = if (anchorSetting == null) {
            baseConfig.defaultStrategy
        } else {
            if (anchorSetting.isAnchor)
                LiveMessageDispatchSettingAnchor.dispatchStrategy()
            else
                LiveMessageDispatchSetting.dispatchStrategy()
        }
        // addIMListener reads this flag at registration, so listeners registered before a config
        // change stay in the set they were first put in.
        useRawDispatch = (dispatchStrategy == 6)
        this.dispatchStrategy = when (dispatchStrategy) {
            6 -> MessagePortal(monitorContext, this)
            1 -> DefaultDispatchChannel(monitorContext, this)
            else -> DefaultDispatchChannel(monitorContext, this)
        }
        // The new channel is configured after it is created, and so is the feed dispatcher, so
        // both see the same config.
        this.dispatchStrategy.setConfig(config)
        feedDispatcher.setConfig(config)

        interceptors.clear()
        interceptors.addAll(config.extras.interceptors)
        // A missing holder leaves wsClient null, and the dispatch timestamps then fall back as
        // noted on the field.
        wsClient = config.extras.wsClientHolder?.wsClient

        // Makes the next dispatched message report as the first dispatch again.
        this.firstDispatch = true
        startCount = 0
    }

    override fun start() {
        // Posts are made only when a handler exists, so listener work reached from a background
        // thread is skipped until start has run.
        dispatchHandler = BPEAHandler(Looper.getMainLooper())
        dispatchStrategy.start()
        feedDispatcher.start()
    }

    override fun stop(stopConfig:StopMessageConfig) {
        // Only clears the flag and cancels requests. Dispatch keeps working unless
        // config.isStopped() also reports true.
        started = false
        dispatchStrategy.onCancelRequest(stopConfig)
        feedDispatcher.onCancelRequest(stopConfig)
    }

    /**
     * Splits incoming messages: plain messages go to the dispatch strategy, feature
     * messages (carrying SEI or a dependency) go to the feed dispatcher.
     */
    fun dispatchMessages(
        timeStamp: Long,
        messages: MutableList<IMessage>
    ) {
        if (!started) {
            // The gate needs both conditions: after stop(), messages still flow while isStopped()
            // is false.
            if (config!!.isStopped()) {
                monitorContext.monitor.log(TAG, "but isStarted is false dispatchMessage")
                return
            }
        }

        val directMessages = ArrayList<IMessage>()
        val feedMessages = ArrayList<IMessage>()
        // Each message gets the deal_raw_msg end time and the enqueue_time start time before it is
        // routed.
        messages.forEach { message ->
            message.extraParams[MessageMonitor.getLiveMessageStageName(
                "deal_raw_msg",
                MessageMonitor.Stage.END
            )] = SystemClock.elapsedRealtime()
            message.extraParams[MessageMonitor.getLiveMessageStageName(
                "enqueue_time",
                MessageMonitor.Stage.START
            )] = SystemClock.elapsedRealtime()
            MessageInterceptor.doInterceptor { "dispatchMessages: $message" }
            val currentConfig = config!!
            val anchorSetting = currentConfig.anchorSetting
            // With no anchorSetting, everything goes direct unless featureMsgOnly is set; with
            // one, anchors always go direct. For example, a viewer message with SEI and a positive
            // timeout falls through and goes to the feed.
            if (if (anchorSetting == null) !currentConfig.baseConfig.featureMsgOnly
                else anchorSetting.isAnchor
            ) {
                message.extraParams["is_feature_msg"] = 0
                directMessages.add(message)
                return@forEach
            }
            // SEI without a dispatch timeout cannot be waited for
            if (message.messageSEI != null && message.dispatchTimeoutMillis <= 0) {
                // Once the SEI is stripped, the message goes to the feed only if it also has a
                // dependID.
                message.removeMessageSEI()
            }
            // is_feature_msg records which path was taken: 0 for direct and 1 for feed.
            if (message.messageSEI == null && message.dependID == null) {
                message.extraParams["is_feature_msg"] = 0
                directMessages.add(message)
            } else {
                message.extraParams["is_feature_msg"] = 1
                feedMessages.add(message)
            }
        }
        if (directMessages.isNotEmpty()) {
            // Event listeners are told about the direct batch before the channel receives it; the
            // feed batch gets no such notice here.
            monitorContext.eventListenerHub().listeners.forEach {
                it.onPreDispatchMessages(directMessages)
            }
            dispatchStrategy.onReceiveMessages(timeStamp, directMessages)
        }

        if (feedMessages.isNotEmpty()) {
            feedDispatcher.onReceiveMessages(timeStamp, feedMessages)
        }
    }

    /**
     * Returns the page limiter: an explicitly configured one if present, otherwise
     * one built from the dispatch limit duration setting.
     */
    fun pageLimiter(): PageLimiter {
        // An explicit PageLimitConfig takes precedence over both the cached limiter and the
        // duration settings.
        val limitConfig = monitorContext.configProvider().getConfig(PageLimitConfig::class.java)
        if (limitConfig != null) {
            val limiter = sizedPageLimiter
                ?: SizedPageLimiter(limitConfig.limitDuration.toInt(), monitorContext)
            // Refreshed on every call, so a changed limitDuration reaches a limiter that is being
            // reused.
            limiter.limitDuration = limitConfig.limitDuration.toInt()
            sizedPageLimiter = limiter
            return limiter
        }
        cachedPageLimiter?.let { return it }
        val currentConfig = config!!
        val anchorSetting = currentConfig.anchorSetting
        val limitDuration = if (anchorSetting == null) {
            currentConfig.baseConfig.dispatchLimitDuration
        } else if (anchorSetting.isAnchor) {
            LiveMessageDispatchSettingAnchor.dispatchLimitDuration()
        } else {
            LiveMessageDispatchSetting.dispatchLimitDuration()
        }
        // A duration of 0 or less gives UnlimitedPageLimiter. For example, 300 gives
        // SizedPageLimiter(300).
        val limiter: PageLimiter = if (limitDuration <= 0) {
            UnlimitedPageLimiter()
        } else {
            SizedPageLimiter(limitDuration, monitorContext)
        }
        cachedPageLimiter = limiter
        return limiter
    }

    /**
     * Whether [message] should skip the dispatch queue and be delivered directly.
     */
    fun shouldDirectDispatch(message: IMessage): Boolean {
        val currentConfig = config!!
        val anchorSetting = currentConfig.anchorSetting
        // A message with strategy 1 whose method is on the bypass list goes direct even when
        // direct P2P dispatch is off.
        if (message.dispatchStrategy == 1) {
            val byPassAllowList = if (anchorSetting == null) {
                currentConfig.baseConfig.byPassDispatchAllowList
            } else if (anchorSetting.isAnchor) {
                LiveMessageDispatchSettingAnchor.byPassDispatchAllowList()
            } else {
                LiveMessageDispatchSetting.byPassDispatchAllowList()
            }
            if (byPassAllowList.contains(message.methodName)) {
                return true
            }
        }
        val directDispatchP2pMsg = if (anchorSetting == null) {
            currentConfig.baseConfig.directDispatchP2pMsg
        } else if (anchorSetting.isAnchor) {
            LiveMessageDispatchSettingAnchor.directDispatchP2pMsg()
        } else {
            LiveMessageDispatchSetting.directDispatchP2pMsg()
        }
        // With the P2P flag off, only that bypass can return true.
        if (!directDispatchP2pMsg) {
            return false
        }
        val directAllowList = if (anchorSetting == null) {
            currentConfig.baseConfig.directDispatchAllowList
        } else if (anchorSetting.isAnchor) {
            LiveMessageDispatchSettingAnchor.directDispatchAllowList()
        } else {
            LiveMessageDispatchSetting.directDispatchAllowList()
        }
        // Methods on the allow list go direct. Other methods go direct only when they are
        // P2P-typed and not on the block list.
        if (!directAllowList.contains(message.methodName)) {
            if (!GeneralMessageTypes.isP2pMessage(message.generalMessageType)) {
                return false
            }
            val p2pBlockList = if (anchorSetting == null) {
                currentConfig.baseConfig.directDispatchP2pBlockList
            } else if (anchorSetting.isAnchor) {
                LiveMessageDispatchSettingAnchor.directDispatchP2pBlockList()
            } else {
                LiveMessageDispatchSetting.directDispatchP2pBlockList()
            }
            if (p2pBlockList.contains(message.methodName)) {
                return false
            }
        }
        return true
    }

    fun onMessage(message: IMessage) {
        // Same gate as dispatchMessages.
        if (!started) {
            if (config!!.isStopped()) {
                monitorContext.monitor.log(
                    TAG,
                    "but isStarted is false onMessage roomid=${message.dimension}"
                )
                return
            }
        }

        // mark how many windows message swallowed
        message.extraParams["window_count_dequeue"] =
            dispatchStrategy.windowCount

        //record enqueue end and interceptor time start
        message.extraParams[MessageMonitor.getLiveMessageStageName(
            "enqueue_time",
            MessageMonitor.Stage.END
        )] = SystemClock.elapsedRealtime()
        // The interceptor stage starts here, after the enqueue_time end stamp is written.
        message.extraParams[MessageMonitor.getLiveMessageStageName(
            "interceptor_time",
            MessageMonitor.Stage.START
        )] = SystemClock.elapsedRealtime()

        MessageInterceptor.doInterceptor { "onMessage: $message" }

        // interceptors run only once per message; the result is kept on the message
        synchronized(this) {
            // intercepted is three-state: null means not run yet. Holding the lock on this makes
            // concurrent calls for one message run the chain once. The first interceptor that
            // returns true stops the chain, and the return leaves onMessage entirely.
            if (message.intercepted == null) {
                for (interceptor in interceptors) {
                    if (interceptor.onMessage(message)) {
                        monitorContext.eventListenerHub().listeners.forEach {
                            it.onInterceptMessage(message)
                        }
                        message.intercepted = true
                        return
                    }
                }
                message.intercepted = false

            } else {
                // When the value is false, a repeated call goes on to dispatch without running the
                // interceptors again.
                if (message.intercepted == true) {
                    return
                }
            }
        }

        //record interceptor end time
        message.extraParams[MessageMonitor.getLiveMessageStageName(
            "interceptor_time",
            MessageMonitor.Stage.END
        )] = SystemClock.elapsedRealtime()
        //dispatch message to listeners
        try {
            // Only exceptions thrown on this thread arrive here; listener jobs posted to the main
            // thread fail outside this catch.
            dispatchToListeners(message)
        } catch (e: Exception) {
            monitorContext.eventListenerHub().listeners.forEach {
                it.onMessageConsumeException(message)
            }
            // Rethrown after notifying, so the caller still sees the failure.
            throw e
        }
    }

    /**
     * Direct dispatch to registered listeners (and optional IM-typed listeners).
     */
    fun dispatchToListeners(message: IMessage) {
        monitorContext.eventListenerHub().listeners.forEach {
            it.onPreDispatchMessage(message)
        }
        // The dispatch time comes from the ws client clock, not from elapsedRealtime.
        wsClient?.let {
            message.dispatchAtMillis = it.getCurrentTimeMillis()
        }
        message.messageTrackTimeInfo.deliverMessageTime = wsClient?.getCurrentTimeMillis() ?: 0L
        // Records which channel is active when the message is dispatched.
        message.extraParams["dispatch_strategy"] = dispatchStrategy.strategyName()

        //record dispatch start time
        message.extraParams[MessageMonitor.getLiveMessageStageName(
            "dispatch_time",
            MessageMonitor.Stage.START
        )] = SystemClock.elapsedRealtime()

        // Shared by the IM loop and the legacy job. When the legacy job is posted, it reads this
        // list later on the main thread.
        val dispatchWarning = mutableListOf<String>()
        logDebug(monitorContext.monitor, "MessageDispatch") { "dispatchToListeners: $message" }
        // Counts as empty only when neither map has a non-empty set for this type.
        var listenersEmpty = true
        val listenersList =
            arrayOf(imMessageListeners, messageListeners)
        listenersList.forEach { listeners ->
            listeners.get(message.intType)?.let {
                if (it.size > 0)
                    listenersEmpty = false
            }
        }
        val stickyMethod = dispatchSettings.stickyMethods.contains(message.methodName)
        if (listenersEmpty) {
            logDebug(monitorContext.monitor, "MessageDispatch") {
                "No Listeners for: ${
                    message.methodName
                }"
            }
            // Only reported; the message still goes on to sticky caching and feeding.
            monitorContext.monitor.monitorNoListenerMessageConsume(
                message.methodName,
                stickyMethod,
                SystemClock.elapsedRealtime() - startTimeMillis
            )
        }
        // Sticky caching: store messages of sticky methods while within the configured time window
        val isUnderMaxTill =
            (SystemClock.elapsedRealtime() - startTimeMillis) < dispatchSettings.tillTime
        // Caching happens whether or not listeners exist.
        val stickyCondition1 = stickyMethod && dispatchSettings.enabled
        // A tillTime of 0 means no window. For example, with tillTime 5000, a message 3000 ms
        // after onStart is cached and one 6000 ms after is not.
        val stickyCondition2 = dispatchSettings.tillTime == 0 || isUnderMaxTill
        if (stickyCondition1 && stickyCondition2) {
            var list = stickyMessages.get(message.intType)
            if (list == null) {
                list = LinkedList<Pair<IMessage, Long>>()
                stickyMessages.put(message.intType, list)
            }
            // The timestamp stored with the message is what expiry is measured from.
            list.offer(Pair(message, SystemClock.elapsedRealtime()))
            // expire old
            if (dispatchSettings.expireMillis != 0L) {
                // Drops head entries older than expireMillis. For example, with expireMillis
                // 10000, an entry stored at 1000 is dropped when now is 12000, because 11000 <
                // 12000.
                while (list.size > 0) {
                    val peek = list.peek()
                    if ((peek?.second ?: 0L) + dispatchSettings.expireMillis >= SystemClock.elapsedRealtime())
                        break
                    list.poll()
                }
            }

            // A cap of 0 means unlimited; otherwise the oldest entries go first, so a cap of 3 on
            // a queue of 4 polls one.
            if (dispatchSettings.maxCount != 0) {
                while (list.size > 0) {
                    if (list.size > dispatchSettings.maxCount)
                        list.poll()
                    else break
                }
            }
        }

        // Dispatch to IM-typed listeners if present
        imMessageListeners.get(message.intType)?.let { listeners ->
            listeners.forEach { listener ->
                val start = SystemClock.elapsedRealtime()
                // ASYNC listeners run on the calling thread. Others run inline on the main thread,
                // or are posted to it from any other thread.
                when (listener.messageListenerType()) {
                    IMListenerType.ASYNC -> {
                        invokeIMListener(listener, message)
                    }

                    else -> {
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            invokeIMListener(listener, message)
                        } else {
                            dispatchHandler?.postRunnable {
                                invokeIMListener(listener, message)
                            }
                        }
                    }
                }
                // For a posted call, this measures only the posting, not the listener itself.
                val end = SystemClock.elapsedRealtime()
                val duration = end - start
                // A listener whose timing reaches timeoutMillis is named in dispatchWarning, and
                // the slow log is written only when ServiceRegistry.enabled is set.
                if (duration >= config!!.timeoutMillis()) {
                    dispatchWarning.add(listener.javaClass.simpleName)
                    if (ServiceRegistry.enabled)
                        monitorContext.monitor.log(
                            "MessageDispatchDelegate", "a message has timeout!!! " +
                                    "${(SystemClock.elapsedRealtime() - start)}ms, " +
                                    "method: ${message.methodName}, from: ${listener.javaClass}"
                        )
                }
            }
        }

        // Dispatch to legacy Message-typed listeners
        messageListeners.get(message.intType)?.let { listeners ->
            val dispatchJob =
                {
                    listeners.forEach { listener ->
                        val start = SystemClock.elapsedRealtime()
                        // Each listener is timed one by one, so a slow listener delays the ones
                        // after it in the set.
                        listener.onMessage(message)
                        val end = SystemClock.elapsedRealtime()
                        val duration = end - start
                        if (duration >= config!!.timeoutMillis()) {
                            dispatchWarning.add(listener.javaClass.simpleName)
                            if (ServiceRegistry.enabled)
                                monitorContext.monitor.log(
                                    "MessageDispatchDelegate",
                                    "a message has timeout!!! " +
                                            "${(SystemClock.elapsedRealtime() - start)}ms, " +
                                            "method: ${message.methodName}, from: ${listener.javaClass}"
                                )
                        }
                    }
                    if (dispatchWarning.isNotEmpty() && ServiceRegistry.enabled) {
                        // Reports every slow listener collected from both loops, once per message.
                        monitorContext.monitor.log(
                            "MessageDispatchSlow", "Message dispatch warning = " +
                                    "dispatchTimeout:${config!!.timeoutMillis()}ms, " +
                                    "messageType:${message.methodName}, " +
                                    "SlowListener:$dispatchWarning, "
                        )
                    }
                }
            // The whole legacy set runs as one job: inline on the main thread, or posted from any
            // other thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                dispatchJob.invoke()
            } else {
                dispatchHandler?.postRunnable(dispatchJob)
            }
        }


        // Stamped when dispatch has been queued, which may be before posted listeners have run.
        message.extraParams[MessageMonitor.getLiveMessageStageName(
            "dispatch_time",
            MessageMonitor.Stage.END
        )] = SystemClock.elapsedRealtime()

        message.extraParams[MessageMonitor.getLiveMessageStageName(
            "all_time",
            MessageMonitor.Stage.END
        )] = SystemClock.elapsedRealtime()

        // The message is fed and announced to event listeners even when no listener was registered
        // for its type.
        monitorContext.messageFeed().feedMessage(message)
        monitorContext.eventListenerHub().listeners.forEach {
            it.onDispatchMessage(message)
        }

        // Only the first message after setConfig or resetConfig is reported, with the current
        // start count and channel name.
        if (firstDispatch) {
            firstDispatch = false
            monitorContext.monitor.monitorMessageFirstDispatch(
                message,
                startTimeMillis,
                startCount,
                dispatchStrategy.strategyName(),
                extraParamsStore
            )
        }

        MessageInterceptor.afterDispatch { "dispatched: $message" }
    }

    /**
     * Exceptions from the listener propagate to the caller. When the call was posted, they
     * propagate on the main thread.
     */
    fun invokeIMListener(listener: OnIMMessageListener, message: IMessage) {
        logDebug(monitorContext.monitor, "MessageDispatch") { "invokeIMListener: $message" }
        val start = SystemClock.elapsedRealtime()
        listener.onMessage(message)
        val end = SystemClock.elapsedRealtime()
        val duration = end - start
        // Slow IM listeners are only logged here; they are not added to dispatchWarning.
        if (duration >= config!!.timeoutMillis()) {
            if (ServiceRegistry.enabled)
                monitorContext.monitor.log(
                    "MessageDispatchDelegate", "a message has timeout!!! " +
                            "${(SystemClock.elapsedRealtime() - start)}ms, " +
                            "method: ${message.methodName}, from: ${listener.javaClass}"
                )
        }
    }

    /**
     * The set is created the first time a type is used; adding the same listener again has no
     * effect.
     */
    fun addListener(type: Int, listener: OnMessageListener) {
        var listeners = messageListeners.get(type)
        if (listeners == null) {
            listeners = CopyOnWriteArraySet<OnMessageListener>()
            messageListeners.put(type, listeners)
        }
        listeners.add(listener)
    }

    fun addIMListener(type: Int, listener: OnIMMessageListener) {
        // With raw dispatch off, IM listeners share the legacy set and are called through the
        // legacy dispatch job.
        if (useRawDispatch) {
            var listeners = imMessageListeners.get(type)
            if (listeners == null) {
                listeners = CopyOnWriteArraySet<OnIMMessageListener>()
                imMessageListeners.put(type, listeners)
            }
            listeners.add(listener)
        } else {
            addListener(type, listener)
        }
    }

    /**
     * A null type removes the listener from every type. Empty sets are left in the map.
     */
    fun removeListener(type: Int?, listener: OnMessageListener) {
        val listeners =
            if (type != null) {
                messageListeners.get(type)?.let {
                    mutableListOf(it)
                } ?: mutableListOf<MutableSet<OnMessageListener>>()
            } else {
                val list = mutableListOf<MutableSet<OnMessageListener>>()
                for (index in 0 until messageListeners.size()) {
                    list.add(messageListeners.valueAt(index))
                }
                list
            }
        listeners.forEach {
            if (it.isNotEmpty()) {
                it.remove(listener)
            }
        }
    }

    companion object {
        /**
         * Used for the stopped-dispatch logs and the sticky-release exception log.
         */
        private const val TAG = "MessagePortal"
    }

    /**
     * Delivers the unexpired sticky messages cached for [type] to a newly registered [listener].
     */
    fun releaseStickyMessages(type: Int, listener: OnMessageListener) {
        // Types with no queue return at once. Replay leaves the queue in place, so each later
        // listener gets the same messages, oldest first.
        val stickyListQueue = stickyMessages.get(type) ?: return
        // Drop expired entries from the head of the queue.
        while (dispatchSettings.expireMillis != 0L && stickyListQueue.size > 0) {
            val peek = stickyListQueue.peek()
            // Same expiry rule as in dispatchToListeners, applied again here because time may have
            // passed since the messages were cached.
            if ((peek?.second ?: 0L) + dispatchSettings.expireMillis >= SystemClock.elapsedRealtime()) {
                break
            }
            stickyListQueue.poll()
        }
        if (stickyListQueue.isEmpty()) return
        stickyListQueue.forEach { (msg, _) ->
            try {
                // Exceptions are logged and swallowed unless ServiceRegistry.enabled is set, in
                // which case the first one stops the replay.
                listener.onMessage(msg)

            } catch (e: Exception) {
                monitorContext.monitor.log(
                    TAG, "call sticky listener exception:$e"
                )
                if (ServiceRegistry.enabled) throw e
            }
        }

        // type is used as an index into MessageType.values(), so a value outside that range
        // throws. The count reported is the queue size after expiry.
        monitorContext.monitor.monitorStickyMessageRelease(
            MessageType.values()[type].wsMethod,
            listener.javaClass.name,
            stickyListQueue.size,
            SystemClock.elapsedRealtime() - startTimeMillis
        )
    }
}
