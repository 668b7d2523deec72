/*
 * A scened popup task with priority 100 that shows a tooltip below the given icon view.
 * showWithSource builds the tooltip anchored to the view, with fixed text and a duration of 5000.
 * It gives the dismiss listener the state machine and the action listener this task, reports the
 * tooltip to SheetTracker, and then shows it.
 */
package app.ui

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS539S0100000_12
import kotlin.jvm.internal.AwS574S0100000_12

@ScenedPopupTag("user_detail_notification_setting_guide")
class NotificationSettingGuide(private val view: TuxIconView, private val user: User, popupContext: PopupContext3) : ScenedPopupTask(popupContext) {

    override val priority: Int = 100

    override fun showWithSource(request: PopupRequest, request2: PopupStateMachine) {
        val builder = TooltipBuilder2(view.context)
        with(builder) {
            config.anchor = view
            setText(R.string.t9_)
            config.position = PopupPosition4.BOTTOM
            setOnDismissListener(AwS574S0100000_12(request2, 853))
            setActionListener(AwS539S0100000_12(this@NotificationSettingGuide, 1715))
            config.duration = 5000L
        }
        val tooltip = builder.build()
        SheetTracker.report(tooltip, "100008")
        tooltip.show()
    }
}
