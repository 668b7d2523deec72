/*
 * A BaseEvent that pairs an Aweme with an enterFrom string in final fields; the constructor does
 * not check either for null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeEntry implements BaseEvent {

    public final Aweme aweme;
    public final String enterFrom;

    public AwemeEntry(Aweme aweme, String enterFrom) {
        this.aweme = aweme;
        this.enterFrom = enterFrom;
    }
}
