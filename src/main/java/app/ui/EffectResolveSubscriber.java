/*
 * Starts one offline-effect resolve run when an AsyncCall built by EffectResolver is subscribed.
 * It logs the request and launches AiOfflineEffectResolveCoroutine on the shared dispatcher, with
 * a CoroutineErrorHandler bound to the same emitter. The job is stored in jobRef, which
 * EffectResolver also passes to its DisposeTask.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class EffectResolveSubscriber<T> implements SingleSource {
    public final AlbumAiContent request;
    public final ValueBox<CoroutineJob> jobRef;
    public final ICreationAsyncTaskManager manager;
    public final EffectResolver resolver;

    public EffectResolveSubscriber(AlbumAiContent request, ValueBox<CoroutineJob> jobRef, ICreationAsyncTaskManager manager, EffectResolver resolver) {
        this.request = request;
        this.jobRef = jobRef;
        this.manager = manager;
        this.resolver = resolver;
    }

    @Override
    public final void subscribe(ResolveEmitter emitter) {
        ToolsLog.debug(AlbumAiCategory.TAG, "AiEffectCRR", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(ViewUtils.getPrefix()).append(": resolve begin: ").append(request).append(' ')));
        jobRef.element = CoroutineLauncher.launch(CoroutineScopeFactory.scopeFor(CoroutineDispatchers.dispatcher), new CoroutineErrorHandler(CoroutineExceptionHandler.Key, (DownloadEmitter) emitter, 4), null, new AiOfflineEffectResolveCoroutine(manager, request, emitter, resolver, null), 2);
    }
}
