/*
 * Tracks one popup's state and tells each registered listener the previous and new state whenever
 * the state actually changes. dismiss, fail and markShowed are shorthands for setState.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PopupStateMachine {
    public final List<Function2<PopupState, PopupState, Unit>> listeners;
    /**
     * Volatile, so reads made outside the synchronized setState see the latest state.
     */
    public volatile PopupState state;

    public PopupStateMachine(PopupState popupState) {
        this.state = popupState;
        this.listeners = new ArrayList<>();
    }

    public final void dismiss() {
        setState(PopupState.DISMISSED);
    }

    public final void fail() {
        setState(PopupState.FAILED);
    }

    public final void markShowed() {
        setState(PopupState.SHOWED);
    }

    /**
     * Synchronized so transitions and their notifications never interleave. Setting the current
     * state again returns without notifying anyone.
     */
    public final synchronized void setState(PopupState popupState) {
        PopupState previousState = this.state;
        if (previousState != popupState) {
            this.state = popupState;
            // A move to PENDING updates the state without notifying anyone.
            if (popupState != PopupState.PENDING) {
                for (Function2<PopupState, PopupState, Unit> listener : this.listeners) {
                    listener.invoke(previousState, popupState);
                }
            }
            // Listeners are cleared only after being told of DISMISSED, FAILED or IGNORED, so each
            // hears that transition once.
            if (popupState == PopupState.DISMISSED || popupState == PopupState.FAILED || popupState == PopupState.IGNORED) {
                this.listeners.clear();
            }
        }
    }
}
