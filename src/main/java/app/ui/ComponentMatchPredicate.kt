/*
 * Decides whether a priority node belongs to one component type. It matches when the held type's
 * key equals either the node's own key or the node's parent key taken from the priority data.
 */
package app.ui

import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol

class ComponentMatchPredicate(
    private val container: FcpPolicyState,
    private val holder: ValueBox<ComponentType>
) : (FcpNodeProtocol?) -> Boolean {
    override fun invoke(p1: FcpNodeProtocol?): Boolean {
        val parentKey = p1?.componentKey()
        val config = container.componentPriorityData()?.let { config ->
            val tag = ComponentPriorityConfig.tagToLabel
            // The parent key comes from globalComponentMap first, then containerMap. A null node
            // or a missing entry gives null.
            if (parentKey != null) {
                (config.globalComponentMap?.get(parentKey)
                    ?: config.containerMap?.get(parentKey))?.parentKey
            } else {
                null
            }
        }
        return holder.element.key == config || holder.element.key == parentKey
    }
}
