/*
 * Describes one component instance by id, type, node type, payload and event maps, with value
 * equality so that two models describing the same component compare equal.
 */
package app.ui

import com.bytedance.hybrid.spark.raven.component.BaseComponentData
import com.bytedance.hybrid.spark.raven.data.EventModel
import com.bytedance.hybrid.spark.raven.data.RavenEvent

class ComponentModel constructor(
    val instanceId: String,
    var componentType: ComponentType,
    val nodeType: NodeType,
    data: BaseComponentData?,
    events: MutableMap<String, EventModel>?,
    dynamicEvents: MutableList<RavenEvent>?,
) {
    /**
     * Payload and event fields are mutable so a later page response can patch an existing model in
     * place.
     */
    var data: BaseComponentData? = data
    var events: MutableMap<String, EventModel>? = events
    var dynamicEvents: MutableList<RavenEvent>? = dynamicEvents

    override fun hashCode(): Int {
        // Models equal under equals share id, type and events, so they also hash alike; the
        // payload is left out of the hash.
        return instanceId.hashCode() * 31 + componentType.hashCode() + (events?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is ComponentModel) {
            // The payload matches when this data reports the same contents as the other's, or both
            // are null; nodeType and dynamicEvents are not compared.
            this.instanceId == other.instanceId && this.componentType == other.componentType && this.events == other.events &&
                ((this.data != null && this.data!!.areContentsTheSame(other.data)) || (this.data == null && other.data == null))
        } else {
            false
        }
    }

    override fun toString(): String {
        return "RavenComponentModel(instanceId=$instanceId, componentType=$componentType, nodeType=$nodeType, data=$data, events=$events, dynamicEvents=$dynamicEvents)"
    }
}
