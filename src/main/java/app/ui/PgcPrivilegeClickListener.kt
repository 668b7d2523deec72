/*
 * Handles taps on the subscribe control of the PGC privilege detail page, and every tap first
 * posts a PrivilegeEvent. In preview mode a tap only shows a toast. When both the video-list
 * setting and the host flag are on, the fragment handles the tap itself. Otherwise this listener
 * marks the click pending, reports it, sends the anchor to subscription settings or opens the
 * subscribe panel for viewers, and dismisses popup pages for viewers.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.livesdk.comp.api.subscription.setting.PrivilegePageVideoListSetting
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment
import com.bytedance.android.livesdkapi.host.IHostSubscription
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.tiktok.lite.R
import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse

class PgcPrivilegeClickListener(
    fragment: SubscriptionPrivilegeDetailFragment,
    private val data: PGCGetSubPrivilegeDetailResponse.Data
) : View.OnClickListener {

    /**
     * The fragment is stored as the base fragment type, so only members declared on
     * AbsPrivilegeDetailBaseFragment are used here.
     */
    private val fragment: AbsPrivilegeDetailBaseFragment = fragment

    override fun onClick(view: View) {
        EventBus2.post(PrivilegeEvent())

        val privilegeEntryInfo = fragment.privilegeEntryInfo

        if (privilegeEntryInfo != null && privilegeEntryInfo.isPreviewMode()) {
            ToastUtils.show(R.string.t8m)
        } else {
            if (PrivilegePageVideoListSetting.isEnabled() &&
                ServiceLocator26.getService(IHostSubscription::class.java).isPrivilegeVideoListEnabled()) {
                fragment.handleSubscribeClick(data)
            } else {
                fragment.pendingClick = true
                // isAnchor may be null, and only an explicit true skips the report.
                if (fragment.isAnchor != true) {
                    fragment.reportSubscribeClick()
                }

                // Fills the anchor id from the room owner only while it is still empty, and writes
                // an empty string if the owner or its secUid is missing.
                if (fragment.anchorSecUid.isEmpty() && fragment.room != null) {
                    val secUid = fragment.room?.owner?.secUid ?: ""
                    fragment.anchorSecUid = secUid
                }

                // The anchor is sent to the subscription settings page instead
                if (fragment.isCurrentUserAnchor()) {
                    var uri = UriProtector.parse("sslocal://webcast_subscribe/settings?enter_from=native_privilege_page")
                    uri = uri
                        .buildUpon()
                        .appendQueryParameter("enter_from", "native_privilege_page")
                        .build()

                    ServiceLocator26.getService(IActionHandlerService::class.java)
                        .handle(fragment.context, uri.toString())
                } else {
                    // With no entry info the previous page is null, which differs from
                    // package_page_new, so the panel opens.
                    if (fragment.privilegeEntryInfo?.previousPage != "package_page_new") {
                        fragment.openSubscribePanel(data)
                    }
                }

                if (fragment.pageStyle == PageDisplayMode.POPUP && !fragment.isCurrentUserAnchor()) {
                    fragment.onDismiss.invoke()
                }
            }
        }
    }
}
