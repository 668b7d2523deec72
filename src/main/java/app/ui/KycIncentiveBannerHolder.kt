/*
 * Shows the "kyc_incentive_001" activity from the adapter's diamond list inside this holder's
 * view, or hides the view when that activity is missing. Child holders are cached by activity id,
 * so each bind reuses the same child and rebinds it with the latest data.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R

class KycIncentiveBannerHolder(
    private val container: ViewGroup
) : ActivityDetailBaseHolder(R.layout.gnx, container) {
    private val holders: MutableMap<String, ActivityDetailViewHolder> = mutableMapOf()

    override fun bind(adapter: RechargeListAdapter) {
        val kycActivityDetail = adapter.state.diamondList?.extra?.activityInfo?.activityList?.firstOrNull { it.activityId == "kyc_incentive_001" }
        if (kycActivityDetail != null) {
            val holder = holders[kycActivityDetail.activityId] ?: when (kycActivityDetail.activityId) {
                "kyc_incentive_001" -> {
                    ActivityRewardViewHolder(container)
                }
                else -> {
                    null
                }
            }
            if (holder == null) {
                itemView.hide()
            } else {
                holders[kycActivityDetail.activityId] = holder
                itemView.visibility = View.VISIBLE
                (itemView as ViewGroup).removeAllViews()
                (itemView as ViewGroup).addView(holder.itemView)
                holder.bind(kycActivityDetail)
            }
        } else {
            itemView.hide()
        }
    }
}
