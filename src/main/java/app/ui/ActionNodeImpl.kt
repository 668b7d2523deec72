/*
 * Wraps a raw key-value map as an action node and derives each property on read from keys such as
 * params, node_name or exposure_threshold, falling back to a default when a key is missing or
 * holds the wrong kind. A separately set parent link lets root() climb to the top node. Equality
 * compares the map, the child actions and the dynamic flag, but not the parent link.
 */
package app.ui

import com.tiktok.myna.render.render.elements.MynaTypeAdapterFactory

@TypeAdapterBinding(MynaTypeAdapterFactory::class)
class ActionNodeImpl(
    var hasDynamicProp: Boolean = false,
    override val actions: List<ActionNode>? = null,
    val data: Map<String, Any?> = LinkedHashMap(),
) : ActionNode {

    constructor(type: String, params: Map<String, Any?>?, nextId: String?) : this(
        data = mutableMapOf(
            "type" to type,
            "params" to params,
            "next" to nextId
        )
    )

    companion object

    override val disable: Boolean
        get() = data["disable"] == true

    override val exposureThreshold: Float
        get() = data["exposure_threshold"].toFloatOrDefault(0.0f)

    override val nodeName: String
        get() = data["node_name"] as? String ?: "__MYNA_UNKNOWN__"

    override val params: Map<String, Any?>?
        get() = data["params"] as? Map<String, Any?>

    private var parentNode: ActionNode? = null
    override val parent: ActionNode?
        get() = parentNode

    fun setParentNode(node: ActionNode?) {
        parentNode = node
    }

    override val scrollCallbackThreshold: Long
        get() = data["scroll_threshold"].toLongOrDefault(200L)

    /**
     * The name key wins over type; only when neither holds a String is the unknown marker
     * returned.
     */
    override val type: String
        get() = data["name"] as? String ?: data["type"] as? String ?: "__MYNA_UNKNOWN__"

    override fun root(): ActionNode {
        var node: ActionNode = this

        while (true) {
            // The loop ends at the first node whose parent is null, so a node with no parent is
            // its own root.
            node = node.parent ?: break
        }

        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // The exact class must match, so an instance of a subclass never equals an ActionNodeImpl.
        if (other?.javaClass != ActionNodeImpl::class.java) {
            return false
        }

        other as ActionNodeImpl

        if (data != other.data) {
            return false
        }

        if (actions != other.actions) {
            return false
        }

        if (hasDynamicProp != other.hasDynamicProp) {
            return false
        }

        return true
    }
}
