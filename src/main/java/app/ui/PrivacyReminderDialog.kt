/*
 * Decides whether to put a privacy-settings reminder sheet in front of a caller's next step. When
 * the reminder is off, or the flag is zero or lower, it calls onContinue at once and logs.
 * Otherwise the continuation is deferred until the user goes through the privacy settings screen.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.tiktok.lite.R

object PrivacyReminderDialog {
    var reminderShownTime = 0L

    fun showReminderIfNeeded(context: Context?, lifecycleOwner: LifecycleOwner, onContinue: () -> Unit) {
        val reminderEnabled = PrivacySettingsManager2.getIntValue("privacy_settings_reminder", "status") == 1
        // Both conditions must pass for the sheet to appear. For example, with the reminder status
        // at 1 but the flag at 0, the caller continues immediately.
        if (!reminderEnabled || PrivacyReviewReminderFlag.getValue() <= 0) {
            onContinue()
            MutualFriendsLogger.logShown(reminderShownTime)
            return
        }
        val continueAction: () -> Unit = { onContinue() }
        // Without a context no sheet can be built, so the caller continues directly and nothing is
        // logged.
        if (context == null) {
            continueAction()
            return
        }
        TextSheetBuilder(context).run {
            // A flag of exactly 1 selects one title and message pair. Any larger value selects the
            // other pair.
            setTitleRes(if (PrivacyReviewReminderFlag.getValue() == 1) R.string.rdk else R.string.rdh)
            setMessageRes(if (PrivacyReviewReminderFlag.getValue() == 1) R.string.rdi else R.string.rdf)
            setupDialog {
                positive {
                    // onContinue is passed on to the settings launcher instead of being run here.
                    PrivacySettingsLauncher.open(context, lifecycleOwner, continueAction)
                }
            }
            cancelable = false
            setShowListener { }
            TextSheetDialog(this)
        }.display()
    }
}
