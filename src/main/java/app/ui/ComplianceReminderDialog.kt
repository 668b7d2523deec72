/*
 * Composes the reminder alert dialog inside a restart group, with two string resources as its
 * title and content and ComplianceButtonStyles.reminderDialogContent as its content slot. The
 * primary action is a remembered lambda that calls ComposeUtils.Open with the given context.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.tiktok.lite.R

object ComplianceReminderDialog {

    /**
     * Shows the reminder dialog; its primary action is remembered per [context].
     */
    @JvmStatic
    fun showReminderDialog(context: Context, composer: UiComposer, changed: Int) {
        val restartComposer = composer.startRestartGroup(-1494921380)
        // When changed has no bits in mask 6, the context is compared with the previous call: 4 if
        // it changed, 2 if not. (dirty and 3) == 2 then holds only for an unchanged context with
        // bit 0 clear, which is the one case that may skip.
        val dirty = if ((changed and 6) == 0) (if (restartComposer.changedInstance(context)) 4 else 2) or changed else changed
        if ((dirty and 3) == 2 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            val title = StringResources.get(R.string.hhg, restartComposer)
            val content = StringResources.get(R.string.qwk, restartComposer)
            restartComposer.startReplaceGroup(5004770)
            val contextChanged = restartComposer.changedInstance(context)
            var rememberedPrimary = restartComposer.rememberedValue()
            if (contextChanged || rememberedPrimary === UiComposer.Empty) {
                rememberedPrimary = { ComposeUtils.Open(context) }
                restartComposer.updateRememberedValue(rememberedPrimary)
            }
            val onPrimary = rememberedPrimary as () -> Unit
            restartComposer.endGroup(false)
            ComposeUtils.AlertDialog(
                null, title, 0, content, false, false, null, false, null, false,
                null, false, false, null, null, null, null, null,
                onPrimary, null, null, null, null, false,
                ComplianceButtonStyles.reminderDialogContent, restartComposer, 0, 432,
                24576, 16508917
            )
        }
        // The re-run lambda passes changed or 1, which sets bit 0, so the skip test above cannot
        // pass on that call.
        restartComposer.endRestartGroup()?.block = { nextComposer: UiComposer, _: Int ->
            showReminderDialog(context, nextComposer, changed or 1)
        }
    }

}
