/*
 * Pointer input handler that launches a DragDirectionObserver over the pointer scope and the held
 * DerivedStateRecord through CoroutineScopeFactory.runInScope. It returns Unit when that finishes
 * and the suspended marker while it is still running.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class DelegatingPointerHandler implements PointerInputEventHandler {
    public final DerivedStateRecord delegate;

    public DelegatingPointerHandler(DerivedStateRecord derivedStateRecord) {
        this.delegate = derivedStateRecord;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        // A new observer is built on every invoke, so no gesture state carries over between calls.
        Object obj = CoroutineScopeFactory.runInScope(new DragDirectionObserver(pointerInputScope, delegate, null), continuation);
        return obj != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : obj;
    }
}
