package app.ui;

/**
 * tryAwaitRelease takes a continuation expecting a Boolean, so callers must be suspending code.
 */
public interface PressGestureScope extends PointerDensityScope {
    Object tryAwaitRelease(CoroutineContinuation<? super Boolean> continuation);
}
