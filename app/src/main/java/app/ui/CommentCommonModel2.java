/*
 * Carries the context for a comment view as one immutable value: an Aweme plus four strings for
 * where and how the screen was entered and which event type applies; any field may be null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.io.Serializable;

/**
 * Serializing an instance succeeds only when the held Aweme is null or itself serializable,
 * because the field is not transient.
 */
public final class CommentCommonModel2 implements Serializable {

    public final Aweme aweme;

    public final String enterFrom;

    public final String enterMethod;

    public final String fromPage;

    public final String eventType;

    public CommentCommonModel2() {
        this(null, null, null, null, null);
    }

    public CommentCommonModel2(Aweme aweme, String enterFrom, String enterMethod, String fromPage, String eventType) {
        this.aweme = aweme;
        this.enterFrom = enterFrom;
        this.enterMethod = enterMethod;
        this.fromPage = fromPage;
        this.eventType = eventType;
    }

    public final Aweme getAweme() {
        return this.aweme;
    }

    public final String getEnterFrom() {
        return this.enterFrom;
    }

    public final String getEnterMethod() {
        return this.enterMethod;
    }

    public final String getEventType() {
        return this.eventType;
    }

    public final String getFromPage() {
        return this.fromPage;
    }

}
