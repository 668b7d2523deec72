/*
 * Delivers a finished restore from inside a coroutine body. It hands the captured draft to the
 * observer's restore callback, between a begin and an end trace mark.
 */
package app.ui;

import com.ss.android.ugc.aweme.draft.model.AwemeDraft;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ailivephoto.AILivePhotoRestoreTaskHandler$onRestoreFinish$2", f = "AILivePhotoRestoreTaskHandler.kt", l = {}, m = "invokeSuspend")
public final class AILivePhotoRestoreFinishLambda extends SuspendLambda implements Function2 {
    public final AwemeDraft $draft;
    public final TaskProgressObserver this$0;

    // Keeps the observer and the draft that every run forwards; the arity of 2 covers the receiver
    // and the continuation.
    public AILivePhotoRestoreFinishLambda(TaskProgressObserver taskProgressObserver, AwemeDraft awemeDraft, Continuation<? super AILivePhotoRestoreFinishLambda> continuation) {
        super(2, continuation);
        this.this$0 = taskProgressObserver;
        this.$draft = awemeDraft;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call returns a new instance that carries the same observer and draft, bound to the
        // new continuation.
        return (Continuation<Unit>) (Continuation) new AILivePhotoRestoreFinishLambda(this.this$0, this.$draft, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds an instance and executes its body immediately with Unit, ignoring the first
        // argument.
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AILivePhotoRestoreTaskHandler@7924.onRestoreFinish$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // If resumed with a failure this throws, so onFinish never runs and the end trace mark is
        // not reached.
        ResultUtils.throwOnFailure(obj);
        this.this$0.restoreCallback.onFinish(this.$draft);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AILivePhotoRestoreTaskHandler@7924.onRestoreFinish$2");
        return unit;
    }
}
