/*
 * Handles the reply to the live product request that LiveShoppingAdManager enqueues. A transport
 * failure, an unsuccessful result, null data or a non-empty componentFailReason all go to
 * owner.reportFailure. On success it logs the request duration and then takes one of two paths. It
 * either hands frontendExtraData to owner.fillAdLiveJson, or it parses anchorInfo and puts that
 * anchor first in the aweme's anchors. Along the way it reads the owner's shared requestTime,
 * aweme and bound state.
 */
package app.ui

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.LiveAdCardModel
import com.ss.android.ugc.aweme.feed.model.setAnchorLiveDataBindSuccess
import org.json.JSONObject

class LiveAdCardCallback(
    val owner: LiveShoppingAdManager,
    val requestRefer: String?
) : NetworkCallback<LiveAdCardModel> {

    /**
     * Transport errors get the same generic reason as an unsuccessful or empty result.
     */
    override fun onFailure(call: ApiCall<LiveAdCardModel>, throwable: Throwable) {
        owner.reportFailure("app_tech_problem", requestRefer)
    }

    override fun onResponse(
        call: ApiCall<LiveAdCardModel>,
        result: ApiResult<LiveAdCardModel>
    ) {
        // The early return inside the if expression means model is only ever assigned from a
        // successful result.
        val model = if (!result.isSuccessful) {
            owner.reportFailure("app_tech_problem", requestRefer)
            return
        } else {
            result.data
        }
        if (model == null) {
            owner.reportFailure("app_tech_problem", requestRefer)
            return
        }

        // A null or empty reason counts as success; any other text is forwarded unchanged as the
        // failure reason.
        if (model?.componentFailReason.isNullOrEmpty()) {
            val adCardModel = model?.frontendExtraData
            if (adCardModel != null) {
                try {
                    val obj = JSONObject()
                    // Elapsed time since the owner stamped requestTime, e.g. requestTime 1000 and
                    // now 1350 gives duration 350. Tracking errors are swallowed so they never
                    // block binding.
                    obj.putOpt("duration", System.currentTimeMillis() - owner.requestTime)
                    obj.putOpt("component_type", owner.awemeRawAd?.componentType)
                    EventTracker.trackText2ImageJson("ad_live_card_request", obj)
                } catch (e: Exception) {
                }

                // Component type 5 requested with request_from_anole skips anchor binding; the
                // extra data is serialized under frontendExtraData and passed on instead.
                if (owner.aweme?.awemeRawAd?.componentType == 5 && requestRefer == "request_from_anole") {
                    val json = JSONObject()
                    json.put("frontendExtraData", JsonParser.toJson(adCardModel))
                    owner.fillAdLiveJson(json)
                } else if (
                    owner.aweme?.let {
                        AdUtils.isLiveAdValid(it, requestRefer)
                    } == true
                ) {

                    // A bound owner at response time marks the bind as failed and reports
                    // load_timeout instead of inserting the anchor.
                    if (owner.bound) {
                        owner.aweme?.setAnchorLiveDataBindSuccess(false)
                        owner.reportShowFail("load_timeout")
                    } else {
                        try {
                            // Any throwable from parsing or insertion is swallowed, leaving the
                            // bind flag unchanged; a null anchorInfo also leaves it unset.
                            val re = model.componentData?.anchorInfo
                            if (re != null) {

                                val deserializeData = GsonHolder.getInstance()
                                    .fromJson(re, object : TypeToken<AnchorCommonStruct>() {}.type)
                                    as AnchorCommonStruct

                                // Put the live anchor in front of the existing anchors
                                owner.aweme?.let {
                                    val oldAnchors = it.anchors

                                    val newAnchors = if (oldAnchors != null) {
                                        // The existing list is changed in place and then
                                        // reassigned; with no list, a new one-element list is
                                        // created.
                                        oldAnchors.add(0, deserializeData)
                                        oldAnchors
                                    } else {
                                        mutableListOf(deserializeData)
                                    }
                                    it.anchors = newAnchors
                                }

                                owner.aweme?.setAnchorLiveDataBindSuccess(true)
                                Log.d(
                                    "CommerceLiveShoppingManager",
                                    "handleResponse anchor type, data back and ,anchorLiveDataBindSuccess = true"
                                )
                            }
                        } catch (e: Throwable) {}
                    }
                }
            } else {
                // Success without frontendExtraData is reported as no_live_product.
                owner.reportFailure("no_live_product", requestRefer)
            }
        } else {
            owner.reportFailure(model?.componentFailReason, requestRefer)
        }
    }
}
