/*
 * Routes one result observer to a handler chosen by mTriggerId, with mTarget holding what that
 * handler needs: a FetchCallback3 for id 0, a function taking the response for id 1, or a
 * GpMiniCardOpenStrategy for id 2. For id 0, success is turned into a yes/no answer; id 1 forwards
 * the response unchanged. Errors reach a callback only for id 0 and are logged only for id 2.
 */
package app.ui

import com.bytedance.router.util.Logger
import com.ss.android.ugc.aweme.minis.model.MinisDevAuthorizationResponse
import com.ss.android.ugc.aweme.minis.model.NetworkResponse

open class DataObserver(@JvmField var mTarget: Any?, @JvmField val mTriggerId: Int) : ResultObserver3 {
    final override fun onSubscribe(d: Disposable) {
        // nothing to do on subscribe
    }

    final override fun onSuccess(data: Any?) {
        if (mTriggerId == 0) {
            val response = data as NetworkResponse<MinisDevAuthorizationResponse?>
            val authorizationResponse = response.data
            val fetchCallback = mTarget as FetchCallback3?
            if (authorizationResponse != null && fetchCallback != null) {
                // The flag must be exactly true, so a null isTargetUser gives false, as does a
                // response whose data is null.
                fetchCallback.onResult(authorizationResponse.isTargetUser == true)
                return
            }
            // If the target is null, no callback hears the outcome.
            if (fetchCallback != null) {
                fetchCallback.onResult(false)
            }
        } else if (mTriggerId == 1) {
            // The function gets the response unchanged, null included.
            val response = data as NetworkResponse<*>?
            (mTarget as (NetworkResponse<*>?) -> Unit)(response)
            // the message is built and released without being logged
            StringBuilderPool.release(
                StringBuilderPool.acquire().append("preFetchMetaDataForLaterUse, onSuccess:").append(response!!.data)
            )
        }
    }

    final override fun onError(e: Throwable) {
        if (mTriggerId == 0) {
            // the message is built and released without being logged
            StringBuilderPool.release(StringBuilderPool.acquire().append("fetchMetaData, onError:").append(e))
            val fetchCallback = mTarget as FetchCallback3?
            fetchCallback?.onFail()
        } else if (mTriggerId == 1) {
            // the message is built and released without being logged
            StringBuilderPool.release(StringBuilderPool.acquire().append("preFetchMetaDataForLaterUse, onError:").append(e))
        } else if (mTriggerId == 2) {
            // Only id 2 writes its error to the log, with the strategy's scene and the error's
            // localized message.
            Logger.e(
                "Lemon8AppIntro",
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("[GpMiniCardOpenStrategy] scene = ")
                        .append((mTarget as GpMiniCardOpenStrategy).config.scene)
                        .append(", reportOpenAppAFEvent fail ")
                        .append(e.localizedMessage)
                )
            )
        }
    }
}
