/*
 * Contract for settling an offset source from a starting velocity, suspending until a Float result
 * is ready.
 */
package app.ui;

import kotlin.coroutines.Continuation;

public interface AnchorSettler {
    Object settle(OffsetSource offsetSource, float velocity, Continuation<? super Float> continuation);
}
