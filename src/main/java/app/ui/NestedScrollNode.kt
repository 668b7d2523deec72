/*
 * Links a nested-scroll handler into a chain of ancestor nodes. Pre-scroll and pre-fling let the
 * ancestor consume first and give the remainder to the handler. Post-scroll and post-fling let the
 * handler consume first and pass what is left upward. Every dispatch returns the summed
 * consumption. A NodeState holds the owning node, the ancestor remembered at detach and the
 * coroutine scope, which onAttach creates.
 */
package app.ui

internal class NestedScrollNode(private var handler: NestedScrollHandler, state: NodeState?) : ModifierNodeBase2(),
    NodeHolder2, NestedScrollHandler {
    private var parentNode: NestedScrollNode? = null
    /**
     * When no state is supplied, the node creates a private one.
     */
    private val state = state ?: NodeState()
    override val traceName: Any = "androidx.compose.ui.input.nestedscroll.NestedScrollNode"
    override fun onAttach() {
        state.owner = this
        state.parent = null
        parentNode = null
        // The lambda defers the scope lookup, so it resolves against whatever ancestor exists when
        // it is invoked.
        state.callback = { requireNestedScope() }
        state.scope = createNestedScope()
    }

    override fun onDetach() {
        // Keep the nearest ancestor so post-fling results can still reach it while detached
        val found = ValueBox<Any>()
        NestedScrollUtils.findParentInto(this) {
            found.element = it
            false
        }
        parentNode = found.element as NestedScrollNode?
        state.parent = parentNode
        // The owner is cleared only if this node still owns the state, so a detach does not erase
        // another node's claim on a shared state.
        if (state.owner === this) {
            state.owner = null
        }
    }

    /**
     * Ancestors are searched recursively and the nearest attached one's answer wins. This state's
     * scope is used only when no ancestor is found, and the call throws if that scope is also
     * null.
     */
    fun requireNestedScope(): CoroutineContextHolder =
        (if (isAttached) {
            NestedScrollUtils.findParent(this)?.requireNestedScope()
        } else null) ?: state.scope
        ?: error("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")

    override suspend fun onPreFling(available: VelocityBox): VelocityBox {
        val parentConsumed = (if (isAttached) {
            NestedScrollUtils.findParent(this)?.onPreFling(available)
        } else null) ?: VelocityBox(0L)
        // For example, if available is 10 and the parent consumes 4, the handler sees 6; if it
        // takes all 6, the method returns 10.
        val selfConsumed = handler.onPreFling(available - parentConsumed)

        return parentConsumed + selfConsumed
    }

    override fun dispatchPreScroll(source: Int, available: OffsetBox): OffsetBox {
        val parentConsumed = (if (isAttached) {
            NestedScrollUtils.findParent(this)?.dispatchPreScroll(source, available)
        } else null) ?: OffsetBox(0L)
        val selfConsumed = handler.dispatchPreScroll(source, available - parentConsumed)
        return parentConsumed + selfConsumed
    }

    override fun dispatchPostScroll(source: Int, consumed: OffsetBox, available: OffsetBox): OffsetBox {
        val selfConsumed = handler.dispatchPostScroll(source, consumed, available)
        val parentConsumed = (if (isAttached) {
            // The parent receives the consumed amount plus the handler's share, and the available
            // amount reduced by that share.
            NestedScrollUtils.findParent(this)?.dispatchPostScroll(source, consumed + selfConsumed, available - selfConsumed)
        } else null) ?: OffsetBox(0L)
        return selfConsumed + parentConsumed
    }

    override suspend fun onPostFling(consumed: VelocityBox, available: VelocityBox): VelocityBox {
        val selfConsumed = handler.onPostFling(consumed, available)
        // Unlike the other dispatches, a detached node still forwards to the ancestor saved in
        // onDetach.
        val parentConsumed = (if (isAttached) NestedScrollUtils.findParent(this) else parentNode)?.onPostFling(
            consumed + selfConsumed,
            available - selfConsumed
        ) ?: VelocityBox(0L)
        return selfConsumed + parentConsumed
    }
}
