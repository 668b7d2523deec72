package app.ui;

public interface CreatorVoiceCheck extends EnabledChecker {
    /**
     * Suspending call; the Boolean answer arrives through the continuation.
     */
    Object checkCreatorVoice(Continuation<? super Boolean> continuation);
}
