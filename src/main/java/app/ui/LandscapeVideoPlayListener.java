/*
 * Reacts to PollEventListener callbacks for a landscape video cell by calling setPlaying on the
 * cell's panelStateHolder and posting EventParams11 events. onOpen sets pending only when the cell
 * reports playing and then calls setPlaying with false; onResume repeats that call only while
 * pending is set. onClose and onDismiss post an EventParams11 whose first flag is false or true
 * respectively, and onDismiss also calls setPlaying with true when the cell is not playing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.landscape.LandscapeVideoViewCell;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class LandscapeVideoPlayListener implements PollEventListener {
    public final LandscapeVideoViewCell cell;
    public boolean pending;

    @Override
    public final void onOpen() {
        // Cleared first so an open that finds the cell not playing leaves pending false, and a
        // later onResume does nothing.
        pending = false;
        boolean isPlaying = this.cell.isPlaying4();
        if (!isPlaying) {
            return;
        }
        this.pending = true;
        LandscapeVideoViewCell landscapeCell = this.cell;
        CellEventHelper helper = landscapeCell.panelStateHolder;
        Aweme aweme = landscapeCell.aweme;
        helper.setPlaying(aweme, false, false);
    }

    @Override
    public final void onClose() {
        EventParams11 event = new EventParams11(false, false, 4);
        EventBus2.post(event);
    }

    @Override
    public final void onResume() {
        if (!this.pending) {
            return;
        }
        LandscapeVideoViewCell landscapeCell = this.cell;
        CellEventHelper helper = landscapeCell.panelStateHolder;
        Aweme aweme = landscapeCell.aweme;
        helper.setPlaying(aweme, false, false);
    }

    @Override
    public final void onDismiss() {
        EventParams11 event = new EventParams11(true, false, 4);
        EventBus2.post(event);

        boolean isPlaying = this.cell.isPlaying4();
        if (isPlaying) {
            return;
        }

        LandscapeVideoViewCell landscapeCell = this.cell;
        CellEventHelper helper = landscapeCell.panelStateHolder;
        Aweme aweme = landscapeCell.aweme;
        helper.setPlaying(aweme, true, false);
    }

    public LandscapeVideoPlayListener(LandscapeVideoViewCell cell) {
        this.cell = cell;
    }
}
