/*
 * Downloads the gender-detection effect named by LiveEffectGenderAlgoResourceId and, once a
 * non-empty path comes back, stores it in beauty, registers a GenderDetectCallback as
 * pendingCallback, applies the effect to previewView and sets effectPending. With no configured id
 * or an empty path, none of this state is touched.
 */
package app.ui

import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.livesdk.livesetting.effect.LiveEffectGenderAlgoResourceId
import java.util.Collections
import java.util.LinkedHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope

suspend fun GoLiveParamsListener.initFaceDetectListener(
    scope: CoroutineScope,
    bluff: ValueBox<GenderDetectResult>
) {
    // Resumes with the downloaded effect, or "" when no resource id is configured
    val effectPath = suspendCoroutine<String> { continuation ->
        val resId = LiveEffectGenderAlgoResourceId.getValue()
        if (resId.isEmpty()) {
            continuation.resume("")
        } else {
            ServiceLocator.get(IEffectService::class.java).fetchAndDownloadEffectList(
                lifecycleOwner,
                Collections.singletonList(resId),
                LinkedHashMap<String, String>().apply {
                    this["panel"] = PanelConstants.PANEL
                },
                { continuation.resume(it) }
            )
        }
    }.takeIf { it.isNotEmpty() } ?: return

    beauty = effectPath
    // The callback is registered before setEffect is called, so it is already in place when the
    // preview applies the effect.
    GenderDetectCallback(this@initFaceDetectListener, bluff, scope, effectPath)
        .apply {
            pendingCallback = this
            this@initFaceDetectListener.registerObserver(this)
        }

    LiveLogger.d("BeautyGenderDetect", "set effect")
    previewView.setEffect(effectPath)
    // Set only after the effect has been handed to the preview.
    effectPending.set(true)
}
