/*
 * Acts as a bridge bus that keeps named event subscribers and a single handler per method name.
 * invokeMethod stores the caller's callback under a fresh UUID token, hands that token to the
 * handler as "callbackId", dispatches synchronously or asynchronously, and always starts a
 * TimeoutTask2. onMethodSuccess later resolves the call by that token. Sticky events are stored
 * with a timestamp, replayed on the main thread to each new subscriber of the same name, and
 * dropped once older than stickyTimeoutMillis. Every dispatch receives extras built from the page
 * context plus the caller's map.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.zenlafen.tasm.LynxView
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EventCenter5 : EventCenterApi {

    /**
     * Several subscribers per event name; each list is only mutated or iterated inside
     * synchronized(list).
     */
    val subscribersByName = LazyFactory2.lazyValue { ConcurrentHashMap<String, MutableList<BridgeSubscriber>>() }

    /**
     * Holds one subscriber per method name; a second registration replaces the first.
     */
    val methodsByName = LazyFactory2.lazyValue { ConcurrentHashMap<String, BridgeSubscriber>() }

    /**
     * Holds pending method calls keyed by token; onMethodSuccess replaces an entry instead of
     * removing it.
     */
    val callbacksById = LazyFactory2.lazyValue { ConcurrentHashMap<String, CallbackEntry>() }

    /**
     * A copy-on-write list, so a replay can iterate while publishEvent adds from another thread.
     */
    val stickyEvents = LazyFactory2.lazyValue { CopyOnWriteArrayList<StickyEvent>() }

    val lazyFive = LazyFactory2.lazyValue { CopyOnWriteArrayList<Subscription3>() }

    val mainHandler = BPEAHandler(Looper.getMainLooper())

    val tracer = BridgeCallReporter()

    /**
     * Created only when memory optimization is enabled, because init is the only place shown that
     * reads value.
     */
    val memoryCleaner = LazyFactory2.lazyValue {
        MemoryCleaner(this)
    }

    /**
     * Volatile so expiry checks on any thread see the latest timeout; the default is 60000 ms.
     */
    @Volatile
    var stickyTimeoutMillis: Long = 60000L

    /**
     * Weak, so this center does not keep the page controller alive; the controller reaches extras
     * only while still reachable.
     */
    var pageContextRef: WeakReference<ContainerController>? = null

    init {
        if (MemoryOptimization.isEnabled()) {
            SettingsRegistry.addListener(memoryCleaner.value)
        }
    }

    val callbacks: ConcurrentHashMap<String, CallbackEntry>
        get() = callbacksById.value

    val methods: ConcurrentHashMap<String, BridgeSubscriber>
        get() = methodsByName.value

    fun removeExpiredStickyEvents() {
        val now = System.currentTimeMillis()
        val timeout = stickyTimeoutMillis
        val expired = LinkedHashSet<StickyEvent>()
        // abs also expires events whose timestamp lies ahead of the clock; with timestamp 1000 and
        // now 62000, the age 61000 exceeds 60000, while an age of exactly 60000 is kept.
        stickyEvents.value.forEach { sticky ->
            if (abs(now - sticky.timestamp) > timeout) {
                expired.add(sticky)
            }
        }
        stickyEvents.value.removeAll(expired)
    }

    override fun unregisterEvent(subscription: Subscription3) {
        val list = subscribersByName.value[subscription.eventName] ?: return
        synchronized(list) {
            list.remove(subscription)
        }
    }

    override fun unregisterMethod(subscription: Subscription3) {
        // Removes only when this subscription is still the registered one, so an unregister of a
        // replaced subscription leaves the newer handler in place.
        if (methods[subscription.eventName] == subscription) {
            methods.remove(subscription.eventName)
        }
    }

    fun buildExtras(params: Map<String, Any?>?): Map<String, Any?> {
        val extra = LinkedHashMap<String, Any?>()
        // The page context is put first, so a caller entry with the same key overrides it.
        pageContextRef?.get()?.let { extra["bridge_center_extra_page_context"] = it }
        if (params != null) {
            extra.putAll(params)
        }
        return if (extra.isEmpty()) emptyMap() else extra
    }

    override fun subscribe(method: String, callback: EventCallback): Subscription3? {
        if (method.isEmpty()) return null
        val sub = Subscription3(method, callback)
        // The ConcurrentMap overload of getOrPut is used here, so concurrent first subscribers end
        // up sharing one list.
        val list = subscribersByName.value.getOrPut(method) { mutableListOf() }
        synchronized(list) {
            list.add(sub)
        }
        // A new subscriber immediately receives any stored, unexpired sticky events of its name.
        stickyPost(method, sub)
        return sub
    }

    override fun subscribeWithContext(context: BridgeSdkContext, method: String): Subscription3? {
        if (method.isEmpty()) return null
        val sub = Subscription3(context, method)
        val list = subscribersByName.value.getOrPut(method) { mutableListOf() }
        var exists = false
        synchronized(list) {
            for (item in list) {
                // Skips adding when a subscription of this name is already bound to the context,
                // yet the new subscription is still returned and still gets the sticky replay.
                if (method == item.name && item.isBoundTo(context)) {
                    exists = true
                    break
                }
            }
            if (!exists) {
                list.add(sub)
            }
        }
        stickyPost(method, sub)
        return sub
    }

    override fun registerMethod(method: String, handler: BridgeHandler?): Subscription3? {
        if (method.isEmpty()) return null
        val sub = Subscription3(method, handler)
        // The newer handler wins; the duplicate is only reported.
        if (methods.put(method, sub) != null) {
            BffReporter.reportBridgeCenterError(
                BridgeType.METHOD,
                CallType.REGISTER_METHOD,
                BridgeError.REPEAT_REGISTER_SAME_METHOD,
                method,
                null
            )
        }
        return sub
    }

    override fun registerMethodWithContext(
        context: BridgeSdkContext,
        method: String
    ): Subscription3? {
        if (method.isEmpty()) return null
        val sub = Subscription3(context, method)
        if (methods.put(method, sub) != null) {
            BffReporter.reportBridgeCenterError(
                BridgeType.METHOD,
                CallType.REGISTER_METHOD,
                BridgeError.REPEAT_REGISTER_SAME_METHOD,
                method,
                null
            )
        }
        return sub
    }

    fun stickyPost(method: String, subscription: Subscription3) {
        val stickyHolder = stickyEvents.value
        if (stickyHolder.isEmpty()) return
        // Replays the stored sticky events of this name to the new subscriber
        val task: () -> Unit = {
            removeExpiredStickyEvents()
            for (sticky in stickyEvents.value) {
                if (sticky.event.eventName == method) {
                    subscription.onEvent(sticky.event, buildExtras(null))
                }
            }
        }
        // Off the main thread the replay is posted to the main looper; on it the replay runs
        // inline, so replays always happen on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.postToHandler(Runnable { task() })
            return
        }
        task.invoke()
    }

    override fun callMethod(
        event: MethodEvent,
        params: Map<String, Any?>?,
        callback: ResponseCallback3
    ) {
        // Uses a 2000 ms timeout, and the params argument becomes the extras for the handler.
        invokeMethod(event, 2000L, params, callback, BridgeCallRecord())
    }

    override fun onMethodSuccess(
        token: String,
        result: Map<String, Any?>?,
        extra: Map<String, Any?>
    ) {
        // An unknown token is ignored.
        val entry = callbacks[token] ?: return
        entry.record.senderType = SenderType.FE
        extra.let { extras ->
            val item = extras["bridge_center_extra_lynx_item_vo"]
            if (item is LynxItemVo) {
                entry.record.sessionId = item.getItemName()
            }
            val sdkCtx = extras["bridge_center_extra_bridge_center_context"]
            if (sdkCtx is BridgeSdkContext) {
                val view = sdkCtx.getView()
                // When both keys are present, the context's template URL overrides the item name,
                // and a non-LynxView view sets the session id to null.
                val sessionId = if (view is LynxView) view.getTemplateUrl() else null
                entry.record.sessionId = sessionId
            }
            val handlerStart = extras["t_handler_lynx_start"]
            if (handlerStart is Long) {
                entry.record.pendingTimestamp = handlerStart
            }
            val handlerEnd = extras["t_handler_lynx_end"]
            if (handlerEnd is Long) {
                entry.record.resultTime = handlerEnd
            }
        }
        entry.record.cacheUpdateTime = System.currentTimeMillis()
        // The token stays mapped with the flag set to true, so a repeated success for the same
        // token calls the callback again.
        callbacks[token] = CallbackEntry(entry.callback, entry.record, true)
        entry.record.responseTime = System.currentTimeMillis()
        // The callback runs before the result fields are filled in and the record is reported.
        entry.callback.onEvent(1, "success", result)
        entry.record.resultCode = 1
        entry.record.resultMessage = "success"
        entry.record.callbackFinishTime = System.currentTimeMillis()
        BridgeMonitorReporter.report(entry.record, BridgeCallType.METHOD)
    }

    override fun publish(
        method: String,
        params: Map<String, Any?>?,
        extra: Map<String, Any?>?,
        sticky: Boolean
    ) {
        publishEvent(
            MethodEvent(method, params?.let { LinkedHashMap(it) } ?: LinkedHashMap()),
            sticky,
            extra,
            BridgeCallRecord()
        )
    }

    override fun publishEvent(
        event: MethodEvent,
        sticky: Boolean,
        extra: Map<String, Any?>?,
        record: BridgeCallRecord
    ) {
        PerfLogger.instance.flush(
            "publishEvent, name=${event.eventName}, isSticky=$sticky")
        // Tracing happens before the empty-name check, so an empty-name event is traced but
        // neither stored, dispatched nor reported.
        tracer.handleBridgeCall(event, BridgeCallType.EVENT, extra, record)
        if (event.eventName.isEmpty()) return
        if (sticky) {
            // Stored before dispatch, so the event is kept for subscribers that arrive until it
            // expires.
            stickyEvents.value.apply { add(StickyEvent(event, System.currentTimeMillis())) }
        }
        val extras = buildExtras(extra)
        record.callbackTime = System.currentTimeMillis()
        val list = subscribersByName.value[event.eventName]
        record.finishTime = System.currentTimeMillis()
        // errorCode is given the number of subscribers found, 0 when the name has none.
        record.errorCode = list?.size ?: 0
        if (list != null) {
            synchronized(list) {
                // A snapshot is iterated while the list lock is held, so another thread
                // subscribing or unregistering on this name waits until every subscriber returns.
                for (sub in list.toList()) {
                    sub.onEvent(event, extras)
                }
            }
        }
        record.durationMs = System.currentTimeMillis()
        BridgeMonitorReporter.report(record, BridgeCallType.EVENT)
    }

    override fun callMethodByName(
        method: String,
        params: Map<String, Any?>?,
        callback: MethodCallback?,
        timeoutMs: Long?,
        extra: Map<String, Any?>?
    ) {
        invokeMethod(
            MethodEvent(method, params?.let { LinkedHashMap(it) } ?: LinkedHashMap()),
            timeoutMs ?: 2000L,
            extra,
            callback ?: NoopCallback(),
            BridgeCallRecord()
        )
    }

    override fun invokeMethod(
        event: MethodEvent,
        timeoutMs: Long,
        params: Map<String, Any?>?,
        callback: MethodCallback,
        record: BridgeCallRecord
    ) {
        PerfLogger.instance.flush("invokeMethod, method=${event.eventName} timeout=$timeoutMs")
        tracer.handleBridgeCall(event, BridgeCallType.METHOD, params, record)
        if (event.eventName.isEmpty()) {
            callback.onEvent(0, "empty method name", null)
            record.resultCode = 0
            record.resultMessage = "empty method name"
            BridgeMonitorReporter.report(record, BridgeCallType.METHOD)
            return
        }
        record.methodStartTime = System.currentTimeMillis()
        val subscriber = methods[event.eventName]
        if (subscriber == null) {
            val msg = "no subscriber when invoking method = ${event.eventName}"
            callback.onEvent(0, msg, null)
            record.resultCode = 0
            record.resultMessage = msg
            BridgeMonitorReporter.report(record, BridgeCallType.METHOD)
            BffReporter.reportBridgeCenterError(
                BridgeType.METHOD,
                CallType.CALL_METHOD,
                BridgeError.CALL_A_UNREGISTER_METHOD,
                event.eventName,
                runCatching { JsonUtils3.toJson(event.params) }.getOrNull()
            )
            return
        }
        record.hostLoadTime = System.currentTimeMillis()
        val token = UUID.randomUUID().toString()
        val entry = CallbackEntry(callback, record, false)
        // The entry is stored before dispatch, so a synchronous handler that succeeds at once
        // through onMethodSuccess finds its token.
        callbacks[token] = entry
        val callbackEvent = MethodEvent(
            eventName = event.eventName,
            params = event.params,
            attachments = mapOf("callbackId" to token)
        )
        val extras = buildExtras(params)
        record.lastUpdateTime = System.currentTimeMillis()
        // A subscriber that is neither sync nor async receives nothing, but the timeout task below
        // is still started.
        if (subscriber.isSync()) {
            subscriber.onEvent(callbackEvent, extras)
        } else if (subscriber.isAsync()) {
            subscriber.onAsyncEvent(
                callbackEvent,
                extras,
                BridgeCallback5(
                    record = record,
                    eventCenter = this,
                    token = token,
                    entry = entry,
                    callback = callback
                )
            )
        }
        // Launched after every dispatch, including a synchronous one that has already succeeded;
        // the task gets the token and the record to work from.
        GlobalScope.launch(
            block = TimeoutTask2(
                timeoutMs = timeoutMs,
                eventCenter = this,
                token = token,
                event = event,
                callbackEvent = callbackEvent,
                record = record
            )
        )
    }
}
