/*
 * Pairs an Aweme with a weak reference to its feed cell, so holding this pair does not keep the
 * cell from being garbage collected.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.assem.ExploreFeedCell;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.lang.ref.WeakReference;

public final class ExploreCellRef {
    public final WeakReference<ExploreFeedCell> cell;
    public final Aweme aweme;

    public ExploreCellRef(ExploreFeedCell cell, Aweme aweme) {
        this.aweme = aweme;
        this.cell = new WeakReference<>(cell);
    }
}
