/*
 * Handles a tap on the live-take video entry of the post-category sheet. It logs the click and
 * builds record-page parameters, including a live-take flag and its own enter method. It then
 * either hands them to a record flow already in place or opens the record page through a deep
 * link.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.livesdk.comp.api.subscription.event.OpenNewRecordPage
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.newpost.view.fragment.SubSpacePostCategoryFragment
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector

class CategoryLiveVideoClickListener(
    val fragment: SubSpacePostCategoryFragment,
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        SubSpaceTrackerA.logClick("video", fragment.pageTag)
        val data = MapBuilders.mapOfPairs(
            Pair("type", "sub_only_video"),
            Pair("need_mob_shoot", "1"),
            Pair("enter_method", "sub_space_post_category_live"),
            Pair("sub_space_post_category_live_take", "1"),
        )
        // From the live take page, the host activity is finished and the parameters are posted
        // in-process. Otherwise each entry becomes a query parameter, such as type=sub_only_video,
        // before the handler opens the link.
        if (fragment.entryPage == "live_take_page") {
            fragment.activity?.finish()
            EventBus10.getInstance().post(ShootEvent2(0))
            DataChannelGlobal.instance.post(OpenNewRecordPage::class.java, data)
        } else {
            var uriBuilder = UriProtector.parse("aweme://openRecord").buildUpon()
            for ((key, value) in data) {
                uriBuilder = uriBuilder.appendQueryParameter(key, value)
            }
            val uri = uriBuilder.build()
            ServiceLocatorAdapter20.getService(IActionHandlerService::class.java).handle(fragment.context, uri)
            fragment.dismissAllowingStateLoss()
        }
    }
}
