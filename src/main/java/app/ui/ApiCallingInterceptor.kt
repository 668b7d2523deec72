/*
 * Handles an intercepted call in three steps, in order: create the event, copy call-site values
 * onto it, then evaluate it in the pipeline. When the call carries a time recorder, the first two
 * steps are each timed as a child record of it. Either step makes the whole call return null when
 * TrackSampler.tryStartChild returns true for that step's name. Only the first RETURN decision
 * matters, because its result ends the loop.
 */
package app.ui

import com.bytedance.pumbaa.pipeline.EventPipeline
import com.bytedance.pumbaa.pipeline.PrivacyEvent

/**
 * Creates a privacy event for an intercepted API call, runs it through the event pipeline
 * and returns a replacement result when a strategy decides to return early.
 */
class ApiCallingInterceptor : ContextHook {

    override fun handle(context: ApiCallingContext): HandlerResult? {
        if (TrackSampler.tryStartChild(context.timeRecoder, "create_event")) {
            return null
        }

        val event = if (context.timeRecoder == null) {
            // The event's trigger id is the Int "trigger_id" extra as text, otherwise the context
            // id; the biz falls back to "ApiCalling".
            PrivacyEvent.create(
                (context.extraInfo.getValue(null, "trigger_id") as? Int)?.toString()
                    ?: context.id.toString(),
                context.triggerBiz ?: "ApiCalling"
            ).also {
                it.setPerformanceNode(context.timeRecoder)
            }
        } else {
            val timeRecoder = context.timeRecoder!!
            val child = timeRecoder.createChild("create_event")
            val createdEvent = PrivacyEvent.create(
                (context.extraInfo.getValue(null, "trigger_id") as? Int)?.toString()
                    ?: context.id.toString(),
                context.triggerBiz ?: "ApiCalling"
            ).also {
                it.setPerformanceNode(context.timeRecoder)
            }
            // A recorder that has already exceeded its limit passes that state to the child before
            // the child is stopped.
            if (timeRecoder.getState() == RecordState.EXCEEDED) {
                child.state = RecordState.EXCEEDED
            }
            child.stop()
            createdEvent
        }

        if (TrackSampler.tryStartChild(context.timeRecoder, "add_call_site_info")) {
            return null
        }

        if (context.timeRecoder == null) {
            context.extraContextValues?.forEach { (key, value) ->
                event.addCallSiteInfo(key, value)
            }
        } else {
            val timeRecoder = context.timeRecoder!!
            val child = timeRecoder.createChild("add_call_site_info")
            context.extraContextValues?.forEach { (key, value) ->
                event.addCallSiteInfo(key, value)
            }
            if (timeRecoder.getState() == RecordState.EXCEEDED) {
                child.state = RecordState.EXCEEDED
            }
            child.stop()
        }

        // Results are checked in pipeline order; a non-RETURN action does not change the call.
        EventPipeline.handleEvent(event, null).forEach {
            if (it.actionConfig.action == PnsConstant.PermissionApiIds.RETURN) {
                PnsLog.d("PB_API_CALLING") {
                    "${context.triggerBiz} returned by strategy: ${it.strategyID}, graph: ${it.graphPath}"
                }
                // true marks the call as replaced; the value is the default for the hooked
                // method's return type.
                return HandlerResult(
                    true,
                    ReturnValueMapper.getDefault(null, context.returnType)
                )
            }
        }
        return null
    }
}
