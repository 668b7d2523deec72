/*
 * Sends the privilege intro slide event when a drag starts on the list, flagging which of the
 * first three summaries from fragment.viewModel carries the fragment's package id.
 * fragment.updatePriceTip and then appendEventParams receive the event before the three flags are
 * written, so those calls see it without the price fields.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.chatroom.api.SubPackageSummary
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment

class PrivilegeSlideListener(val fragment: SubscriptionPrivilegeDetailFragment) :
    RecyclerScrollListener3() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only state 1, RecyclerView's dragging state, reaches the reporting code; every other
        // state returns at once.
        if (newState != 1) {
            return
        }

        val packageSummaries: List<SubPackageSummary> = fragment.viewModel.buildPackageSummaries()
        val firstItem = packageSummaries.getOrNull(0)?.id
        val isFirst = firstItem == fragment.packageId

        val secondItem = packageSummaries.getOrNull(1)?.id
        val isSecond = secondItem == fragment.packageId

        val thirdItem = packageSummaries.getOrNull(2)?.id
        val isThird = thirdItem == fragment.packageId

        val firstStr = if (isFirst) "1" else "0"
        // The second and third flags fall back to "null" only when at most one summary exists;
        // with exactly two summaries the absent third reads "0".
        val secondStr = when {
            isSecond -> "1"
            packageSummaries.size > 1 -> "0"
            else -> "null"
        }
        val thirdStr = when {
            isThird -> "1"
            packageSummaries.size > 1 -> "0"
            else -> "null"
        }

        val event = EventFactory.createEvent("livesdk_subscribe_privilege_intro_slide")
        fragment.updatePriceTip(event)
        fragment.appendEventParams(event)
        event.putValue(firstStr, "is_first_price")
        event.putValue(secondStr, "is_second_price")
        event.putValue(thirdStr, "is_third_price")
        event.send()
    }
}
