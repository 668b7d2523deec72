/*
 * Packs eleven small Function1 bodies behind one class, with the constructor's kind deciding which
 * one invoke runs. Seven of them read the video from a search feed item and return null for a null
 * item. Two return their argument unchanged. One reads a video's aid. One switches on the
 * skip-verify flag of a ResourceFlags object. Kinds outside 0 to 10 return null.
 */
package app.callbacks;

import app.ui.SearchFeedItem;
import app.ui.ResourceFlags;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FeedItemCallbacks implements Function1 {
    public final int kind;
    public FeedItemCallbacks(int kind) { this.kind = kind; }
    @Override
    public final Object invoke(Object p0) {
        // Kinds 0, 1, 4, 5, 6, 8 and 9 go to bodies with the same code, and kinds 2 and 10 also
        // share one behaviour. Each body is a separate method, so editing one leaves its twins
        // unchanged.
        switch (kind) {
            case 0: return invokeItemAwemeFirst(this, p0);
            case 1: return invokeItemAwemeSecond(this, p0);
            case 2: return invokePassThrough(this, p0);
            case 3: return invokeAwemeAid(this, p0);
            case 4: return invokeItemAwemeThird(this, p0);
            case 5: return invokeItemAwemeFourth(this, p0);
            case 6: return invokeItemAwemeFifth(this, p0);
            case 7: return invokeEnableSkipVerify(this, p0);
            case 8: return invokeItemAwemeSixth(this, p0);
            case 9: return invokeItemAwemeSeventh(this, p0);
            case 10: return invokePassThroughCopy(this, p0);
            default: return null;
        }
    }
    /**
     * Returns null for a null item instead of throwing. Otherwise it returns whatever getAweme
     * gives.
     */
    public static final Object invokeItemAwemeFirst(FeedItemCallbacks self, Object p0) {
        SearchFeedItem i = (SearchFeedItem) p0;
        if (i == null)
            return null;
        return i.getAweme();
    }
    public static final Object invokeItemAwemeSecond(FeedItemCallbacks self, Object p0) {
        SearchFeedItem i = (SearchFeedItem) p0;
        if (i == null)
            return null;
        return i.getAweme();
    }
    /**
     * Identity mapping: the same reference comes back, including null.
     */
    public static final Object invokePassThrough(FeedItemCallbacks self, Object p0) {
        return p0;
    }
    public static final Object invokePassThroughCopy(FeedItemCallbacks self, Object p0) {
        return p0;
    }
    /**
     * A null video gives null, and a non-null one gives its aid.
     */
    public static final Object invokeAwemeAid(FeedItemCallbacks self, Object p0) {
        Aweme a = (Aweme) p0;
        if (a == null)
            return null;
        return a.getAid();
    }
    public static final Object invokeItemAwemeThird(FeedItemCallbacks self, Object p0) {
        SearchFeedItem i = (SearchFeedItem) p0;
        if (i == null)
            return null;
        return i.getAweme();
    }
    public static final Object invokeItemAwemeFourth(FeedItemCallbacks self, Object p0) {
        SearchFeedItem i = (SearchFeedItem) p0;
        if (i == null)
            return null;
        return i.getAweme();
    }
    public static final Object invokeItemAwemeFifth(FeedItemCallbacks self, Object p0) {
        SearchFeedItem i = (SearchFeedItem) p0;
        if (i == null)
            return null;
        return i.getAweme();
    }
    /**
     * Changes the caller's object in place and returns Unit. Unlike the extractors, a null
     * argument throws NullPointerException here.
     */
    public static final Object invokeEnableSkipVerify(FeedItemCallbacks self, Object p0) {
        ResourceFlags f = (ResourceFlags) p0;
        f.skipVerify = true;
        return Unit.INSTANCE;
    }
    public static final Object invokeItemAwemeSixth(FeedItemCallbacks self, Object p0) {
        SearchFeedItem i = (SearchFeedItem) p0;
        if (i == null)
            return null;
        return i.getAweme();
    }
    public static final Object invokeItemAwemeSeventh(FeedItemCallbacks self, Object p0) {
        SearchFeedItem i = (SearchFeedItem) p0;
        if (i == null)
            return null;
        return i.getAweme();
    }
}
