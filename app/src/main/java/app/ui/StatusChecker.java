/*
 * Suspend-style check that takes an int and resumes with a Boolean through its continuation.
 */
package app.ui;

import kotlin.coroutines.Continuation;

public interface StatusChecker {
    Object check(int i, Continuation<? super Boolean> continuation);
}
