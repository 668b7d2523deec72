/*
 * Declares a suspend-style check whose continuation receives the enabled flag as a Boolean.
 */
package app.ui;

import kotlin.coroutines.Continuation;

public interface EnabledChecker {
    Object checkEnabled(Continuation<? super Boolean> continuation);
}
