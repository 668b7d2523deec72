/*
 * Declares a suspending task that can report whether it is able to run now.
 */
package app.ui;

import kotlin.coroutines.Continuation;

public interface ReadyTask<R> {
    Object execute(Continuation<? super R> continuation);

    boolean isReady();
}
