/*
 * Suspending check, on top of EnabledChecker, that yields a Boolean through its continuation.
 */
package app.ui;

import kotlin.coroutines.Continuation;

public interface CreatorVoiceCheck extends EnabledChecker {
    Object checkCreatorVoice(Continuation<? super Boolean> continuation);
}
