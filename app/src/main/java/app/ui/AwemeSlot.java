/*
 * Immutable holder that pairs an Aweme with its index and a primary flag, all three set once in
 * the constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeSlot {
    public final Aweme aweme;
    public final boolean primary;
    public final int index;

    public AwemeSlot(Aweme aweme, int index, boolean primary) {
        this.aweme = aweme;
        this.primary = primary;
        this.index = index;
    }
}
