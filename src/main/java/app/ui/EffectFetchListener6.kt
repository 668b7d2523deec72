/*
 * Handles the result of one effect fetch: on success it starts loading what the effect depends on,
 * then reports how long the fetch took. New-style text templates load their depend resources in a
 * coroutine on the IO dispatcher, and older ones prefetch a typeface. Both paths send a
 * TemplateFontResult to the listener.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.textemplate.panel.TextTemplateTools
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * start is a millisecond timestamp taken before the fetch began; the id of fetchEffect, the
 * requested effect, goes into every report.
 */
class EffectFetchListener6(
        private val model: VideoPublishEditModel,
        private val listener: (TemplateFontResult) -> Unit,
        private val start: Long,
        private val fetchEffect: Effect
) : IFetchEffectListener {
    override fun onStart(effect: Effect) = Unit

    override fun onSuccess(effect: Effect) {
        if (TextTemplateTools.isNewTemplate(effect)) {
            CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher)) {
                PreLoadHelperFetchSuspend(effect, listener, model)
            }
        } else {
            PreLoadHelper.prefetchTypeface(model, effect, listener)
        }
        // Cost is the wall time from start to this point, e.g. start 1000 and now 1350 gives 350,
        // taken after loading has been started rather than after the listener runs.
        val cost = System.currentTimeMillis() - start
        val dependFontPath = ""
        EffectReporter3.reportResult(
                cost,
                model,
                fetchEffect.effectId,
                dependFontPath,
                true,
                true,
                TextTemplateTools.isNewTemplate(effect)
        )
    }

    override fun onFail(effect: Effect, exceptionResult: ExceptionResult) {
        val cost = System.currentTimeMillis() - start
        // The failure report classifies the template by the requested effect; the effect passed to
        // onFail is not used.
        val newTemplate = TextTemplateTools.isNewTemplate(fetchEffect)
        EffectReporter3.reportResult(
                cost,
                model,
                fetchEffect.effectId,
                "",
                false,
                true,
                newTemplate
        )
    }
}
