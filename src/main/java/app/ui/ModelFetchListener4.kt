/*
 * Receives the result of the model download that FacialModelLoader.loadFacialModel starts. On
 * success it may first run the GiftFetchRunnable follow-up and then reports true to the success
 * callback on the main thread; on failure it passes the exception to the error callback on the
 * main thread.
 */
package app.ui

import app.lambda.GiftFetchRunnable

import com.bytedance.android.livesdk.livesetting.gift.GiftReceiveFlowFluencyOptSetting
import com.ss.android.ugc.effectmanager.IFetchResourceListener

class ModelFetchListener4(
    effectId: Long,
    integer: Int?,
    onSuccess: (Boolean) -> Unit,
    onError: (Throwable) -> Unit,
    pendingEffectIds: Boolean
) : IFetchResourceListener {

    val effectId = effectId
    val integer = integer
    val onSuccessCallback = onSuccess
    val onErrorCallback = onError
    val runOnSuccess = pendingEffectIds

    /**
     * resourceId is not used; the stored effectId and integer select the follow-up.
     */
    override fun onSuccess(resourceId: Long) {
        // 如果上层要求，在模型准备好后执行后续任务
        if (runOnSuccess) {
            val cb = GiftFetchRunnable(effectId, integer,8)
            if (GiftReceiveFlowFluencyOptSetting.enabled) {
                CoroutineLauncher.launchTask(
                    ScopeProvider.appScope,
                    DispatcherProvider.background,
                    null,
                    DelayedRunTask(0L, cb, null),
                    2
                )
            } else {
                cb.run()
            }
        }
        // true marks a fresh download, unlike the false sent when the model was already loaded.
        AppThreadUtils.runOnMain { onSuccessCallback(true) }
    }

    override fun onFailure(e: Exception) {
        AppThreadUtils.runOnMain { onErrorCallback(e) }
    }
}
