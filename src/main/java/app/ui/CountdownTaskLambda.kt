/*
 * Suspend callable that has the checker check the task's tabIconInfo right away, with no delay,
 * inside one trace span.
 */
package app.ui

class CountdownTaskLambda (
    private val checker:TabIconTimeChecker,
    private val task: CountdownTask,
) {
    suspend operator fun invoke():Unit {
        TraceLogger.begin("TabIconTimeChecker@3388.submitCountdownTask\$1\$1")
        checker.checkIconTime(with(task) { tabIconInfo })
        TraceLogger.end("TabIconTimeChecker@3388.submitCountdownTask\$1\$1")
    }
}
