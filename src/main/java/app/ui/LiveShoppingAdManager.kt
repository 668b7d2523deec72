/*
 * Keeps the state for one live-ad product request and the outlets its callback reports through.
 * requestLiveProductInfoIfNeeded checks that the aweme is a live ad and picks the room and user
 * ids. It then enqueues a LiveAdCardCallback that reads back aweme, awemeRawAd, requestTime and
 * bound. bind and unBind only toggle bound, which the callback uses to choose between binding the
 * anchor and reporting a timeout. Each new request overwrites aweme, so a callback still pending
 * from an earlier request reads the newer aweme.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ad.feed.liveshopping.ICommerceLiveShoppingManager
import com.ss.android.ugc.aweme.commercialize.live.service.ICommercializeLiveService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.feed.model.LiveAdCardModel
import com.ss.android.ugc.aweme.feed.model.getNewLiveRoomDataExt
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.structure.api.ICommerceService
import org.json.JSONObject

class LiveShoppingAdManager : ICommerceLiveShoppingManager {
    var aweme: Aweme? = null
    var awemeRawAd: AwemeRawAd? = null
    /**
     * Wall-clock millis stamped just before enqueue; the callback subtracts it to get the request
     * duration.
     */
    var requestTime = 0L
    var call: ApiCall<LiveAdCardModel>? = null
    /**
     * Read by the callback: when true at response time, the anchor is not inserted.
     */
    var bound = false

    override fun bind() {
        bound = true
    }

    override fun unBind() {
        bound = false
    }

    override fun onPageSelected() {}

    override fun unPageSelected() {}

    override fun requestLiveProductInfoIfNeeded(
        aweme: Aweme?,
        context: Context?,
        requestRefer: String?
    ) {
        // A null aweme or context returns before any state changes; aweme is stored before the
        // raw-ad check.
        val nonNullAweme = aweme ?: return
        context ?: return
        this.aweme = nonNullAweme
        this.awemeRawAd = aweme.awemeRawAd ?: return

        val uriListeners = AdLandingLauncher.instance.getLandingUrl(nonNullAweme)
        val isTrackUrl = uriListeners != null
        // Requires a landing URL plus either component type 5 from request_from_anole or a valid
        // live ad. With no landing URL nothing is requested, whatever the type.
        val isLiveAd =
            isTrackUrl &&
                    (aweme.awemeRawAd?.componentType == 5 && requestRefer == "request_from_anole" ||
                            AdUtils.isLiveAdValid(nonNullAweme, requestRefer))

        if (!isLiveAd) {
            StringBuilderUtils.log(
                StringBuilderUtils
                    .newStringBuilder()
                    .append("requestType Miss Match return: requestRefer = ")
                    .append(requestRefer)
                    .append(",componentType = ")
                    .append(awemeRawAd?.componentType)
            )
            return
        }

        val call: ApiCall<LiveAdCardModel>?

        // A live aweme takes the room from its live data, otherwise the author's room is used
        if (aweme.isLive()) {
            // Missing room data, owner uid or secUid ends the method with no request and no
            // failure report.
            val room = aweme.getNewLiveRoomDataExt() ?: return
            val userId = room.owner?.uid ?: return
            val secUserId = room.owner?.secUid ?: return
            val liveService = ServiceManager.get().getService(ICommercializeLiveService::class.java)
            call = liveService.requestLiveProductInfo(
                this.aweme?.awemeRawAd?.componentType ?: 0,
                room.id.toString(),
                userId,
                this.aweme?.awemeRawAd?.creativeId ?: 0L,
                secUserId,
                this.aweme?.awemeRawAd?.liveComponentPayload
            )
        } else {
            // Non-live awemes use the author's room, uid and secUid. Both branches default
            // componentType to 0 and creativeId to 0L.
            val pushRoomId = this.aweme?.author?.roomId.toString()
            val pushUserId = this.aweme?.author?.uid ?: return
            val pushSecUserId = this.aweme?.author?.secUid ?: return
            val liveService = ServiceManager.get().getService(ICommercializeLiveService::class.java)
            call = liveService.requestLiveProductInfo(
                this.aweme?.awemeRawAd?.componentType ?: 0,
                pushRoomId,
                pushUserId,
                this.aweme?.awemeRawAd?.creativeId ?: 0L,
                pushSecUserId,
                this.aweme?.awemeRawAd?.liveComponentPayload
            )
        }

        if (call != null) {
            this.call = call
            // Stamped only when a call exists, right before enqueue, so duration measures from
            // here to the response.
            this.requestTime = System.currentTimeMillis()

            StringBuilderUtils.log(
                StringBuilderUtils
                    .newStringBuilder()
                    .append("requestLiveProductInfoIfNeeded: requestRefer = ")
                    .append(requestRefer)
                    .append(",componentType = ")
                    .append(awemeRawAd?.componentType)
            )

            call.enqueue(
                LiveAdCardCallback(
                    owner = this,
                    requestRefer = requestRefer
                )
            )
        }
    }

    /**
     * A valid live ad reports a show failure even with a null reason. Otherwise a null reason does
     * nothing, and a reason such as no_live_product is wrapped as componentFailReason and passed
     * through fillAdLiveJson.
     */
    fun reportFailure(componentFailReason: String?, requestRefer: String?) {
        val nonNullAweme = aweme
        if (nonNullAweme != null && AdUtils.isLiveAdValid(nonNullAweme, requestRefer)) {
            reportShowFail(componentFailReason)
            return
        }

        componentFailReason ?: return
        val json = JSONObject()
        json.put("componentFailReason", componentFailReason)
        fillAdLiveJson(json)
    }

    fun reportShowFail(componentFailReason: String?) {
        // Builds a draw_ad othershow_fail event tagged with live_product_anchor and the reason,
        // then sends it at once.
        val event = nonNullAwemeRawAdAdEvent("draw_ad", "othershow_fail", aweme?.awemeRawAd)
        event.putParam("live_product_anchor", "refer")
        event.put(componentFailReason, "fail_reason")
        event.send()
    }

    /**
     * The controller receives applyExtra with this same JSONObject before adLiveJson is added.
     * setCallback runs last and is skipped when no service, feed service or controller is found.
     */
    fun fillAdLiveJson(callback: JSONObject) {
        var controller: AnoleAdController? = null

        pluggableSpi(ICommerceService::class.java)?.run {
            controller =
                this.feedService?.anoleAdController?.apply {
                    this.applyExtra(callback)
                }
        }

        callback.put(
            "adLiveJson",
            JsonParser.toJson(
                awemeRawAd?.let { ad ->
                    aweme?.let { local ->
                        val adLiveEnterRoomConfig = AdLiveUtils.buildEnterRoomConfig(local, ad)
                        // String interpolation turns a missing author into the text null; when
                        // aweme or the raw ad is missing, the config passed to toJson is null.
                        adLiveEnterRoomConfig.followStatus = "${local.author?.followStatus}"

                        adLiveEnterRoomConfig
                    }
                }
            )
        )

        controller?.setCallback(BusinessCustomized(callback))
    }
}
