/*
 * A coroutine body that resets the stream TTS manager, appends an init task to its shared task
 * queue, logs the queue size and asks the manager to run the next task. The reset comes before the
 * add, so anything reset clears is cleared before the init task joins the queue. The body never
 * suspends, and the trace markers bracket all of its work.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.audiodownload.manager.TTSStreamManager$createSDKHandler$1", f = "TTSStreamManager.kt", l = {}, m = "invokeSuspend")
public final class CreateSdkHandlerTask extends SuspendLambda implements Function2 {

    public CreateSdkHandlerTask(Continuation<? super CreateSdkHandlerTask> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new CreateSdkHandlerTask((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // Builds the new instance directly instead of through create, so the receiver argument is
        // ignored.
        return new CreateSdkHandlerTask((Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TTSStreamManager@c055.createSDKHandler$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        TtsStreamManager.reset();
        // 6537: init SDK handle task
        TtsStreamManager.taskQueue.add(new TtsTask(6537));
        // The size is read after the add, so the logged count includes the new task.
        ToolsLog.log(TTSEffectCategory.TTS, TtsStreamManager.TAG, StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("task queue add task: INIT_SDK_HANDLE queue size: ").append(TtsStreamManager.taskQueue.size())));
        // Adding alone does not start the task; this call lets the manager pick up queued work.
        TtsStreamManager.INSTANCE.runNext();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TTSStreamManager@c055.createSDKHandler$1");
        return unit;
    }
}
