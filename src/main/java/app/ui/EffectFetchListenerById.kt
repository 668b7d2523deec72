/*
 * Does the same job as the listener that holds an effect object, but keeps only the effect's id,
 * which it passes to every report. On success it starts the same new-template or typeface loading
 * before it reports.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.textemplate.panel.TextTemplateTools
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Being private, it can only be created from code in this file.
 */
private class EffectFetchListenerById(
        private val model: VideoPublishEditModel,
        private val listener: (TemplateFontResult) -> Unit,
        private val start: Long,
        private val effectId: String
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
        // Cost is measured once loading has been started, so it covers the fetch; e.g. start 2000
        // and success at 2600 reports 600.
        val cost = System.currentTimeMillis() - start
        val dependFontPath = ""
        val newTemplate = TextTemplateTools.isNewTemplate(effect)
        EffectReporter3.reportResult(cost, model, effectId, dependFontPath, true, true, newTemplate)
    }

    override fun onFail(effect: Effect, exceptionResult: ExceptionResult) {
        val cost = System.currentTimeMillis() - start
        EffectReporter3.reportResult(cost, model, effectId, "", false, true, true)
    }
}
