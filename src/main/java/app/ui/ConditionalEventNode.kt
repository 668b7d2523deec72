/*
 * Base for a tree of event nodes: a parent forwards start and stop to its listeners, then
 * evaluates its children, and each child fires only if it was not marked to skip and its
 * configured condition groups hold.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams

abstract class ConditionalEventNode(
    val name: String,
    val paramsProvider: (() -> VideoItemParams?)?,
    val extraParams: Map<String, Any?>?,
    val config: BannerTaskConfig2?
) : LifecycleCallback2 {
    val children = mutableListOf<ConditionalEventNode>()
    val listeners = mutableListOf<LifecycleCallback2>()
    /**
     * A one-shot flag: evaluate consumes it by returning early once and resetting it.
     */
    var skipNext = false
    override fun onStart() {
        listeners.forEach { it.onStart() }
    }

    override fun onStop() {
        listeners.forEach { it.onStop() }
    }

    fun markDirtyRecursive() {
        markDirty()
        children.forEach { it.markDirtyRecursive() }
    }

    open fun markDirty() {
        skipNext = true
    }

    fun clearDirtyTree() {
        skipNext = false
        children.forEach { it.clearDirtyTree() }
    }

    /**
     * A null list evaluates every child; otherwise only children whose name appears in the list
     * are evaluated, always after listeners get onStart.
     */
    fun triggerMatching(names: List<String>?) {
        onStart()
        for (i in children) {
            if (names != null && !names.any { it == i.name }) continue
            i.evaluate()
        }
    }

    abstract fun fire(
        params: VideoItemParams?,
        extraParams: Map<String, Any?>?
    )

    fun evaluate() {
        if (skipNext) {
            skipNext = false
            return
        }
        val conditions = config?.conditions
        if (conditions != null) {
            // every condition group has to hold; all groups are evaluated
            var result = true
            // For example, an "&&" group yielding [true, false] makes the result false, and a
            // later "||" group yielding [true] keeps it false; unknown operators leave the result
            // as it was.
            for ((op, providers) in conditions) {
                val arr = providers.map { it.invoke() }
                result = when (op) {
                    "&&" -> result && arr.all { it }
                    "||" -> result && arr.any { it }
                    else -> result
                }
            }
            if (!result) return
        }
        // With no config, a node that was not marked to skip always fires.
        fire(this.paramsProvider?.invoke(), this.extraParams)
    }
}
