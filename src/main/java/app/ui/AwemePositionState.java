/*
 * UiState5 that pairs a position with an Aweme. It holds the same data as AwemePositionEvent but
 * belongs to the UI state hierarchy.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemePositionState implements UiState5 {
    public final int position;
    public final Aweme aweme;

    public AwemePositionState(int position, Aweme aweme) {
        this.position = position;
        this.aweme = aweme;
    }
}
