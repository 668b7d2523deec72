/*
 * Feed counterpart of CountdownStopState that acts when its countdown finishes. It clears the
 * holder's settled flag, then re-sends the holder's unchanged state, widgets and rank user to its
 * listener with settled false. With a null listener, only the flag changes.
 */
package app.ui;

import java.util.Map;

public final class FeedCountdownStopState extends FeedEmptyTimerListener {
    public final FeedGuessStateHolder holder;

    public FeedCountdownStopState(FeedGuessStateHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onFinish() {
        Map<String, Object> map = CommonParams.PARAMS;
        this.holder.settled = false;
        FeedGuessStateListener listener = this.holder.listener;
        if (listener != null) {
            listener.onStateChanged(this.holder.state, false, 
                    this.holder.primaryWidget, this.holder.secondaryWidget, 
                    this.holder.rankUser);
        }
    }
}
