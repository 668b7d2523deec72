/*
 * Declares a controller that reads and sets an enabled flag per frame, registers a listener per
 * lifecycle owner, suspends until completion, and exposes actions and a flag store.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;

public interface InstantVoiceController {
    void observe(LifecycleOwner owner, ItemIdListener panelListener);
    Boolean isEnabledAt(long frame);
    VoiceCloneActions getActions();
    Object awaitCompletion(LifecycleOwner owner, Continuation<? super Unit> ks);
    void setEnabledAt(long frame, boolean enabled);
    BooleanFlagHolder getFlagStore();
}
