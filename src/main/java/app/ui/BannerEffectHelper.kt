/*
 * Downloads a banner image off the main thread and applies it as a live effect through an effect
 * service, reporting each step. The effect service is looked up once at construction and may be
 * null; in that case isEffectReady returns false and displayBanner fails at once. displayBanner
 * runs in a fixed order: it reports the start, gets the file path on the default pool via
 * ImageFileDownloadContinuation, then applies it on the fast main dispatcher via
 * UsBillboardDisplayBannerTask and calls onSuccess or onFailure from the Boolean result.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.model.EffectRootData
import com.ss.android.ugc.aweme.live.ILiveOuterService
import kotlinx.coroutines.withContext

class BannerEffectHelper {
    /**
     * Resolved once per instance, and null when the pluggable service or any call in the chain
     * returns null, so every method below checks it first.
     */
    private val ecEffectHelper =
        pluggableSpi<ILiveOuterService>()?.C4()?.getEffectService()

    suspend fun isEffectReady(effect: LiveEffect): Boolean {
        // Shadows the nullable field with a non-null local, so a missing service yields false
        // rather than an exception.
        val ecEffectHelper = ecEffectHelper ?: return false
        // The check runs on the fast main dispatcher, and the result is whatever Boolean the task
        // block returns.
        return withContext(context = FastMainDispatchers.fastMainDispatcher, block = UsBillboardCancelEffectTask(ecEffectHelper,effect))
    }

    suspend fun displayBanner(
        data: EffectRootData,
        effect: LiveEffect,
        imageUrl: String,
        onSuccess: (() -> Unit)?,
        onFailure: ((Throwable) -> Unit)?,
        resourceId: String,
    ) {
        // Without a service, onFailure gets a Throwable and the method returns before any event is
        // reported or any download starts.
        val ecEffectHelper = ecEffectHelper ?: run {
            onFailure?.invoke(Throwable("ecEffectHelper is null"))
            return
        }
        reportEvent(
            "download_effect_resource",
            "image file path is null",
            data
        )
        // The continuation returns null for an empty URL or a download exception, so imgFilePath
        // can be null here.
        val imgFilePath = withContext(FastMainDispatchers.defaultPool, ImageFileDownloadContinuation(imageUrl,this,data))
        // A null path is only reported as a failure, and the flow still continues to the apply
        // step below.
        if (imgFilePath == null) {
            reportEvent(
                "download_effect_resource_fail",
                "image file path is null",
                data
            )
        } else {
            reportEvent(
                "download_effect_resource_success",
                "image file path is null",
                data
            )
        }

        // The path, possibly null, goes to the display task, and its Boolean result picks the
        // callback.
        val setEffectRet = withContext(context = FastMainDispatchers.fastMainDispatcher, block = UsBillboardDisplayBannerTask(ecEffectHelper,effect,imgFilePath,resourceId))
        if (setEffectRet) {
            onSuccess?.invoke()
        } else {
            onFailure?.invoke(Throwable("set effect failed, imgFilePath:$imgFilePath"))
        }
    }

    /**
     * This is public so ImageFileDownloadContinuation can report its exception. Every event is
     * sent with step type 2, error code 0 and an empty extra, and only the name and message
     * change.
     */
    fun reportEvent(eventName: String, message: String?, data: EffectRootData) {
        LiveUsReporter.reportStep(
            eventName = eventName,
            message = message,
            source = data.source,
            scene = data.scene,
            extra = "",
            stepType = 2,
            errorCode = 0
        )
    }
}
