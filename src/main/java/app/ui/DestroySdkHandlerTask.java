/*
 * A coroutine body that appends a destroy task to the shared stream TTS task queue, logs the new
 * size and asks the manager to run the next task. Unlike the create body, it does not reset the
 * manager first. Tasks already queued stay ahead of the destroy task, and because the runner takes
 * from the head of the list they run before it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.audiodownload.manager.TTSStreamManager$destroySDKHandler$1", f = "TTSStreamManager.kt", l = {}, m = "invokeSuspend")
public final class DestroySdkHandlerTask extends SuspendLambda implements Function2 {

    public DestroySdkHandlerTask(Continuation<? super DestroySdkHandlerTask> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new DestroySdkHandlerTask((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // Builds the new instance directly, so the receiver argument is ignored.
        return new DestroySdkHandlerTask((Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TTSStreamManager@c055.destroySDKHandler$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        // 6538: destroy SDK handler task
        TtsStreamManager.taskQueue.add(new TtsTask(6538));
        ToolsLog.log(TTSEffectCategory.TTS, TtsStreamManager.TAG, StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("task queue add task: DESTROY_SDK_HANDLER queue size: ").append(TtsStreamManager.taskQueue.size())));
        // Triggers the manager to consider the queue now that the destroy task is in it.
        TtsStreamManager.INSTANCE.runNext();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TTSStreamManager@c055.destroySDKHandler$1");
        return unit;
    }
}
