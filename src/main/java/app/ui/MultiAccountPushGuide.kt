/*
 * Registers a popup that shows a draggable bottom sheet after an account switch. Its buttons are
 * logged as opening notifications or not. The switch source decides the enter_from and trigger
 * values, and the multi-account experiment flag picks the title, subtitle and button labels.
 * Showing the sheet sends a show event, and each button sends a click event with the same fields
 * plus an action type. Dismissal is reported back to the popup state machine.
 */
package app.ui

import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.notice.api.ab.MultiAccountPopupPanelExp
import com.ss.android.ugc.tiktok.lite.R

@PopupRegistration("open_multi_account_push_guide")
class MultiAccountPushGuide(
    private val activity: HostActivity,
    source: AccountSwitchSource,
    private val accountName: String?,
    private val extraInfo: String,
    private val onConfirm: (() -> Unit)?
) : PopupTask3() {

    override val priority: Int = 100

    /**
     * Only CLOSE_SWITCH_ACCOUNT counts as coming from the personal homepage; every other source
     * reports notification_page.
     */
    private val enterFrom: String = when (source) {
        AccountSwitchSource.CLOSE_SWITCH_ACCOUNT -> "personal_homepage"
        else -> "notification_page"
    }

    /**
     * This when has no else branch, so Kotlin requires it to cover every source value; a new value
     * will not compile until it gets a trigger string here.
     */
    private val trigger: String = when (source) {
        AccountSwitchSource.CLOSE_SWITCH_ACCOUNT -> "close_switch_account"
        AccountSwitchSource.CONSUME_AFTER_SWITCH_FROM_PUSH -> "consume_after_switch_from_push"
        AccountSwitchSource.CONSUME_AND_SWITCH_WITHIN_1_DAY -> "consume_and_switch_within_1_day"
    }

    /**
     * Fixed when the popup is built and sent with every event, while show reads the flag again to
     * pick its texts.
     */
    private val popupType: String = if (MultiAccountPopupPanelExp.meta?.defaultSettingsOn == true) "default_on" else "default_off"

    override fun show(request: PopupRequest, stateMachine: PopupStateMachine) {
        val isDefaultSettingsOn = MultiAccountPopupPanelExp.meta?.defaultSettingsOn == true
        val builder = IntroSheetBuilder().apply {
            header = IconDrawableBuilder().apply {
                width = 52.px
                height = 52.px
                iconRes = R.raw.icon_bell
                tintAttr = R.attr.a0r
            }
            style = 3
            title = if (isDefaultSettingsOn) {
                activity.getString(R.string.l6n)
            } else {
                activity.getString(R.string.l6o)
            }
            draggable = true
            val cellSubtitle =
                if (isDefaultSettingsOn) {
                    // A missing account name is filled in as an empty string.
                    activity.getString(R.string.l6g, this@MultiAccountPushGuide.accountName ?: "")
                } else {
                    activity.getString(R.string.l6h, this@MultiAccountPushGuide.accountName ?: "")
                }
            cells(
                ActionItem5(cellSubtitle, showRadio = true),
                ActionItem5(activity.getString(R.string.l6i), showRadio = true)
            )
            // The primary action logs which notification option was offered and then runs
            // onConfirm, which may be null; the secondary action only logs.
            primaryButton(
                if (isDefaultSettingsOn) activity.getString(R.string.l6j) else activity.getString(R.string.l6l)
            ) {
                trackClick(if (isDefaultSettingsOn) "open_all_notification" else "open_personal_notification")
                onConfirm?.invoke()
            }
            secondaryButton(
                if (isDefaultSettingsOn) activity.getString(R.string.l6k) else activity.getString(R.string.l6m)
            ) {
                trackClick("not_open")
            }
        }.build()

        val sheet: TuxSheet = builder.sheet
        // Reporting dismissal lets the state machine move on once the user closes the sheet.
        sheet.dismissListener = {
            stateMachine.notifyDismissed()
        }
        sheet.show(activity.supportFragmentManager, "multi-account-notification-panel")

        // The show event is sent right after the sheet is requested, carrying the same enter_from,
        // trigger and popup_type as the click events.
        EventTracker43.trackEventAll(
            "multi_account_push_popup_show",
            mutableMapOf(
                "enter_from" to enterFrom,
                "trigger" to trigger,
                "popup_type" to popupType
            )
        )
    }

    private fun trackClick(actionType: String) {
        EventTracker43.trackEventAll(
            "multi_account_push_popup_click",
            mutableMapOf(
                "enter_from" to enterFrom,
                "trigger" to trigger,
                "popup_type" to popupType,
                "action_type" to actionType
            )
        )
    }

    override fun createResult() = PopupRequest(activity, activity, null)
}
