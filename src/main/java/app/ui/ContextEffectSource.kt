/*
 * Marks the download-start trace stage, then fetches the effect with a null type, passing the
 * emitter through a context-bound loader.
 */
package app.ui

import android.content.Context

// 特效配置下载策略
internal class ContextEffectSource<T>(private val context: Context) : ResponseSource<T?> {
    override fun subscribe(emitter: ResolveEmitter<T?>) {
        EffectTraceManager.markResourceStage(EffectResourceStage.StartDownloadStage, null)

        EffectResFetcher.fetchEffect(type = null, callback = ContextEffectResLoader(context, emitter))
    }
}
