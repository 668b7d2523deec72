/*
 * Inside a trace span, loads an effect's icon to get a colour value and stores it in
 * HolderRef.effectColors under the effect id. If the holder still shows that effect, it then runs
 * the gradient setup on the main dispatcher.
 */
package app.ui

import com.ss.android.ugc.effectmanager.common.model.UrlModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine

 class GradientBgSetupContinuation(val holder: HolderRef, val effect: Effect) {
    private val span = "ProTemplateEffectViewHolderV2@2f9.trySetupGradientBg\$2"

     suspend fun run() {
        run {
            TraceSection.begin(span)
        }

        val iconUrl: UrlModel? = effect.iconUrl
        // The coroutine suspends until ColorResultCallback resumes cont. A missing icon url
        // resumes at once with 0.
        val avg: Int = suspendCancellableCoroutine { cont: CancellableContinuation<Int> ->
            if (iconUrl == null) {
                cont.resume(0)
            } else {
                // The icon's url list is copied into the other UrlModel type that ImageLoader
                // takes.
                val fresco: com.ss.android.ugc.aweme.base.model.UrlModel = com.ss.android.ugc.aweme.base.model.UrlModel()
                fresco.urlList = iconUrl.urlList

                ImageLoader.loadImage(
                    fresco,
                    100,
                    100,
                    ColorResultCallback(cont, holder)
                )
            }
        }

        // The value is stored before the holder check, so it is cached even when the holder has
        // moved on.
        HolderRef.effectColors.put(effect.effectId, avg)

        // The holder may be bound to another effect by the time the image loads. In that case only
        // the span is closed, and no gradient is applied.
        if (holder.effectId != effect.effectId) {
            run {
                TraceSection.end(span)
            }
            return
        }

        val dispatcher = Dispatchers.Main

        val block = GradientBgCoroutine(holder, avg, null)
        CoroutineLauncher.withContext(dispatcher, block)
        run {
            TraceSection.end(span)
        }
    }
}
