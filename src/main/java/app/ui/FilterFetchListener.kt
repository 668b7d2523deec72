/*
 * Adapts an effect-channel fetch to two Kotlin callbacks. A failure passes its ExceptionResult,
 * which may be null, to failCallback, and a successful response hands its allCategoryEffects list
 * to successCallback.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectChannelListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse

class FilterFetchListener(
    @JvmField val successCallback: (List<Effect>) -> Unit,
    @JvmField val failCallback: (ExceptionResult?) -> Unit,
) : IFetchEffectChannelListener {


    override fun onFail(exceptionResult: ExceptionResult?) {
        AppLogger3.logger().d("jamie filter, EPFilterCacheDataFetcher.requestFromCache -> onFail")
        failCallback.invoke(exceptionResult)
    }

    override fun onSuccess(effectChannelResponse: EffectChannelResponse?) {
        AppLogger3.logger().d("jamie filter, EPFilterCacheDataFetcher.requestFromCache -> onSuccess")
        // When the response is null, neither callback is called, so the caller gets no signal at
        // all.
        effectChannelResponse?.apply {
            var categories = this.allCategoryEffects
            successCallback.invoke(categories)
        }
    }

}
