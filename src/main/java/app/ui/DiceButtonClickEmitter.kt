/*
 * Emits the bound item and its position on the holder's click event stream, wrapped in trace begin
 * and end markers.
 */
package app.ui

import kotlin.Pair

internal class DiceButtonClickEmitter(
    private val holder: AnimatedLinearHolder,
    private val item: ViewTyped,
    private val position: Int
) {
    suspend operator fun invoke() {
        TraceLogger.begin("DiceButtonVH@4874.bind\$2\$1\$onAnimationStart\$1")
        holder.eventSource.clickEvents().emit(Pair(item, position))
        TraceLogger.end("DiceButtonVH@4874.bind\$2\$1\$onAnimationStart\$1")
    }
}
