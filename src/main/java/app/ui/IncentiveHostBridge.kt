/*
 * Implements TouchPointBridge by forwarding each call to the host app. Events go to EventTracker.
 * The network API is built from the Retrofit factory service. Push toggling goes through
 * AlveVexServiceProxy. Banners use showMissionBanner, and image loading uses IncentiveImageLoader
 * and BitmapFetcher. Every call except logEvent, getNetworkApi and setPushEnabled is wrapped in
 * runSafely.
 */
package app.ui

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.touchpoint.api.interfaces.INetworkApi
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import org.json.JSONObject

/**
 * Host 端实现，直接使用主工程的能力。
 */
class IncentiveHostBridge : TouchPointBridge {
    override fun logEvent(
        event: String,
        params: Map<String, String>
    ) {
        EventTracker.trackEventAll(event, params)
    }

    override fun logEventJson(event: String, props: JSONObject?) {
        // Props may be null and are passed to onEventV3 unchanged.
        runSafely { EventTracker.getInstance().onEventV3(event, props) }
    }

    /**
     * A new Retrofit instance is built against Api.BASE_URL on every call, so callers that call
     * often should keep the returned API.
     */
    override fun getNetworkApi(): INetworkApi {
        val factory = ServiceManager.get().getService(IRetrofitFactory::class.java)
        val retrofit = factory.createBuilder(Api.BASE_URL).build().retrofit
        return retrofit.create(INetworkApi::class.java)
    }

    override fun setPushEnabled(
        enabled: Boolean,
        extra: Map<String, String>?
    ) {
        // Enabling always passes false as the second argument. Only disabling forwards a manual
        // flag.
        if (enabled) {
            AlveVexServiceProxy.getInstance().setEnabled(
                true,
                false
            )
        } else {
            // Only the exact string "true" counts as manual. A null extra, a missing key, or
            // "TRUE" all give false.
            val isManual = extra?.get("isManual") == "true"
            AlveVexServiceProxy.getInstance().setEnabled(
                false,
                isManual
            )
        }
    }

    override fun loadBitmap(
        imageUrl: Uri,
        host: Activity,
        bitmapConfig: Bitmap.Config,
        imageCallback: ReferralRequest
    ) {
        runSafely {
            IncentiveImageLoader.getInstance().loadImageToLocal(
                imageUrl,
                host,
                bitmapConfig,
                imageCallback
            )
        }
    }

    override fun showBanner(
        scene: Int,
        direction: BannerConfig,
        title: String,
        subTitle: String,
        btnTitle: String,
        btnUrl: String,
        clkClose: Boolean
    ) {
        runSafely {
            showMissionBanner(
                scene,
                direction,
                title,
                subTitle,
                btnTitle,
                btnUrl,
                clkClose
            )
        }
    }

    override fun fetchData(
        url: String,
        requestCallback: BitmapCallbackBase
    ) {
        runSafely { BitmapFetcher.getInstance().fetch(url, requestCallback) }
    }

    override fun loadImage(
        imageParam: String,
        imageView: ImageView,
        params: CompletionListener?
    ) {
        runSafely { IncentiveImageLoader.getInstance().loadImage(imageParam, imageView, params) }
    }

    override fun loadLocalImage(
        context: LocalFile,
        ins: ImageView,
        imgCachePath: String,
        bitmapCallback: CompletionListener?
    ) {
        runSafely {
            // The fifth argument is fixed at false and cannot be set by callers of this bridge.
            IncentiveImageLoader.getInstance().loadLocalImage(
                context,
                ins,
                imgCachePath,
                bitmapCallback,
                false
            )
        }
    }
}
