/*
 * Named suspending step whose perform turns one input into one output.
 */
package app.ui;

import kotlin.coroutines.Continuation;

public interface Action10<IN, OUT> {
    Object perform(IN in, Continuation<? super OUT> continuation);

    String getName();
}
