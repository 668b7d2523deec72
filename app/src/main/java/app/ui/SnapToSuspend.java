/*
 * Four-argument suspend lambda that places an offset consumer directly on the position a new
 * anchor set gives a target value. invoke casts its arguments, stores them in a fresh instance and
 * runs invokeSuspend straight away, and invokeSuspend never suspends. The receiver is the
 * consumer, the second argument the anchors and the third the target value; the result is always
 * Unit.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

@DebugMetadata(c = "androidx.compose.foundation.gestures.AnchoredDraggableKt$snapTo$2", f = "AnchoredDraggable.kt", l = {}, m = "invokeSuspend")
public final class SnapToSuspend extends SuspendLambda implements FourArgCallback {
    public OffsetConsumer consumer;
    public DraggableAnchors newAnchors;
    public Object target;

    public SnapToSuspend(Continuation<? super SnapToSuspend> continuation) {
        super(4, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object anchors, Object target, Object completion) {
        OffsetConsumer offsetConsumer = (OffsetConsumer) receiver;
        DraggableAnchors draggableAnchors = (DraggableAnchors) anchors;
        Continuation continuation = (Continuation) completion;
        // Each call gets its own instance, so concurrent invocations never share consumer, anchors
        // or target fields.
        SnapToSuspend snapToSuspend = new SnapToSuspend(continuation);
        snapToSuspend.consumer = offsetConsumer;
        snapToSuspend.newAnchors = draggableAnchors;
        snapToSuspend.target = target;
        return snapToSuspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the result passed in holds a failure, before any offset is touched.
        ResultKt.throwOnFailure($result);
        OffsetConsumer consumer = this.consumer;
        // A NaN position is skipped, so the consumer keeps its previous offset; otherwise the
        // velocity is set to 0 because a snap carries no motion.
        float newTarget = this.newAnchors.positionOf(this.target);
        if (!Float.isNaN(newTarget)) {
            consumer.updateOffset(newTarget, 0.0f);
        }
        return Unit.INSTANCE;
    }
}
