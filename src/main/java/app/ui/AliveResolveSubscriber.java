/*
 * Starts one alive-resolve run when an AsyncCall built by AliveResolver is subscribed. It logs the
 * content and launches AiAliveResolveCoroutine on the shared dispatcher, with a
 * CoroutineErrorHandler that reports to the same emitter. The launched job is stored in jobRef,
 * the same box that AliveResolver gives to its DisposeTask.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class AliveResolveSubscriber<T> implements SingleSource {
    public final AlbumAiContent content;
    public final ValueBox<CoroutineJob> jobRef;
    public final ICreationAsyncTaskManager manager;
    public final AliveResolver resolver;

    public AliveResolveSubscriber(AlbumAiContent content, ValueBox<CoroutineJob> jobRef, ICreationAsyncTaskManager manager, AliveResolver resolver) {
        this.content = content;
        this.jobRef = jobRef;
        this.manager = manager;
        this.resolver = resolver;
    }

    @Override
    public final void subscribe(ResolveEmitter emitter) {
        ToolsLog.debug(AlbumAiCategory.TAG, "AiAliveCRR", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(ViewUtils.getPrefix()).append(": resolve begin: ").append(content).append(' ')));
        jobRef.element = CoroutineLauncher.launch(CoroutineScopeFactory.scopeFor(CoroutineDispatchers.dispatcher), new CoroutineErrorHandler(CoroutineExceptionHandler.Key, (DownloadEmitter) emitter, 2), null, new AiAliveResolveCoroutine(manager, content, emitter, resolver, null), 2);
    }
}
