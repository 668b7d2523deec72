/*
 * Handles a tap on the campaign share icon in two stages. First it logs a click event built from
 * the fragment's current response and entry data. Then it rebuilds share fields from the same
 * response and the logged-in user. It parses the share card's content into a template and hands a
 * package carrying that template task to the share service.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageEventParcel
import com.ss.android.ugc.aweme.im.message.template.service.SendMessageTemplateTask
import com.ss.android.ugc.aweme.poi.content.poicampaign.PoiCampaignShareModel
import com.ss.android.ugc.aweme.poi.content.poicampaign.PoiCampaignSharePackage
import com.ss.android.ugc.aweme.poi.content.poicampaign.mainpage.PoiCampaignMainFragment
import com.ss.android.ugc.aweme.sharer.model.SharePackage

class PoiCampaignShareClickListener(
    private val fragment: PoiCampaignMainFragment,
    private val isSystemPrecise: String,
    private val enableLocation: String,
) : BaseClickListener() {
    override fun onClick(v: View) {
        // A null response or data leaves the derived values null instead of stopping the click.
        val myMomentsResponse = fragment.vm.state.response.value
        val entity = myMomentsResponse?.data

        val enterFrom = fragment.enterFrom.value
        val fromUserID = fragment.ucodeId
        val isPoiPublishNewUser = entity?.userType
        val eventParams = EventMapBuilder()
        eventParams.appendParam("enter_from", enterFrom)
        eventParams.appendParam("enter_method", "left_share_icon")
        eventParams.appendParam("from_user_id", fromUserID)
        eventParams.appendParam("share_method", "normal_share")
        // User type may be null here; it is passed to the builder as is.
        eventParams.appendIntParam(isPoiPublishNewUser, "is_poi_publish_new_user")
        eventParams.appendParam("current_page", "my_year_campaign_landing_page")
        // Common tracking fields are appended after the page-specific ones and before the event is
        // sent.
        MyMomentsTrackingUtils.appendCommonParams(eventParams)
        // The click event is sent before any share check, so it is logged even when no share
        // follows.
        MyMomentsTrackingUtils.sendEvent(fragment, "ttls_my_year_campaign_share_click", eventParams.paramsMap)

        // Reads the response again for the share payload, separately from the tracking values
        // above.
        val currentDate = fragment.vm.state.response.value
        val myMomentsEntity = currentDate?.data

        val activity = fragment.activity

        // Id of the logged-in user, empty when nobody is logged in
        val userService = IAccountService::class.java.pluggableSpi()?.userService()
        val curUserId = if (userService != null && userService.isLogin()) {
            userService.getCurUserId()
        } else {
            ""
        }

        // The share uses fixed entry values and the logged-in user's id, unlike the tracking
        // event, which uses the fragment's entry source and ucodeId.
        val items = PoiCampaignShareModelItems(
            contentPB = myMomentsEntity?.shareInfo?.shareCard?.contentPb,
            enterFrom = "my_year_campaign",
            enterMethod = "left_share_icon",
            fromUserID = curUserId,
            isSystemPrecise = isSystemPrecise,
            isPoiPublishNewUser = myMomentsEntity?.userType,
            enableLocation = enableLocation,
            shortURL = myMomentsEntity?.shareInfo?.shareCard?.shortUrl,
            desc = myMomentsEntity?.shareInfo?.description,
        )

        val model = PoiCampaignShareModel(items = items)
        // Sharing stops silently when there is no activity, when the share card has no content, or
        // when the content does not parse into a template.
        activity?.let {
            model.items.contentPB?.let { contentPb ->
                TemplateCardParser.parseTemplate(2000, contentPb)?.let { baseTemplate ->
                    val parcel = SendMessageEventParcel(model.items.enterFrom)
                    // The template task travels with the share info, so the share service sends
                    // the parsed card under this event name.
                    val task = SendMessageTemplateTask("ttls_annual_event_user_track", baseTemplate, parcel)
                    val shareInfo = PoiCampaignShareInfoBuilder(model).build().also { shareInfo ->
                        shareInfo.templateTask = task
                    }
                    // The share listener tags results with the same event name as the template
                    // task.
                    ShareServiceHolder.service.share(
                        pack = PoiCampaignSharePackage(shareInfo),
                        activity = activity,
                        listener = ShareEventListener("ttls_annual_event_user_track", SharePackage::class),
                    )
                }
            }
        }
    }
}
