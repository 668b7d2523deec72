/*
 * Routes Anole interaction events to the feed and commerce abilities of a
 * CommerceInteractionComponent. handleSwipe moves the view pager and can post a delete event.
 * handleJsbEvent switches on the scenario to handle not-interested swipes, disclaimers, feedback
 * reports, anchor clicks, component visibility and pid updates. After that switch, homepage_hot
 * ttplus_card events other than sendFCPClickEvent are also forwarded to the component's
 * awemeActionListener.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.api.component.interaction.CommerceInteractionComponent
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentBusinessAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.commercialize.model.AutoData
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import org.json.JSONObject

object CommerceInteractionHandler {

    private val handlerConfig: List<AnoleCtrlHandlerConfig> by lazy {
        listOf(
            AnoleArbitrator(true).getHandlerConfig(),
            HotSearchCommerceLiveOrder().getAnole2LiveOrderHandlerConfig(),
            OnePlusNOrder().getHandlerConfig()
        )
    }

    /**
     * Pages first, then reports. Only TO_TOP and TO_BOTTOM move the pager, and a dislike payload
     * also posts a DeleteAwemeEvent tagged "FUNCTION_FROM_NOT_INTERESTED", with the source
     * defaulting to "homepage_hot".
     */
    fun handleSwipe(component: CommerceInteractionComponent, swipeEventPayload: AnoleSwipeEventPayload) {
        when(swipeEventPayload.direction) {
            AnoleTipPosition.TO_TOP -> {
                component.viewPagerAbility?.moveToTop()
            }
            AnoleTipPosition.TO_BOTTOM -> {
                component.viewPagerAbility?.moveToBottom()
            }
        }
        if (swipeEventPayload.dislike) {
            val aweme = (component.aidParam?.currentItemParam as VideoItemParams) .aweme
            val source = swipeEventPayload.source ?: "homepage_hot"
            EventBus2.post(DeleteAwemeEvent(source, "FUNCTION_FROM_NOT_INTERESTED", swipeEventPayload.scene, aweme))
        }
    }

    fun handleJsbEvent(component: CommerceInteractionComponent, event: AnoleJsbEvent, adPayload: AdPayload2?) {
        val params = event.params
        when (event.scenario) {
            "adNotInterested" -> {
                // Only the homepage_hot gallery card gets the gallery values and a log line; every
                // other business and scene pair falls back to the psa card values with
                // "general_search". Both paths swipe to top.
                if (event.business == "homepage_hot" && event.scene == "gallery_card") {
                    CommentLogger.logInfo("CommerceInteractionComponentEx",
                        "[handleAnoleCommonJSBDataEvent] gallery_ads, scenario=AD_NOT_INTERESTED")
                    handleSwipe(component, AnoleSwipeEventPayload(AnoleTipPosition.TO_TOP,
                        "gallery_card_not_interested", "homepage_hot"))
                } else {
                    handleSwipe(component, AnoleSwipeEventPayload(AnoleTipPosition.TO_TOP,
                        "psa_card_not_interested", "general_search"))
                }
            }
            "openAutoDisclaimer" -> {
                // A null params string skips the disclaimer. Missing keys read as empty strings,
                // or 0 for disclaimerType, through the opt getters.
                params?.let {
                    val jsonObject = JSONObject(params)
                    val disclaimerParams = AutoDisclaimerParams2(
                        jsonObject.optString("pid"),
                        jsonObject.optInt("disclaimerType"),
                        AutoData(jsonObject.optString("text"),
                            null,
                            jsonObject.optString("imageUrl"),
                            jsonObject.optString("webUrl"),
                            jsonObject.optString("openUrl")
                        ),
                        1
                    )
                    component.autoADAbility?.handleAutoAd(disclaimerParams)
                }
            }
            "sendFCPClickEvent" -> {
                // Since && binds tighter than ||, this accepts exactly two pairs: homepage_hot
                // with gallery_card and homepage_hot with ttplus_card.
                if (event.business == "homepage_hot" && event.scene == "gallery_card" ||
                    event.business == "homepage_hot" && event.scene == "ttplus_card") {
                    params?.let {
                        val jsonObject = JSONObject(params)
                        val aid = jsonObject.optString("aid")
                        try {
                            // A failure while reading positiveAction lands in the catch below,
                            // which logs it, so no feedback is reported for that event.
                            val hasFilled = JSONObjectProtectorUtils.getBoolean(jsonObject, "positiveAction")
                            CommentLogger.logWarning("CommerceInteractionComponentEx", "[sendFCPClickEvent] aid=$aid, " +
                                    "positiveAction=$hasFilled")
                            val awemeService = ServiceManager.get().getService(IAwemeService::class.java)
                            val aweme = awemeService.getAwemeById(aid)
                            aweme?.let {
                                // The report passes the inverse of positiveAction, so true sends
                                // false. Nothing is reported when no aweme is found for the aid.
                                CardInsertTracker.reportFeedback(aweme, "homepage_hot", !hasFilled)
                            }
                        } catch (e: Exception) {
                            CommentLogger.logWarning("CommerceInteractionComponentEx", "[sendFCPClickEvent]" +
                                    " positiveAction is null.")
                        }
                    }
                }
            }
            "ec_single_anchor_did_click" -> {
                // The click is forwarded only when the component has a context, the ad payload has
                // a content view and the anchor service resolves; otherwise the event does
                // nothing.
                val context: Context? = component.context
                val contentView: View? = adPayload?.contentView
                if (context != null && contentView != null) {
                    val anchorService: IECommerceAnchorService? = pluggableSpi(IECommerceAnchorService::class.java)
                    if (anchorService != null) {
                        val aweme = (component.aidParam?.currentItemParam as VideoItemParams).aweme
                        val componentModel: AnoleComponentModel? = adPayload?.anoleComponentModel()
                        val pageInfo = component.interactionContext.pageInfo
                        anchorService.onSingleAnchorClick(context, aweme, componentModel, pageInfo?.enterFrom, contentView)
                    }
                }
            }
            "updateBusinessComponentVisible" -> run update@{
                if (!params.isNullOrEmpty()) {
                    val toShowComponentModelList = ArrayList<AnoleComponentBusinessAppearModel>()
                    val toHideComponentModelList = ArrayList<AnoleComponentBusinessAppearModel>()
                    try {
                        val componentAppearModel = JsonUtils11.getInstance().fromJson(
                            params, AnoleComponentAppearModel::class.java)
                        componentAppearModel ?: return@update
                        val toShowModels = componentAppearModel.showBusinessComponents
                        val toHideModels = componentAppearModel.hideBusinessComponents
                        // Exits when both lists are null or empty, so an appear model with nothing
                        // to show or hide changes no visibility and does not set the visibility
                        // flag.
                        if (toShowModels.isNullOrEmpty() && toHideModels.isNullOrEmpty()) return@update
                        if (toShowModels?.isNotEmpty() == true) toShowComponentModelList.addAll(toShowModels)
                        if (toHideModels?.isNotEmpty() == true) toHideComponentModelList.addAll(toHideModels)
                    } catch (throwable: Throwable) {}

                    // This check also covers a parse that threw, because the lists are filled only
                    // after parsing succeeds and stay empty otherwise.
                    if (toHideComponentModelList.isEmpty() && toShowComponentModelList.isEmpty()) return@update
                    val appearModel = AnoleBusinessAppearModel(
                        toShowComponentModelList, toHideComponentModelList)
                    AnoleComponentHelper.applyBusinessComponentVisibility(component, appearModel)
                }
            }
            "currentFeIndex" -> {
                // A null params string leaves pid untouched; otherwise the parsed pid is written
                // only when the component has a pidAbility.
                params?.let {
                    val jsonObject = JSONObject(params)
                    jsonObject.optString("pid")?.let {
                        component.pidAbility?.pid = it
                    }
                }
            }

        }
        /**
         * jsb打开自定义端能力
         */
        if (event.business == "homepage_hot" && event.scene == "ttplus_card" && event.scenario != "sendFCPClickEvent") {
            // This runs for every scenario, including ones the when does not handle, and passes
            // the raw params string with a callback wrapping the component.
            val videoHandler = component.awemeActionListener
            videoHandler?.let {
                val currentAweme = (component.aidParam?.currentItemParam as VideoItemParams).aweme
                videoHandler.handleAweme(component.context, currentAweme, event.scenario, event.params, InteractionJsbCallback(component))
            }
        }
    }

}
