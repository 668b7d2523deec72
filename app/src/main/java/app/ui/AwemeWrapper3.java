/*
 * Holds one Aweme in a final field and tags it as a LiveMessageMarker.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeWrapper3 implements LiveMessageMarker {
    public final Aweme aweme;

    public AwemeWrapper3(Aweme aweme) {
        this.aweme = aweme;
    }
}
