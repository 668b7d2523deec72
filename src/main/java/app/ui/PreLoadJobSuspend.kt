/*
 * Starts an effect fetch that preloads a template, timing it from just before the request so the
 * reported cost covers the whole fetch. Results go to a callback built from the component, its
 * cache and the effect.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS219S0300000_8

private suspend fun TextTemplateComponent.PreLoadJobSuspend(effect: Effect, cache: TemplateCache) {
    TraceLogger.begin("TextTemplateComponent@b18.preLoad\$job\$1")
    val publishModel = getPublishModel()
    val callback = AwS219S0300000_8(this, cache, effect, 2)
    val requestStart = System.currentTimeMillis()
    PreLoadHelper.effectPlatform.fetchEffect(
            effect,
            EffectFetchListener6(
                    publishModel,
                    callback,
                    requestStart,
                    effect
            )
    )
    TraceLogger.end("TextTemplateComponent@b18.preLoad\$job\$1")
}
