/*
 * Abstract contract for a feed playback controller: an implementation binds an Aweme, decides
 * whether a position should be prepared, pauses, releases and reports its current item and play
 * position. The two static flags are shared by every implementation.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public abstract class FeedPlaybackController2 {
    public static boolean sEnabled;
    public static boolean sForced;

    public abstract void bindAweme(Aweme aweme, boolean forceUpdate);

    public abstract boolean shouldPrepare(int position, Aweme aweme);

    public abstract void setPaused(boolean paused);

    public abstract void release();

    public abstract boolean isCurrent(Aweme aweme);

    public abstract long getPlayPosition();
}
