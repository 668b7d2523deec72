/*
 * Scheduled from the PrefetchGroup companion, it queues sweepPrefetchGroups on BackgroundExecutor2
 * while the group registry exists, inside a trace span. Ignorable throwables are swallowed and
 * others propagate.
 */
package app.ui

internal class PrefetchGroupInitTask : Runnable {
    override fun run() {
        TraceLogger.begin("PrefetchGroup\$Companion@b720.1")
        try {
            if (PrefetchGroup.instances != null) {
                BackgroundExecutor2.execute { sweepPrefetchGroups() }
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t
            }
        }
        TraceLogger.finish("PrefetchGroup\$Companion@b720.1")
    }

    companion object {
        val instance = PrefetchGroupInitTask()
    }
}
