/*
 * Builds tracking events from an event class, a parameter source and extra specs, then sends them
 * and optionally writes a debug log line. The public entry points narrow to dispatch:
 * dispatchWithHost wraps its host in PostTreeActions7 and calls dispatchWithDefaults, which passes
 * no processor. dispatch either hands all arguments to CronTask1 on EventTracker43.uploadExecutor
 * or calls dispatchNow on the caller's thread. logEventSafely skips the event object and passes a
 * name and map to EventTracker43.trackEventAll, either now or through the same executor.
 */
package app.ui

import app.callable.CallableWrapper
import kotlin.jvm.internal.AwS119S1200000_11

object EventDispatcher7 {

    fun dispatchWithDefaults(eventClass: Class<*>,
                             eventParamsRepository: SendChatResultEvent1,
                             eventTracker: EventConfig2,
                             spec: List<ChatEditFormSpec> = emptyList()) {
        dispatch(
            eventTracker,
            eventParamsRepository,
            eventClass,
            spec,
            null
        )
    }


    /**
     * Only ChatEditStrategy2 subclasses are accepted here, and the host becomes the parameter
     * repository through PostTreeActions7.
     */
    fun dispatchWithHost(eventClass: Class<out ChatEditStrategy2>,
                         eventParamsHost: SearchTreeEntry,
                         eventTracker: EventConfig2,
                         spec: List<ChatEditFormSpec>) {
        dispatchWithDefaults(
            eventClass,
            PostTreeActions7(eventParamsHost),
            eventTracker,
            spec
        )
    }


    fun dispatch(eventTracker: EventConfig2,
                 eventParamsRepository: SendChatResultEvent1,
                 eventClass: Class<*>,
                 spec: List<ChatEditFormSpec>,
                 eventProcessor: (ChatEditStrategy2.() -> Unit)?) {
        // When async is set, the five arguments are packed into an EventConfig and submitted, so
        // this call returns before any event is built or sent here.
        if (eventTracker.async) {
            // Async dispatch
            CronTask1.submit(
                EventConfig(
                    eventTracker,
                    eventParamsRepository,
                    eventClass,
                    spec,
                    eventProcessor
                ),
                EventTracker43.uploadExecutor,
                null
            )
        } else {
            // Sync dispatch
            dispatchNow(eventTracker, eventParamsRepository, eventClass, spec, eventProcessor)
        }
    }

    /**
     * Dispatches the event immediately on the current thread.
     */
    fun dispatchNow(eventTracker: EventConfig2,
                    eventParamsRepository: SendChatResultEvent1,
                    eventClass: Class<*>,
                    spec: List<ChatEditFormSpec>,
                    eventProcessor: (ChatEditStrategy2.() -> Unit)?) {
        // Build event data
        val eventObj = eventClass.newInstance() as ChatEditStrategy2

        // Nothing is sent when the class has no registered parameter classes
        val paramClasses = SearchTreeHost.getProcessedEditParams(eventClass.name) ?: return
        // eventClass was already instantiated and cast above, so it needs a no-argument
        // constructor and must be a ChatEditStrategy2. Only registered classes assignable to
        // AriverJsBridgeUriHelper7 are requested. For example, registered [A, B] where only B
        // extends it yields [B].
        val adaptiveSemanticLabelKeys = paramClasses.filter { token ->
            AriverJsBridgeUriHelper7::class.java.isAssignableFrom(token)
        }

        // A null result adds nothing from the repository, but the spec entries below are still
        // added.
        val adaptiveSemanticLabelValue = eventParamsRepository.collectEventParams(adaptiveSemanticLabelKeys)
        adaptiveSemanticLabelValue?.forEach { param ->
            eventObj.addEvent(param)
        }

        // Null specs are dropped and the mapped list is discarded; only the addEvent side effect
        // matters. Spec entries follow the repository params.
        spec.filterNotNull().map { element ->
            eventObj.apply { addEvent(element) }
        }

        // Add custom parameters from EventParamBuilder
        val params = EventParamBuilder().params
        if (eventTracker.traceEnabled) Tracer.addParams(TracerHolder.holder.getTracer(null), params)
        // putParam takes the value first, then the key.
        params.forEach { (key, value) ->
            eventObj.putParam(value, key)
        }

        // Apply event processor
        eventProcessor?.invoke(eventObj)

        // Send event
        eventObj.send()

        // Debug logging
        logEvent(eventTracker, eventObj.name, eventObj.params())
    }

    /**
     * Logs the event for debugging purposes.
     */
    fun logEvent(eventTracker: EventConfig2,
                 eventName: String,
                 eventParams: Map<String, String>) {
        if (eventTracker.debugLog) {
            // With debugLog on, the message is the name, ": ", then the map's toString, for
            // example "click: {a=1}". Because this runs after send and the processor, it shows the
            // final params.
            val call = StringBuilder().let { eventDispatchers ->
                eventDispatchers.append(eventName)
                eventDispatchers.append(": ")
                eventDispatchers.append(eventParams)
                eventDispatchers.toString()
            }
            ErrorReporter5.report(5, eventTracker.tag.value, call)
        }
    }

    /**
     * Tracks the event, either on the current thread or on the upload executor.
     */
    @ChatEventPayloadAdapter
    fun logEventSafely(eventTracker: EventConfig2,
                       eventName: String,
                       eventParams: Map<String, String>) {
        // A setting value of 0 tracks synchronously
        if (OptimizeEventPostSetting.lazyValue.value == 0) {
            // A setting of 0 traces, tracks and logs in this order on the current thread.
            if (eventTracker.traceEnabled) Tracer.addParams(TracerHolder.holder.getTracer(null), eventParams)
            EventTracker43.trackEventAll(eventName, eventParams)
            logEvent(eventTracker, eventName, eventParams)
        } else {
            // Any other setting value wraps the arguments and submits them to the upload executor,
            // so nothing is tracked before this returns.
            CronTask1.submit(
                CallableWrapper(
                    AwS119S1200000_11(
                        eventTracker,
                        eventName,
                        eventParams,
                        4
                    ),
                    9
                ),
                EventTracker43.uploadExecutor,
                null
            )
        }
    }

}
