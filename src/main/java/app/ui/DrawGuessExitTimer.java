/*
 * Counts down in one-second steps and acts only when time runs out; each tick does nothing. On
 * finish it marks the shared channel inactive through DrawGuessGate, posts DrawGuessExitGameEvent,
 * and stores false under DrawGuessInGameSessionChannel.
 */
package app.ui;

import android.os.CountDownTimer;

import com.bytedance.android.live.interaction.drawguess.DrawGuessExitGameEvent;
import com.bytedance.android.live.interaction.drawguess.DrawGuessInGameSessionChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class DrawGuessExitTimer extends CountDownTimer {
    @Override
    public final void onFinish() {
        DrawGuessGate.setActive(DrawGuessChannelHolder.channel, false);
        // The static channel is read again before each use, and each step is skipped while it is
        // null.
        DataChannel dataChannel = DrawGuessChannelHolder.channel;
        if (dataChannel != null) {
            dataChannel.post(DrawGuessExitGameEvent.class);
        }
        DataChannel dataChannel2 = DrawGuessChannelHolder.channel;
        if (dataChannel2 != null) {
            dataChannel2.put(DrawGuessInGameSessionChannel.class, Boolean.FALSE);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    public DrawGuessExitTimer(long millisInFuture) {
        super(millisInFuture, 1000L);
    }
}
