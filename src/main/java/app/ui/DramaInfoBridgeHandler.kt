/*
 * Answers a bridge request for short-drama information. It builds a Retrofit service from the
 * pluggable factory, runs the request on the IO scheduler and observes it on the main scheduler.
 * Two MultiPurposeConsumer instances receive the callback and this handler. The subscription is
 * stored so that release can dispose of it.
 */
package app.ui

import Y.MultiPurposeConsumer
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.google.gson.GsonBuilder
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * 小剧场获取短剧信息接口
 */
internal class DramaInfoBridgeHandler : MinisDramaInfoMethodBase() {

    /**
     * Holds only the latest subscription. A second handle call overwrites it, so release disposes
     * of only the most recent request.
     */
    private var disposable: Disposable? = null

    /**
     * Disposing before the base release stops a pending response from reaching the callback after
     * release.
     */
    override fun release() {
        disposable?.dispose()
        super.release()
    }

    override fun handle(
        params: MinisDramaInfoParams,
        callback: CompletionBlock<Map<String, Any?>>,
        type: BridgeContext?,
    ) {
        // A new Gson instance, builder and service are created on every handle call.
        val host = ApiBaseUrlProvider.apiBaseUrl
        val gson = GsonBuilder().create()
        val retrofitFactory = pluggableSpi(IRetrofitFactory::class.java)
        val apiService = retrofitFactory?.createBuilder(host)?.let { builder ->
            builder.addConverter(GsonConverter(gson))
            builder.build().retrofit.create(DramaInfoApi::class.java)
        }
        // When no factory is plugged in, the callback gets error -100 and no request is made.
        if (apiService == null) {
            BridgeCallbacks.onError(callback, -100, "Drama info service unavailable")
            return
        }
        disposable = apiService.getDramaInfo(
            params.clientKey, params.albumId, params.episodeId, params.vid
        )
            .subscribeOn(IoScheduler.get())
            .observeOn(MainScheduler.get())
            .subscribe(MultiPurposeConsumer(callback, this, 6), MultiPurposeConsumer(callback, this, 7))
    }
}
