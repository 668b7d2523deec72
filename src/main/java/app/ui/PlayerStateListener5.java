package app.ui;

import androidx.annotation.NonNull;

/** Listener for player state changes. */
public interface PlayerStateListener5 {
    void onStateChanged(@NonNull PlayerState10 state);
}
