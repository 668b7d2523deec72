/*
 * Holds one shared zero-length continuation array, which StateFlowSlot returns when it releases
 * nothing.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class NoContinuations {
    public static final Continuation<Unit>[] EMPTY_CONTINUATIONS = new Continuation[0];
}
