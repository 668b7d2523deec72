/*
 * Immutable series navigation marker that pairs a list position with an Aweme; both fields are
 * fixed when the object is built.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemePositionEvent implements SeriesNavigationMarker {
    public final int position;
    public final Aweme aweme;

    public AwemePositionEvent(int position, Aweme aweme) {
        this.position = position;
        this.aweme = aweme;
    }
}
