/*
 * Links component models into a tree through parent references and bubbles an event name from a
 * node toward the root, preparing the handler registered for each node's component type on the
 * way.
 */
package app.ui

class ComponentNode(val nodeData: ComponentModel, val key: String, val parent: ComponentNode?) {
    val children: MutableList<ComponentNode> = ArrayList()

    override fun hashCode(): Int {
        return key.hashCode() * 31 + nodeData.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is ComponentNode) {
            other.key == key && other.nodeData == nodeData
        } else {
            false
        }
    }

    override fun toString(): String {
        return "{ instanceId:${this.key}, nodeData:${this.nodeData} }"
    }

    fun dispatchEvent(eventName: String): Boolean {
        // A group node keyed "feed" stops the bubbling and reports the event as handled; reaching
        // the root without one returns false.
        if (nodeData.nodeType === NodeType.GROUP && key == "feed") return true
        FilterLookup.findFilter(eventName)?.handlers?.get(nodeData.componentType)?.prepare()
        return parent?.dispatchEvent(eventName) ?: false
    }
}
