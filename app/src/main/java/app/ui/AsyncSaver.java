/*
 * Declares a saver offering flush and a Kotlin suspend save that completes with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AsyncSaver {
    void flush();

    Object save(Continuation<? super Unit> continuation);
}
