/*
 * Logs a download event for one billboard effect, then suspends while the effect helper downloads
 * it, all inside a named trace section.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.model.EffectRootData
import kotlin.coroutines.suspendCoroutine

class BillboardSetupTask(
    private val imageEffectHelper: BillboardImageEffectHelper,
    private val effectHelper: EcEffectHelper,
    private val effect: LiveEffect,
    private val data: EffectRootData,
    private val extra1: String,
    private val extra2: String
) {
    suspend fun run(): Any? {
        TraceSection.begin("BillboardImageEffectHelper@3558.setEffect\$2")
        val stringBuilder = StringBuilderUtils.newStringBuilder()
        stringBuilder.append("resId: ${effect.resourceId}")
        // The logged text is whatever StringBuilderUtils.release returns for the builder holding
        // the resource id.
        BillboardImageEffectHelper.logEvent(
            "download_effect_resource",
            StringBuilderUtils.release(stringBuilder),
            data
        )
        val startTime = System.currentTimeMillis()
        // Resumes only when EffectDownloadCallback2 completes cont, which it receives along with
        // the start time; the resumed value becomes the task's result.
        val result = suspendCoroutine<Any?> { cont ->
            effectHelper.downloadEffect(effect, EffectDownloadCallback2(imageEffectHelper, effect, startTime, data, cont))
        }
        TraceSection.end("BillboardImageEffectHelper@3558.setEffect\$2")
        return result
    }
}
