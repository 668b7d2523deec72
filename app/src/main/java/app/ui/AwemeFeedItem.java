package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * A video of a feed page, as the page's filters see it.
 */
public class AwemeFeedItem {
    public final Aweme aweme;

    public AwemeFeedItem(Aweme aweme) {
        this.aweme = aweme;
    }
}
