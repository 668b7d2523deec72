/*
 * Singleton feed-type token for Aweme items, built from Aweme's Kotlin class; ListPrefetcher
 * checks for this type to pick its background prefetch path.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeType extends FeedType3<Aweme> {
    public static final AwemeType INSTANCE = new AwemeType();

    public AwemeType() {
        super(ClassReflection.getOrCreateKotlinClass(Aweme.class));
    }

    @Override
    public final boolean equals(Object other) {
        // Any two instances are equal, and hashCode returns one constant to match.
        if (this == other) return true;
        if (!(other instanceof AwemeType)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1551820217;
    }

    @Override
    public final String toString() {
        return "AwemeType";
    }
}
