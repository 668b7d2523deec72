/*
 * Turns an AlbumAiContent into an AsyncCall that resolves it through the creation async task
 * manager. If no manager is available, it fails at once with a RuntimeException.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager;

import java.util.concurrent.TimeUnit;

public final class AliveResolver implements AiTaskSource {
    public final AlbumAiContentRepository config;

    public AliveResolver(AlbumAiContentRepository config) {
        this.config = config;
    }

    @Override
    public final AsyncCall<AlbumAiContent> submitTask(AlbumAiContent content) {
        ICreationAsyncTaskManager manager = AsyncTaskManagerProvider.getManager();
        if (manager == null) {
            return AsyncCall.error(new RuntimeException("failed to get creationAsyncTaskManager"));
        }
        ValueBox jobRef = new ValueBox<>();
        // The call times out after 30000 ms (30 s). It shares jobRef with the subscriber so the
        // dispose task sees the running job, and resolveContent wraps it under the AiAliveCRR log
        // tag.
        return ResolveUtilsKt.resolveContent(AsyncCall.create(new AliveResolveSubscriber<>(content, jobRef, manager, this)).timeout(30000L, TimeUnit.MILLISECONDS).doOnDispose(new DisposeTask(jobRef, 3)), "AiAliveCRR");
    }
}
