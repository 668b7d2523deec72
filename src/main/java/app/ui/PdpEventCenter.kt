/*
 * Routes PDP actions and events between registrants on coroutines. Handlers stored by requestData
 * in methodsByName are run by invokeAction on their own dispatcher with a timeout, with start,
 * transmit and complete stages tracked and the outcome delivered to a ListenerRegistrar. A
 * LynxPending result parks the listener in listenersByName under its callbackId until emitStatus
 * supplies the final code. Events go through dispatchResult into a shared flow with no replay, so
 * callFunction subscribers see only events emitted after they start collecting. Per-owner records
 * in entriesByOwner let sendEvent, removeKey and clearPending cancel jobs and drop registrations
 * for one owner.
 */
package app.ui

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/** PDP 事件中心：注册/调用方法，发布/订阅事件 */
class PdpEventCenter : JsBridge {
    /**
     * Main-dispatcher scope used for event collection and emission; invokeAction jobs run in a
     * separate scope created per call.
     */
    private val scope: CoroutineScope = CoroutineScope(CoroutineContexts.combine(JobFactory.create(), AppDispatchers.mainDispatcher))
    private val methodsByName = ConcurrentHashMap<String, MethodRegistration>()
    private val jobsByName = ConcurrentHashMap<String, MutableSet<Job>>()
    private val listenersByName = ConcurrentHashMap<String, ListenerRegistrar>()
    /**
     * Keyed by owner, which may be null, in which case all ownerless registrations share one
     * entry.
     */
    private val entriesByOwner = LinkedHashMap<Any?, EventRegistry>()
    /**
     * No replay and 64 extra slots: emit suspends only once 64 events wait on a slow collector,
     * and an event emitted while nobody collects is dropped.
     */
    private val eventChannel = MutableSharedFlow<PdpEvent>(replay = 0, extraBufferCapacity = 64)
    private val eventFlow: SharedFlow<PdpEvent> = eventChannel.asSharedFlow()

    fun reportError(
        e: Exception,
        name: String,
        type: PdpEventType,
        status: PdpEventStatus,
        operation: PdpEventOperation,
        component: Any? = null,
        errorType: PdpErrorType = PdpErrorType.UNKNOWN_ERROR,
        duration: Long = 0L,
    ) {
        // The exception message, possibly null, is forwarded as the tracked error text.
        PdpEventTracker.track(name, type, status, operation, component, e.message, errorType, duration)
    }

    /**
     * Cancels the collector jobs held for this owner and unregisters its listed names together
     * with their running jobs, then forgets the owner; an unknown owner only triggers the final
     * remove.
     */
    override fun sendEvent(owner: Any?) {
        val entry = entriesByOwner[owner]
        if (entry != null) {
            entry.handlersByName.values.forEach { handlers ->
                handlers.forEach { handler -> handler.job.cancel() }
            }
            entry.listenerNames.forEach { name ->
                methodsByName.remove(name)
                jobsByName[name]?.forEach { job -> job.cancel() }
                jobsByName.remove(name)
            }
        }
        entriesByOwner.remove(owner)
    }

    override fun callFunction(name: String, function: Function2<Any?, Any?, Unit>, owner: Any?) {
        // Each call starts its own collector, so registering the same function and name twice runs
        // it twice per matching event.
        val job = scope.launch {
            eventFlow.filter { event -> event.name == name }.collect { event ->
                function.invoke(owner, event)
            }
        }
        val entry = entriesByOwner.getOrPut(owner) { EventRegistry() }
        entry.listenersByName.getOrPut(name) { Collections.newSetFromMap(ConcurrentHashMap()) }.add(HandlerRegistration(function, job))
    }

