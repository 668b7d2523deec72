/*
 * Carries one Aweme as a series navigation marker, set once at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeEvent7 implements SeriesNavigationMarker {
    public final Aweme aweme;

    public AwemeEvent7(Aweme aweme) {
        this.aweme = aweme;
    }
}
