/*
 * A coroutine body that takes the next task from the stream TTS manager's shared queue and
 * launches it in its own coroutine on the manager's scope. It only does this when no task is
 * processing and the queue is not empty. It reads the static taskQueue and isProcessing flag,
 * which the enqueue bodies update before they ask for the next run. It logs both values before
 * deciding, and failures to dequeue are reported, not thrown.
 */
package app.ui;

import java.util.LinkedList;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.audiodownload.manager.TTSStreamManager$next$1", f = "TTSStreamManager.kt", l = {}, m = "invokeSuspend")
public final class NextTaskRunner extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public NextTaskRunner(Continuation<? super NextTaskRunner> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new NextTaskRunner((Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((NextTaskRunner) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TTSStreamManager@c055.next$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(result);
        TTSEffectCategory tts = TTSEffectCategory.TTS;
        String str = TtsStreamManager.TAG;
        StringBuilder builder = StringBuilderUtils.newStringBuilder().append("next isProcessing = ").append(TtsStreamManager.isProcessing).append(", isNotEmpty = ");
        LinkedList<TtsTask> queue = TtsStreamManager.taskQueue;
        // The logged isNotEmpty value is the negation of queue.isEmpty().
        ToolsLog.log(tts, str, StringBuilderUtils.build(builder.append(!queue.isEmpty())));
        // Only one task runs at a time; the next one is launched once processing ends.
        if (!TtsStreamManager.isProcessing && !queue.isEmpty()) {
            try {
                // remove takes from the head, giving first-in, first-out order; it throws
                // NoSuchElementException if the queue was emptied after the check above.
                TtsTask task = queue.remove();
                // A LinkedList may hold null elements, so a null task is skipped instead of
                // launched.
                if (task != null) {
                    // The launch does not wait for the task; this body returns at once and the
                    // ExecuteTaskCoroutine carries out the task.
                    CoroutineBuilders.launch(TtsStreamManager.getScope(), null, null, new ExecuteTaskCoroutine(task, null), 3);
                }
            } catch (NoSuchElementException e) {
                StringBuilder errorBuilder = StringBuilderUtils.newStringBuilder().append(TtsStreamManager.TAG);
                // The exception is passed to the reporter, and an error line with the tag followed
                // by Unit is logged, so the coroutine completes normally.
                ExceptionReporter.reportException(e);
                ToolsLog.error(StringBuilderUtils.build(errorBuilder.append(Unit.INSTANCE)));
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TTSStreamManager@c055.next$1");
        return unit;
    }
}
