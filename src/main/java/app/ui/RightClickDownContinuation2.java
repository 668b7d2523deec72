/*
 * Resume state for waiting for the first right-click press. invokeSuspend saves the resumed value,
 * flags label and calls PointerEventWaitKt.awaitDownPointer again with this object, returning what
 * it returns. The gesture field keeps the GestureEventScope between suspensions.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.compose.foundation.contextmenu.ContextMenuGestures_androidKt", f = "ContextMenuGestures.android.kt", l = {71}, m = "awaitFirstRightClickDown")
public final class RightClickDownContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public GestureEventScope gesture;

    public RightClickDownContinuation2(Continuation<? super RightClickDownContinuation2> ks) {
        super((Continuation) ks);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PointerEventWaitKt.awaitDownPointer(null, this);
    }
}
