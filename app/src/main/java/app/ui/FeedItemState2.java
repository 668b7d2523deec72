/*
 * Mutable state for a feed item: aweme starts null, the numeric fields start at zero, and the
 * string fields start empty. subtitle stays empty because it is final.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class FeedItemState2 {
    public Aweme aweme;
    public long duration;
    public int type;
    public int mode;
    public String aid = "";
    public String title = "";
    public final String subtitle;

    public FeedItemState2() {
        subtitle = "";
    }
}
