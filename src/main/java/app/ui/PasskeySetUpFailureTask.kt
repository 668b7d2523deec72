/*
 * Runnable that reports a passkey set-up failure inside a trace span. It first posts an error
 * display to the fragment's activity on the UI thread, then passes any error to ErrorCodeParser
 * together with the host activity and the cancel and log flags.
 */
package app.ui

import Y.ShowErrorRunnable
import com.ss.android.ugc.aweme.account.login.passkey.BasePasskeySetUpFragment

public class PasskeySetUpFailureTask constructor(
    private val fragment: BasePasskeySetUpFragment,
    private val error: Throwable?,
    private val hostActivity: HostActivity,
    private val isCancellable: Boolean,
    private val shouldLog: Boolean?
) : Runnable {

    override fun run() {
        TraceLogger.begin("BasePasskeySetUpFragment@e4be.handleFailure$1$1")
        try {
            val activity = this.fragment.getActivity()
            if (activity != null) {
                // Skipped when getActivity() returns null, so then no error display is posted.
                activity.runOnUiThread(
                    ShowErrorRunnable(
                        activity,
                        199
                    )
                )
            }
            val currentError = this.error
            if (currentError != null) {
                ErrorCodeParser.handleError(
                    this.hostActivity,
                    currentError,
                    false,
                    this.isCancellable,
                    this.shouldLog
                ) {}
            }
        } catch (e: Throwable) {
            // Throwables that ExceptionGuard does not swallow are rethrown, which also skips the
            // closing TraceLogger.end call.
            if (!ExceptionGuard.shouldSwallow(e)) {
                throw e
            }
        }
        TraceLogger.end("BasePasskeySetUpFragment@e4be.handleFailure$1$1")
    }

}
