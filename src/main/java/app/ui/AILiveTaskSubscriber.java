/*
 * Starts one background generation per subscription. It makes a fresh task id and builds an
 * exception handler bound to that id and the emitter, then adds the handler to the background
 * dispatcher's context. Finally it launches a rewrite continuation that receives the component,
 * prompt, text, id and emitter.
 */
package app.ui;

import java.util.UUID;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class AILiveTaskSubscriber<T> implements ResponseSource {
    public final AILiveWritingComponent component;
    public final String prompt;
    public final String text;

    public AILiveTaskSubscriber(AILiveWritingComponent aILiveWritingComponent, String str, String str2) {
        this.component = aILiveWritingComponent;
        this.prompt = str;
        this.text = str2;
    }

    @Override
    public final void subscribe(ResolveEmitter emitter) {
        // Each subscription gets a new id, "Android_" followed by a random UUID, so subscribing
        // again starts a separate task with its own id.
        String taskId = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Android_").append(UUID.randomUUID()));
        ApplicationSPGetter applicationSPGetter = CoroutineExceptionHandler.Key;
        AILiveTaskExceptionHandler aILiveTaskExceptionHandler = new AILiveTaskExceptionHandler(applicationSPGetter, taskId, (DownloadEmitter) emitter);
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.backgroundDispatcher.plus(aILiveTaskExceptionHandler)), null, null, new GenerateRewriteContinuation(this.component, this.prompt, this.text, taskId, emitter, null), 3);
    }
}
