/*
 * Turns an AlbumAiContent into an AsyncCall that resolves an offline effect through the creation
 * async task manager. It fails at once with a RuntimeException when no manager is available.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager;

import java.util.concurrent.TimeUnit;

public final class EffectResolver implements AiTaskSource {
    public final AlbumAiContentRepository config;

    public EffectResolver(AlbumAiContentRepository config) {
        this.config = config;
    }

    @Override
    public final AsyncCall<AlbumAiContent> submitTask(AlbumAiContent content) {
        ICreationAsyncTaskManager manager = AsyncTaskManagerProvider.getManager();
        if (manager == null) {
            return AsyncCall.error(new RuntimeException("failed to get creationAsyncTaskManager"));
        }
        ValueBox jobRef = new ValueBox<>();
        // The call times out after 30000 ms (30 s). It shares jobRef with the subscriber for the
        // dispose task, and resolveContent wraps it under the AiEffectCRR tag.
        return ResolveUtilsKt.resolveContent(AsyncCall.create(new EffectResolveSubscriber<>(content, jobRef, manager, this)).timeout(30000L, TimeUnit.MILLISECONDS).doOnDispose(new DisposeTask(jobRef, 4)), "AiEffectCRR");
    }
}
