/*
 * Adapter exposing a VideoViewCell's Aweme, current Aweme, search-tree entry, cell state and
 * position through CellInfoSource; every getter reads the cell when called, so results track the
 * cell's present state.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class CellInfoProvider implements CellInfoSource {
    public final VideoViewCell cell;

    @Override
    public final Aweme getAweme() {
        // Returns the stored field directly, whereas getCurrentAweme below goes through the cell's
        // own method.
        return this.cell.aweme;
    }

    @Override
    public final Aweme getCurrentAweme() {
        return this.cell.getCurrentAweme();
    }

    @Override
    public final SearchTreeEntry getCellExtra() {
        return this.cell.searchTreeEntry;
    }

    @Override
    public final CellContextState getContentData() {
        return this.cell.rootComponent.getCellState();
    }

    @Override
    public final int getPosition() {
        return this.cell.position;
    }

    @Override
    public final boolean isNotAdCell() {
        // Any cell that implements FeedCellContract counts as an ad cell here.
        return !(this.cell instanceof FeedCellContract);
    }

    public CellInfoProvider(VideoViewCell videoViewCell) {
        this.cell = videoViewCell;
    }
}
