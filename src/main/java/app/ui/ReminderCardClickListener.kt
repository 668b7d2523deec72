/*
 * Handles a debounced tap on an inline message reminder card by sending a "click btn"
 * interact-reach message through the vibe feed view model, tagged with a group or single reach
 * type and with enter_type, enter_method and a fixed enter_from of shared_feed.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.vibefeed.feed.viewmodel.VibeFeedConsumeViewModel
import kotlin.jvm.internal.AwS365S0200000_6
import kotlin.jvm.internal.AwS546S0100000_19
import org.json.JSONObject

class ReminderCardClickListener(
    val isGroup: Boolean,
    val extra: JSONObject?,
    val viewModel: VibeFeedConsumeViewModel,
    val button: TuxButton,
    val textLayout: TextLayoutHelper
) : DebouncedClickListener9(300L) {

    override fun onDebouncedClick(view: View?) {
        // A null view is ignored, so no message is sent.
        if (view != null) {
            val reachType: ReachType = if (isGroup) ReachType.REACH_TYPE_GROUP_INLINE_MSG_REMINDER_CARD else ReachType.REACH_TYPE_INLINE_MSG_REMINDER_CARD
            var optString = ""
            if (extra == null) {
                optString = ""
            } else {
                optString = extra.optString("enter_type")
            }
            // A null extra or a missing key yields an empty string rather than null, so every
            // value in the map is a non-null String.
            val optString2: String = extra?.optString("enter_method") ?: ""
            val mutableMapOf: MutableMap<String, String> = MapUtils.mutableMapOf(
                Pair("enter_type", optString),
                Pair("enter_method", optString2),
                Pair("enter_from", "shared_feed")
            )
            viewModel.sendInteractReachMsg(
                "click btn",
                reachType,
                mutableMapOf,
                AwS546S0100000_19(button, 2462),
                AwS365S0200000_6(textLayout, button, 84),
                AwS546S0100000_19(button, 2463)
            )
        }
    }
}
