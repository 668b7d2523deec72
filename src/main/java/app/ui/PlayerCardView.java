/*
 * Player view that forwards play-completed, pause and resume events to an optional page callback.
 * When no callback has been set, these events reach nothing beyond the player itself.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public final class PlayerCardView extends TuxPlayerView {
    public PdpPageCallbacks callback;

    @Override
    public final void onPlayCompleted(String call) {
        // Only completion runs the base handler first; the pause and resume overrides do not call
        // the base handler.
        super.onPlayCompleted(call);
        if (callback != null) {
            callback.onPlaybackCompleted();
        }
    }

    @Override
    public final void onPausePlay(String call) {
        if (callback != null) {
            callback.onPlaybackPaused();
        }
    }

    @Override
    public final void onResumePlay(String call) {
        if (callback != null) {
            callback.onPlaybackResumed();
        }
    }

    public final void setCallback(PdpPageCallbacks callback) {
        this.callback = callback;
    }

    public PlayerCardView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Auto-release of the immersion bar is turned on only when the config switch is on at
        // construction time.
        if (IntConfigIsOne2450.isOn()) setAutoReleaseImmersionBar(true);
    }
}