    /**
     * Error codes given to addListener: -1 when the name is not registered, -4 when the handler
     * exceeds timeoutMs, -2 when it throws and handleErrors is set.
     */
    override fun invokeAction(name: String, params: Map<String, Any?>, extras: Map<String, Any?>, listener: ListenerRegistrar) {
        val method = methodsByName[name]
        if (method == null) {
            listener.addListener(ErrorResult(code = -1, message = "Method '$name' not found", data = null))
            return
        }
        // This job is not a child of scope; cancellation reaches it through the jobsByName set it
        // joins below.
        val job = CoroutineScope(method.dispatcher).launch {
            val startTime = System.currentTimeMillis()
            PdpEventTracker.track(name, PdpEventType.ACTION, PdpEventStatus.START, PdpEventOperation.INVOKE, method.component, null, null, 0L)
            try {
                PdpEventTracker.track(name, PdpEventType.ACTION, PdpEventStatus.TRANSMIT, PdpEventOperation.INVOKE, method.component, null, null, 0L)
                // The handler returns a non-null ActionResult, so null here means only a timeout,
                // which the null branch reports as -4.
                val result = withTimeoutOrNull(method.timeoutMs) {
                    method.handler(params, extras)
                }
                when (result) {
                    is SuccessResult -> listener.onSuccess(result)
                    is ErrorResult -> listener.addListener(result)
                    is LynxPending -> {
                        // The listener waits here until emitStatus receives the same callbackId;
                        // COMPLETE is tracked right after, so the recorded duration excludes the
                        // Lynx round trip.
                        listenersByName[result.callbackId] = listener
                        result.bridge.sendEvent(result.payload, result.owner)
                    }
                    null -> listener.addListener(ErrorResult(code = -4, message = "Method execution timed out after ${method.timeoutMs}ms", data = null))
                }
                PdpEventTracker.track(
                    name,
                    PdpEventType.ACTION,
                    PdpEventStatus.COMPLETE,
                    PdpEventOperation.INVOKE,
                    method.component,
                    null,
                    null,
                    System.currentTimeMillis() - startTime
                )
            } catch (e: Exception) {
                if (method.handleErrors) {
                    reportError(
                        e,
                        name,
                        PdpEventType.ACTION,
                        PdpEventStatus.ERROR,
                        PdpEventOperation.INVOKE,
                        method.component,
                        PdpErrorType.UNKNOWN_ERROR,
                    )
                    listener.addListener(ErrorResult(code = -2, message = "Method execution failed: ${e.message}", data = null))
                } else {
                    // Without handleErrors the listener gets no callback and the exception fails
                    // the job.
                    throw e
                }
            }
        }
        val jobs = jobsByName[name]
        if (jobs == null) {
            val newJobs = Collections.newSetFromMap(ConcurrentHashMap<Job, Boolean>())
            jobsByName[name] = newJobs
            newJobs.add(job)
        } else {
            jobs.add(job)
        }
        // Removes the job from its set once it finishes or is cancelled, so the set does not keep
        // ended jobs.
        job.invokeOnCompletion { jobsByName[name]?.remove(job) }
    }

    override fun dispatchResult(owner: Any?, event: DefaultPdpModuleEvent) {
        // 优先使用 perfParams 中携带的起始时间
        val startTimestamp = (event.perfParams?.get("paap_start_time") as? Number)?.toLong() ?: System.currentTimeMillis()
        event.startTimestamp = startTimestamp
        PdpEventTracker.track(event.name, PdpEventType.EVENT, PdpEventStatus.START, PdpEventOperation.PUBLISH, owner, null, null, 0L)
        // Emission is launched so this non-suspending method returns at once; the START track
        // above is recorded before the actual publish.
        scope.launch {
            eventChannel.emit(event)
        }
    }

    override fun requestData(owner: Any?, name: String, dispatcher: CoroutineDispatcher, timeoutMs: Long, handleErrors: Boolean, handler: suspend (params: Map<String, Any?>, extras: Map<String, Any?>) -> ActionResult) {
        // Registering an existing name replaces its handler, whichever owner held it before.
        methodsByName[name] = MethodRegistration(owner, handler, dispatcher, timeoutMs, handleErrors)
        entriesByOwner.getOrPut(owner) { EventRegistry() }.registeredMethods.add(name)
    }

    override fun removeKey(owner: Any?, name: String) {
        val entry = entriesByOwner[owner] ?: return
        val handlers = entry.handlersByName[name] ?: return
        handlers.toList().forEach { listener ->
            listener.job.cancel()
        }
        (entry.handlersByName as? ConcurrentHashMap<String, MutableSet<HandlerRegistration>>)?.get(name)?.clear()
        if (entry.handlersByName.isEmpty() && entry.listenerNames.isEmpty())
            entriesByOwner.remove(owner)
    }

    override fun bindEvent(context: BridgeSdkContext, name: String) {
        LynxActionInvoker.invoke(this, context, name) {
            context.invokeLynxAction(name)
        }
    }

    override fun emitStatus(code: Int, name: String, message: String?, data: Map<String, Any?>?) {
        // Ids with no waiting listener are ignored, and the listener is removed after its single
        // callback so a repeated status for the same id does nothing.
        val listener = listenersByName[name] ?: return
        if (code == 0) {
            listener.onSuccess(SuccessResult(data))
        } else {
            listener.addListener(ErrorResult(code = code, message = message ?: "Lynx action failed", data = data))
        }
        listenersByName.remove(name)
    }

    override fun clearPending(owner: Any?, name: String) {
        val entry = entriesByOwner[owner] ?: return
        // Names not listed for this owner are left untouched.
        if (!entry.listenerNames.contains(name)) return
        jobsByName[name]?.forEach { job -> job.cancel() }
        jobsByName.remove(name)
        methodsByName.remove(name)
        (entry.listenerNames as? MutableSet<String>)?.remove(name)
        if (entry.handlersByName.isEmpty() && entry.listenerNames.isEmpty())
            entriesByOwner.remove(owner)
    }
}
