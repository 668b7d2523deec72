/*
 * Like the init task, it queues sweepPrefetchGroups on BackgroundExecutor2 inside a trace span
 * when PrefetchGroup.instances is non-null. It rethrows only throwables that ExceptionFilter does
 * not ignore.
 */
package app.ui

internal class PrefetchGroupSweepTask : Runnable {
    override fun run() {
        TraceLogger.begin("PrefetchGroup\$Companion@b720.sweep$1$1$2")
        try {
            if (PrefetchGroup.instances != null) {
                BackgroundExecutor2.execute { sweepPrefetchGroups() }
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t
            }
        }
        TraceLogger.finish("PrefetchGroup\$Companion@b720.sweep$1$1$2")
    }

    companion object {
        val instance = PrefetchGroupSweepTask()
    }
}
