/*
 * Pointer-input scope that exposes a view configuration, runs a suspend block inside a gesture
 * scope and can reset its pointer state.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public interface GesturePointerScope extends PointerDensityScope {
    PaintHost getViewConfiguration();

    <R> Object runInScope(Function2<? super GestureScope, ? super SuspendContinuation<? super R>, ?> block,
                             SuspendContinuation<? super R> continuation);

    void resetPointerState();
}
