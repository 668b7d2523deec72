package app.ui;

import kotlin.Unit;

public interface ChangeListener4 {
    /**
     * Suspending callback; the continuation parameter makes it a suspend function.
     */
    Object onChanged(int position, boolean z, CoroutineContinuation<? super Unit> continuation);
}
