/*
 * Resume state for applyToFling on a PointerInputHandler, keeping the fling velocity and the
 * effect across suspensions. invokeSuspend records the resumed value, flags label and calls
 * this$0.applyToFling again with this object, returning whatever it returns. Unlike its
 * neighbours, it does no tracing.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect", f = "AndroidOverscroll.android.kt", l = {688, 720}, m = "applyToFling-BMRW4eQ")
public final class EdgeEffectFlingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PointerInputHandler this$0;
    public long velocity;
    public PointerInputHandler effect;

    public EdgeEffectFlingContinuation(PointerInputHandler pointerInputHandler, Continuation<? super EdgeEffectFlingContinuation> ks) {
        super((Continuation) ks);
        this.this$0 = pointerInputHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.applyToFling(0L, null, this);
    }
}
