/*
 * A density scope that can suspend until the press is released, resuming with a Boolean.
 */
package app.ui;

import kotlin.coroutines.Continuation;

public interface PressGestureScope extends PointerDensityScope {
    Object tryAwaitRelease(Continuation<? super Boolean> continuation);
}
