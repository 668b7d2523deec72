/*
 * Turns app bar offset changes into slide callbacks that carry an expanded fraction, a panel state
 * and a direction. Each call reads and writes the last offset, state and direction stored on the
 * shared tracker, so every result depends on the offset that came before it.
 */
package app.ui

import kotlin.math.abs

internal class AppBarOffsetListener(
    private val enabled: () -> Boolean,
    private val tracker: AppBarStateTracker,
) : DraftItemBinder {
    override fun bindItem(appBarLayout: AppBarChild, offset: Int) {
        // An early return here leaves lastOffset unchanged, so the next active call is compared
        // with an older offset.
        if (!enabled() || tracker.callbacks.isEmpty()) {
            return
        }
        if (tracker.lastOffset == offset) {
            return
        }
        val totalScrollRange = appBarLayout.totalScrollRange
        // A zero range would make the progress division below produce NaN, so no callback is sent
        // for it.
        if (totalScrollRange <= 0) {
            return
        }
        // For example, offset -150 with range 300 gives progress 0.5.
        val progress = abs(offset) / totalScrollRange.toFloat()
        val state = when {
            offset == 0 -> SkylightPanelState.EXPANDED
            // With range 300, offset 0 is EXPANDED, -300 is COLLAPSED, and anything in between is
            // DRAGGING.
            abs(offset) == totalScrollRange -> SkylightPanelState.COLLAPSED
            else -> SkylightPanelState.DRAGGING
        }
        val direction = when {
            // The first offset seen, while lastOffset still holds the MIN_VALUE sentinel, always
            // counts as EXPANDING.
            tracker.lastOffset == Int.MIN_VALUE -> SlideDirection.EXPANDING
            // A more negative offset, such as -100 after -50, means the bar is collapsing.
            offset < tracker.lastOffset -> SlideDirection.COLLAPSING
            else -> SlideDirection.EXPANDING
        }

        if (state != tracker.state || direction != tracker.direction) {
            val message = "stateChange state=$state lastState=${tracker.state} direction=$direction lastDirection=${tracker.direction}"
        }

        if (state == SkylightPanelState.DRAGGING) {
            val message = "dragging offset=$offset total=$totalScrollRange progress=${"%.2f".format(progress)}"
        }

        // Callbacks fire on every drag step but only once per EXPANDED or COLLAPSED arrival, and
        // the stored state and direction change only when they fire.
        if (state != tracker.state || state == SkylightPanelState.DRAGGING) {
            tracker.callbacks.forEach {
                it.onSlide(
                    totalScrollRange,
                    (1f - progress).coerceIn(0f, 1f),
                    state,
                    direction,
                )
            }
            // Offset -300 with range 300 sends fraction 0 (fully collapsed), and 0 sends 1.
            tracker.state = state
            tracker.direction = direction
        }
        // This is updated on every call that gets this far, including calls that send no callback.
        tracker.lastOffset = offset
    }
}
