/*
 * Shows a non-cancelable alert about post duration, with its message chosen by showMaxDuration,
 * finishes the activity on the button value -1, and reports a max-duration error.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

internal class PostDurationToastLambda(
    private val activity: HostActivity,
    private val showMaxDuration: Boolean,
) : Function0<Unit> {

    override operator fun invoke() {

        TraceSection.begin("SystemShareViewModel\$SystemShareDestinationHandler@6795.handleNextStepPostDurationValidation\$1\$1\$1")
        AlertDialogBuilder(activity).let {
            it.title2 = activity.getString(R.string.c7q)
            // Without the max-duration flag, the c7l string is formatted with the literal "10" as
            // its argument.
            it.message =
                if (showMaxDuration) activity.getString(R.string.c7o) else String.format(
                    activity.getString(R.string.c7l),
                    "10"
                )
            it.cancelable = false
            it.configure { _, which ->
                if (which == -1) {
                    activity.apply { finish() }
                }
            }
            SimpleAlertDialog(it).show()
        }
        // Reported right after show, so it is sent whether or not the user presses a button.
        ShareErrorReporter.reportError(ExitButtonType.MAX_DURATION_REACHED)
        TraceSection.end("SystemShareViewModel\$SystemShareDestinationHandler@6795.handleNextStepPostDurationValidation\$1\$1\$1")

    }
}
