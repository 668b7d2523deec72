/*
 * Coroutine body run when a dynamic popup shows. It reads the task's bubble id and count and
 * starts a background TouchPointShowCall with them. create builds a fresh instance for the same
 * task, and invoke runs that instance straight through with Unit. The body has no suspension
 * points and finishes in one pass inside trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.specact.touchpoints.popup.DynamicPopupTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.specact.touchpoints.popup.DynamicPopupTask$handlePopupShow$1$1", f = "DynamicPopupTask.kt", l = {}, m = "invokeSuspend")
public final class DynamicPopupShowCoroutine extends SuspendLambda implements Function2 {
    public final DynamicPopupTask task;

    public DynamicPopupShowCoroutine(DynamicPopupTask dynamicPopupTask, Continuation<? super DynamicPopupShowCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.task = dynamicPopupTask;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DynamicPopupShowCoroutine(this.task, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs on a new instance from create, so this instance's state is never reused
        // across calls.
        return ((DynamicPopupShowCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DynamicPopupTask@9896.handlePopupShow$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.check(obj);
        BubbleBase bubbleBase = this.task.bubble;
        // A missing bubble sends id 0 and count 0. A bubble with a null count sends its id with
        // count 0, so id 12 with a null count gives (12, 0).
        int count = 0;
        int id;
        if (bubbleBase != null) {
            id = bubbleBase.id;
            Integer bubbleCount = bubbleBase.count;
            if (bubbleCount != null) {
                count = bubbleCount;
            }
        } else {
            id = 0;
        }
        // The show report runs off the calling thread, and the coroutine returns without waiting
        // for it.
        Task.callInBackground(new TouchPointShowCall<>(id, count));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DynamicPopupTask@9896.handlePopupShow$1$1");
        return unit;
    }
}
