/*
 * A state reducer that applies pending node changes from the shared node manager to the tree. Each
 * node marked added replaces any matching child of the parent named by its nodeRef key. Each node
 * marked removed is reset to not_changed and detached from that parent, which is then marked
 * changed. The reducer returns a new state whose root is the node stored under the context's root
 * key.
 */
package app.ui

import kotlin.jvm.functions.Function1

internal class ChangeApplier : Function1<FcpPolicyState, FcpPolicyState> {

    override fun invoke(state: FcpPolicyState): FcpPolicyState {
        // Without a context there is nothing to apply, so the same state object is returned
        // unchanged.
        val ctx = state.context ?: return state

        for ((_, entry) in ctx.nodeManager.nodes()) {
            if (entry.status == "added") {
                val parentKey = entry.nodeRef?.key
                val parent = ctx.nodeManager.findNode(parentKey)
                if (parent != null) {
                    val existing = parent.findChild(ComponentKeyMatcher(entry))

                    if (existing != null) {
                        parent.removeChild(existing)
                    }
                    parent.adoptChild(entry, -1)
                }
            }

            if (entry.status == "removed") {
                entry.status = "not_changed"
                val itemKey = entry.nodeRef?.key
                val parent = ctx.nodeManager.findNode(itemKey)
                if (parent != null) {
                    val existing = parent.findChild(ComponentKeyFilter(entry))
                    if (existing != null) {
                        parent.removeChild(existing)
                        parent.status = "changed"
                    }
                }
            }
        }

        val currentKey = ctx.rootKey
        val currentNode = ctx.nodeManager.nodes()[currentKey]
        return FcpPolicyState(state.context, currentNode)
    }
}
