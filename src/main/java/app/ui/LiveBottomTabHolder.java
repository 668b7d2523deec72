/*
 * A LiveEnterClickListener subclass that only stores the LiveBottomTabProtocol passed to it at
 * construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.bottomtab.LiveBottomTabProtocol;

public final class LiveBottomTabHolder extends LiveEnterClickListener {

    public final LiveBottomTabProtocol protocol;

    public LiveBottomTabHolder(LiveBottomTabProtocol liveBottomTabProtocol) {
        this.protocol = liveBottomTabProtocol;
    }
}
