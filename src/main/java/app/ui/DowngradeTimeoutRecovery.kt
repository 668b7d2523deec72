/*
 * Suspends for the given timeout and then checks the shared flag. If the flag is still unset, it
 * sets it and logs, uploads and reports the downgrade conclusion. Each run is bracketed by trace
 * begin and end calls.
 */
package app.ui

import Y.ARunnableS0S1000000_1
import java.lang.ref.WeakReference

suspend fun downgradeTimeoutRecovery(timeout: Long, flag: BooleanHolder, conclusion: DowngradeConclusion, activity: WeakReference<HostActivity>, host: AssemHost, timeoutFunc: () -> Long) {
    TraceLogger.begin("DowngradeExtKt@9b6.downgradeRecovery\$timeoutRecovery\$1")
    DelayHelper2.delay(timeout)
    // Recovery already handled elsewhere
    if (flag.element) {
        TraceLogger.end("DowngradeExtKt@9b6.downgradeRecovery\$timeoutRecovery\$1")
        return
    }
    // Claiming the flag first makes any other check of this holder return early.
    flag.element = true
    DowngradeUtils.logDowngrade("""timeout assem: tag ${conclusion.tag}, priority ${conclusion.priority}, lazyMode ${conclusion.lazyMode}""")
    conclusion.tag?.let { t -> EventTracker43.getUploadExecutor().submit(ARunnableS0S1000000_1(t, 0)) }
    DowngradeUtils.reportDowngradeTime(conclusion.tag, activity, host, timeoutFunc)
    TraceLogger.end("DowngradeExtKt@9b6.downgradeRecovery\$timeoutRecovery\$1")
}
