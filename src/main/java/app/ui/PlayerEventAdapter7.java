/*
 * Acts only on session changes; state and foreground changes are ignored.
 */
package app.ui;

import androidx.annotation.Nullable;

/** Updates the owner's state and request timing when the session changes. */
public final class PlayerEventAdapter7 implements AppLogSessionListener {
    public final DramaDnuState owner;

    public PlayerEventAdapter7(DramaDnuState owner) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(boolean z) {
    }

    @Override
    public void onSessionChanged(@Nullable String str, @Nullable String str2) {
        this.owner.recordLoginSuccess();
        // Stores the elapsed milliseconds since DramaFeedCardReporter.startTime; for example, now
        // 5000 and start 3200 give 1800. It is set after recordLoginSuccess has run.
        this.owner.requestStartTime = System.currentTimeMillis() - DramaFeedCardReporter.startTime;
    }

    @Override
    public void onForegroundChanged(boolean z) {
    }
}
