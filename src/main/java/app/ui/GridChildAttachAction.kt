/*
 * When a grid child attaches, waits for its visibility result and records it for that view in the
 * listener's pairs map. If exactly two recorded views share the child's top, it adjusts the one
 * whose flag is false while the other's is true, using the listener's abilities map.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.search.pages.result.common.anchor.ui.IAdjustAbility

class GridChildAttachAction(
    private val ability: IAdjustAbility,
    private val listener: LynxAnchorAdjustListener,
    private val childView: View
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("SearchGridSpacingItemDecorationKt@cfa1.<init>\$1\$onChildViewAttachedToWindow\$1")
        val defer = ability.visibilityDeferred()
        // With no deferred there is nothing to record or compare, so the work ends early.
        if (defer == null) {
            TraceLogger.end("SearchGridSpacingItemDecorationKt@cfa1.<init>\$1\$onChildViewAttachedToWindow\$1")
            return
        }
        val complete = defer.await()
        // A null result leaves both maps untouched.
        if (complete != null) {
            val map = listener.pairs.value
            map[childView] = complete
            val pairs = listener.pairs.value
            // Children laid out on the same row as the attached view
            val rows = ArrayList<Map.Entry<View, Pair<Boolean, Int>>>()
            rows.addAll(pairs.entries.filter { (view, _) -> (view.top == childView.top) })
            // Only rows with exactly two recorded children are balanced, so one or three views at
            // the same top are left alone.
            if (rows.size == 2) {
                val first = rows.getOrNull(0)?.let { entry ->
                    entry.key to entry.value
                }
                val second = rows.getOrNull(1)?.let { entry ->
                    entry.key to entry.value
                }
                if (first != null && second != null) {
                    log { "first: ${first.second}, second: ${second.second}" }
                    // For example, first (true, 40) and second (false, 0) adjusts second; if both
                    // flags are true or both are false, neither is adjusted.
                    if (first.second.first && !second.second.first) {
                        listener.abilities.value[second.first]?.adjust()
                    } else if (!first.second.first && second.second.first) {
                        listener.abilities.value[first.first]?.adjust()
                    }
                }
            }
        }
        TraceLogger.end("SearchGridSpacingItemDecorationKt@cfa1.<init>\$1\$onChildViewAttachedToWindow\$1")
    }
}
