/*
 * Identifies a trace event by flow domain, scene domain and optional name, and withEventName
 * builds a copy with only the name changed.
 */
package app.ui

import com.bytedance.aigc.proto.FlowDomain
import com.bytedance.aigc.proto.SceneDomain

data class AIKitTraceEvent(
    val flowDomain: FlowDomain,
    val sceneDomain: SceneDomain,
    val eventName: String?
) {

    companion object {
        /**
         * Gives the same result as copy(eventName = eventName), and it is declared inside the
         * companion object.
         */
        fun AIKitTraceEvent.withEventName(eventName: String): AIKitTraceEvent {
            return AIKitTraceEvent(
                flowDomain = this.flowDomain,
                sceneDomain = this.sceneDomain,
                eventName = eventName
            )
        }
    }
}
