/*
 * A no-argument callback that, when invoked, reports a banner show for the privilege detail
 * fragment. It then moves two views down by 50 dp: the fragment's empty view and the view with id
 * egx in the parent fragment's layout.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment
import com.ss.android.ugc.tiktok.lite.R
import webcast.api.sub.GetSubPrivilegeDetailResponse

class PrivilegeDetailMarginLambda(
    private val fragment: SubscriptionPrivilegeDetailFragment,
    private val data: GetSubPrivilegeDetailResponse.Data,
) : () -> Unit {
    override fun invoke() {
        SubscribeBannerReporter.reportBannerShow(
            subState = fragment.getSubscribeState(),
            itemId = fragment.itemId,
            eventCode = data.banner?.id?.toString() ?: ""
        )
        // A view that is absent is skipped, but a present view whose layout params are not
        // MarginLayoutParams makes the cast throw.
        fragment.getEmptyView()?.let { view ->
            (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = DisplayUtils.dpToPx(50F).toInt()
                ViewCompatHelper.setLayoutParams(view, this)
            }
        }
        fragment.parentFragment?.view?.findViewById<View>(R.id.egx)?.let { view ->
            (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = DisplayUtils.dpToPx(50F).toInt()
                ViewCompatHelper.setLayoutParams(view, this)
            }
        }
    }
}
