/*
 * Suspending check that answers whether the flag named by key is enabled.
 */
package app.ui;

import kotlin.coroutines.Continuation;

public interface FlagQuerier {
    Object isFlagEnabled(String key, Continuation<? super Boolean> continuation);
}
