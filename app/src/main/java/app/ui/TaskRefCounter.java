/*
 * Pair of start and stop hooks, each taking a continuation and returning Object.
 */
package app.ui;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public interface TaskRefCounter {

  public abstract Object onStart(Continuation<? super Unit> continuation);

  public abstract Object onStop(Continuation<? super Unit> continuation);
}
