/*
 * Suspending step that runs on the IO dispatcher. For an effect the platform already reports as
 * downloaded, it only runs the finish coroutine. Otherwise it runs a full download, and both
 * branches report through the same listener and emitter. The tracer's begin and end calls wrap
 * whichever branch runs.
 */
package app.ui

import com.ss.android.ugc.aweme.services.external.ability.IAVEffectService
import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectDownloadSuspendLambda(
        private val effectPlatform: EffectPlatform2,
        private val effect: Effect,
        private val listener: DownloadListener4<DownloadEvent2>,
        private val emitter: Emitter<DownloadResult9>,
        private val service: IAVEffectService,
        private val path: String,
        private val params: Map<String, String>
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        MethodTracer.begin("MusicAndEffectDownload__MusicAndEffectDownloadExtensionKt@e9f6.provideEffectDownloadObservable\$2\$downloadEffectRes\$1\$finish\$1\$1")
        // Already downloaded effects only need the finish step, others are downloaded first
        if (effectPlatform.isEffectDownloaded(effect)) {
            CoroutineLauncher4.withContext(DispatcherProvider.IO, EffectDownloadFinishCoroutine(
                    effect = effect,
                    listener = listener,
                    emitter = emitter
            ))
        } else {
            // The download branch gets the platform, service, path and params but not the effect
            // object itself; only the finish branch receives the effect.
            CoroutineLauncher4.withContext(DispatcherProvider.IO, EffectDownloadRunnable(
                    effectPlatform = effectPlatform,
                    service = service,
                    path = path,
                    params = params,
                    listener = listener,
                    emitter = emitter
            ))
        }
        MethodTracer.end("MusicAndEffectDownload__MusicAndEffectDownloadExtensionKt@e9f6.provideEffectDownloadObservable\$2\$downloadEffectRes\$1\$finish\$1\$1")
    }
}
