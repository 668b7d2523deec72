/*
 * Handles a tap on the video entry of the post-category sheet. It logs the click and builds
 * record-page parameters. From the live take page it finishes the activity and posts them
 * in-process. Otherwise it opens the openRecord deep link and dismisses the sheet.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.livesdk.comp.api.subscription.event.OpenNewRecordPage
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.newpost.view.fragment.SubSpacePostCategoryFragment
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector

class CategoryVideoClickListener(val fragment: SubSpacePostCategoryFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        SubSpaceTrackerB.logClick("video", fragment.pageTag)
        val data = MapBuilders.mapOfPairs(Pair("type", "sub_only_video"), Pair("enter_method", "sub_space_post_category"), Pair("need_mob_shoot", "1"))
        
        if (fragment.entryPage == "live_take_page") {
            fragment.activity?.finish()
            EventBus10.getInstance().post(ShootEvent2(0))
            DataChannelGlobal.instance.post(OpenNewRecordPage::class.java, data)
        } else {
            // Each map entry is appended in turn, so the link carries type, enter_method and
            // need_mob_shoot as query parameters.
            var uriBuilder = UriProtector.parse("aweme://openRecord").buildUpon()
            for ((key, value) in data) {
                uriBuilder = uriBuilder.appendQueryParameter(key, value)
            }
            val build = uriBuilder.build()
            ServiceLocatorAdapter20.getService(IActionHandlerService::class.java).handle(fragment.context, build)
            fragment.dismissAllowingStateLoss()
        }
    }
}
