/*
 * One-argument Kotlin function that reports the captured stream id and muted flag through the
 * listener's onVideoStateChanged, where muted fills the enableVideo parameter.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayerMuteTask implements Function1 {
    public final String streamId;
    public final boolean muted;

    public PlayerMuteTask(String streamId, boolean muted) {
        this.streamId = streamId;
        this.muted = muted;
    }

    @Override
    public Object invoke(Object listener) {
        ((LinkEventListener) listener).onVideoStateChanged(streamId, muted);
        return Unit.INSTANCE;
    }
}
