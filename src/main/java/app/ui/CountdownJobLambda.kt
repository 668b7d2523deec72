/*
 * Suspend callable that delays for countdownTime, then asks the checker to recheck the task's
 * icon, all inside one trace span.
 */
package app.ui

class CountdownJobLambda(
    private val countdownTime: Long, 
    private val checker: TabIconTimeChecker, 
    private val task: CountdownTask
) {
    suspend operator fun invoke() {
        TraceLogger.begin("TabIconTimeChecker@3388.submitCountdownTask\$1\$job\$1")
        DelayHelper2.delay(this.countdownTime)
        checker.checkIconTime(with(task) { iconInfo })
        // Drops this task's entry only after the check has run.
        checker.countdownJobs.remove(with(task) { taskKey })
        TraceLogger.end("TabIconTimeChecker@3388.submitCountdownTask\$1\$job\$1")
    }
}
