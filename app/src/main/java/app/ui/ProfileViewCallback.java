package app.ui;

import kotlin.Pair;

// Callback interface for profile view events
public interface ProfileViewCallback {
    /**
     * Implementers get tab changes with a pair of flags and the animation choice.
     */
    void onTabChanged(int tabIndex, Pair<Boolean, Boolean> state, boolean animated);

    void onDestroyView();
}
