/*
 * Builds the router inputs for an ad click: a click payload tagged by the numeric click source, a
 * router context, and from those either a route model or web parameters. An AdRouterHelper
 * instance only carries context, aweme and model. All logic sits in companion functions that take
 * the helper as an argument. Both builders return null when the helper has no model, and each call
 * reads the aweme's raw ad again.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.ugc.aweme.rich.model.GMTBaseModel
import com.ss.android.ugc.aweme.cct.IOpenCCTUtils
import com.ss.android.ugc.aweme.commercialize.utils.crouter.CRouterMainService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class AdRouterHelper(val context: Context, val aweme: Aweme?, val model: GMTBaseModel?) {
    companion object {
        /**
         * Maps clickFrom to a scene tag, e.g. 64 gives fyp_avatar. Any code not listed gets an
         * empty tag, but clickFrom itself is still kept in the payload. logExtra is stored as
         * lpRefer, and the builders below pass an empty string for it.
         */
        fun transformClickFromToRouterScene(clickFrom: Int, logExtra: String, businessTrackClick: String): CRouterClickPayload {
            val scene = when (clickFrom) {
                2 -> "fyp_cta"
                64 -> "fyp_avatar"
                69 -> "fyp_organic_anchor"
                1000 -> "all_jsb"
                39 -> "fyp_name"
                40 -> "fyp_slide"
                else -> {
                    "transformClickFromToRouterScene() this scene's clickFrom = $clickFrom is wrong,please check!!!"
                    ""
                }
            }
            return CRouterClickPayload(
                tag = scene,
                lpRefer = logExtra,
                businessTrackClick = businessTrackClick,
                clickFrom = clickFrom
            )
        }

        /**
         * A null aweme yields an empty aid; ad and model are passed through as given.
         */
        fun createContext(context: Context, aweme: Aweme?, ad: AwemeRawAd?, model: GMTBaseModel?): CRouterContext {
            return CRouterContext(
                context,
                aweme?.aid ?: "",
                aweme,
                ad,
                model
            )
        }

        fun createRouteEvent(helper: AdRouterHelper, clickFrom: Int, businessTrackClick: String): CRouterModel? {
            return helper.model?.let {
                // isCct is true only when the CCT service is present and reports that the raw ad's
                // webUrl can be opened; a missing service counts as false.
                val isCct = pluggableSpi(IOpenCCTUtils::class.java)
                    ?.canOpenCct(helper.aweme?.awemeRawAd?.webUrl) == true
                CRouterModelFactory.create(
                    it,
                    transformClickFromToRouterScene(clickFrom, "", businessTrackClick),
                    createContext(helper.context, helper.aweme, helper.aweme?.awemeRawAd, helper.model),
                    isCct
                )
            }
        }

        fun createWebParams(helper: AdRouterHelper, clickFrom: Int, businessTrackClick: String): CRouterWebParams? {
            return helper.model?.let {
                val routerContext = createContext(helper.context, helper.aweme, helper.aweme?.awemeRawAd, helper.model)
                val payload = transformClickFromToRouterScene(clickFrom, "", businessTrackClick)
                val delegate = CRouterMainService.getMainDelegate()
                val delegateParams = CRouterDelegateParams(
                    delegate.quickActionCount,
                    delegate.routerConfig,
                    delegate.maxRetryCount)
                // Web parameters need the model's webUrl. Without it the result is null, even
                // though the context, payload and delegate values were already built.
                if (it.webUrl != null) CRouterWebParams(
                    routerContext,
                    payload,
                    delegateParams,
                    it.webUrl,
                    it.shouldWebUrlJumpThirdApp
                ) else null
            }
        }
    }
}
