/*
 * Composable four-argument lambda that picks one passkey screen from the state argument and feeds
 * it callbacks bound to the activity and shareResult. Each of the four branches opens a group with
 * its own key, builds its callbacks through the composer's remembered slots, renders one screen
 * and closes the group. Start and end calls must stay paired in every path. Callbacks that capture
 * the activity are rebuilt when the composer reports the activity changed or the slot is empty.
 * Callbacks that capture only shareResult are created once and reused. Any state outside the four
 * handled values closes an empty group and throws.
 */
package app.ui

import com.ss.android.ugc.aweme.account.passwordless.leaked.LeakedGoPasswordlessActivity
import kotlin.jvm.internal.AwS451S0200000_23
import kotlin.jvm.internal.AwS550S0100000_23

class LeakedGoPasswordlessContent(
    val activity: LeakedGoPasswordlessActivity,
    val message: String,
    val shareResult: MutableValueHolder<ShareResult7>
) : ArityLambda(4), FourArgCallback {

    override fun invoke(ignored: Any?, state: Any?, composerArg: Any?, changed: Any?): Any? {
        // Only the state and composer arguments are read, and the first and last arguments are not
        // used.
        val ui = composerArg as UiComposer

        when (state) {
            ViewState.Pending -> {
                ui.startGroup(433971566)

                // Cached callbacks are rebuilt only when the activity changed or nothing is cached yet
                ui.startGroup(5004770)
                val activityChanged = ui.hasChanged(activity)
                var openPicker = ui.rememberedValue()
                if (activityChanged || openPicker === UiComposerCompanion.EMPTY) {
                    openPicker = AwS550S0100000_23(activity, 119)
                    ui.updateRememberedValue(openPicker)
                }
                ui.endGroup()

                ui.startGroup(-1633490746)
                // The activity is checked again for this slot because every remembered slot runs
                // its own change check, so this retry callback gets the new activity as well.
                val activityChangedForRetry = ui.hasChanged(activity)
                var retry = ui.rememberedValue()
                if (activityChangedForRetry || retry === UiComposerCompanion.EMPTY) {
                    retry = AwS451S0200000_23(activity, shareResult, 8)
                    ui.updateRememberedValue(retry)
                }
                ui.endGroup()

                // The first two arguments are the remembered callbacks, cast back to function
                // types, and the last two are fixed flag values.
                PasskeyAuthScreen.PasskeyAuthPage(
                    openPicker as () -> Unit,
                    retry as Function2<*, *, *>,
                    null,
                    ui,
                    0,
                    4
                )
                ui.endGroup()
            }

            ViewState.Failure9 -> {
                ui.startGroup(433984611)

                val hint = activity.hint
                // Both values are read from the activity on every composition of this branch.
                // Reading lazyContent.value forces the lazy value if it has not been computed yet.
                val condition = activity.lazyContent.value

                ui.startGroup(5004770)
                val activityChanged = ui.hasChanged(activity)
                var switchMode = ui.rememberedValue()
                if (activityChanged || switchMode === UiComposerCompanion.EMPTY) {
                    switchMode = AwS550S0100000_23(activity, 120)
                    ui.updateRememberedValue(switchMode)
                }
                ui.endGroup()

                ui.startGroup(5004770)
                // This slot has no hasChanged check, so the callback over shareResult is built
                // only when the slot is empty and is reused after that.
                var retry = ui.rememberedValue()
                if (retry === UiComposerCompanion.EMPTY) {
                    retry = AwS550S0100000_23(shareResult, 121)
                    ui.updateRememberedValue(retry)
                }
                ui.endGroup()

                PasskeyPageScreen.showPasskeyPage(
                    hint, condition, message, switchMode as () -> Unit, retry as () -> Unit, null, ui, 24576, 32
                )
                ui.endGroup()
            }

            ViewState.Cancelled -> {
                ui.startGroup(433995258)

                // In this branch the lazy content, not activity.hint, is the value passed as the
                // dialog's hint.
                val hint = activity.lazyContent.value

                ui.startGroup(5004770)
                val activityChanged = ui.hasChanged(activity)
                var switchMode = ui.rememberedValue()
                if (activityChanged || switchMode === UiComposerCompanion.EMPTY) {
                    switchMode = AwS550S0100000_23(activity, 122)
                    ui.updateRememberedValue(switchMode)
                }
                ui.endGroup()

                ui.startGroup(5004770)
                var retry = ui.rememberedValue()
                if (retry === UiComposerCompanion.EMPTY) {
                    retry = AwS550S0100000_23(shareResult, 123)
                    ui.updateRememberedValue(retry)
                }
                ui.endGroup()

                NoPasskeyScreen.showNoPasskeyDialog(
                    hint, message, switchMode as () -> Unit, retry as () -> Unit, null, ui, 3072, 16
                )
                ui.endGroup()
            }

            ViewState.Success11 -> {
                ui.startGroup(434004620)

                // The retryable flag is passed straight to the prompt along with the message and
                // the cached callback.
                val retryable = activity.retryable

                ui.startGroup(5004770)
                val activityChanged = ui.hasChanged(activity)
                var retry = ui.rememberedValue()
                if (activityChanged || retry === UiComposerCompanion.EMPTY) {
                    retry = AwS550S0100000_23(activity, 124)
                    ui.updateRememberedValue(retry)
                }
                ui.endGroup()

                PasskeyPromptScreen.showPasskeyPrompt(0, ui, message, retry as () -> Unit, retryable)
                ui.endGroup()
            }

            else -> {
                // The empty group keeps start and end calls paired before the exception leaves the
                // composition.
                ui.startGroup(433970720)
                ui.endGroup()
                throw NoWhenBranchException()
            }
        }
        return Unit
    }
}
