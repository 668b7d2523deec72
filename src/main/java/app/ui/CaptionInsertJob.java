/*
 * Suspend block that, when run, calls the layout's finish callback once and returns Unit. If no
 * callback is set it returns null. Trace markers bracket the body. invoke builds a fresh instance
 * bound to the same layout through create and runs its body at once with Unit as the resumed
 * value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coroutine.ContinuationBase;

@SuspendDebugInfo(c = "com.bytedance.android.live.publicscreen.impl.caption.translate.CaptionTextManager$insertCaption$2", f = "CaptionTextManager.kt", l = {}, m = "invokeSuspend")
public final class CaptionInsertJob extends SuspendBlock implements Function2 {
    public final CaptionTextLayout layout;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CaptionTextManager@987e.insertCaption$2");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // onFinish may be null. The method then skips the call and returns null instead of Unit.
        Function0<Unit> onFinish = this.layout.getOnFinish();
        Unit unit = null;
        if (onFinish != null) {
            onFinish.invoke();
            unit = Unit.INSTANCE;
        }
        TraceLogger.end("CaptionTextManager@987e.insertCaption$2");
        return unit;
    }

    public CaptionInsertJob(CaptionTextLayout captionTextLayout, SuspendContinuation<? super CaptionInsertJob> continuation) {
        // Arity 2 matches Function2: invoke takes a receiver object and a continuation.
        super(2, (SuspendContinuation) continuation);
        this.layout = captionTextLayout;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new CaptionInsertJob(this.layout, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ContinuationBase) (Object) create(obj, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
