/*
 * A background task that posts a main-thread update carrying the handler and a shared progress
 * holder, wrapped in a named trace section.
 */
package app.ui

import kotlin.jvm.internal.AwS401S0200000_7

class FrameRefreshTask(
    val handler: SlowMotionEffectHandler,
    val progressHolder: IntHolder,
) : BaseTask2() {
    override fun run() {
        TraceSection.begin("SlowMotionEffectHandler@606f.refreshCurrentFrameWithTimer\$1\$1")
        val tracing = TraceContext.isTracing(bpeaTraceContext)
        try {
            MainThreadRunner.postOnMainThreadAsync(0L, AwS401S0200000_7(
                handler, progressHolder, 99))
        } catch (e: Throwable) {
            // Exceptions the filter marks as ignorable are swallowed; others are rethrown after
            // the finally block closes the trace context.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        } finally {
            if (tracing) {
                TraceContext.endTrace()
            }
        }
        TraceSection.end("SlowMotionEffectHandler@606f.refreshCurrentFrameWithTimer\$1\$1")
    }
}
