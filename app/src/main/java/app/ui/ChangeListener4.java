/*
 * Declares one callback taking a position, a boolean flag and a continuation.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ChangeListener4 {
    Object onChanged(int position, boolean z, Continuation<? super Unit> continuation);
}
