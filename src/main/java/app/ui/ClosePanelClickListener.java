/*
 * Click handler that opens the event page with false, whichever view was clicked; the clicked view
 * itself is not used.
 */
package app.ui;

import android.view.View;

public final class ClosePanelClickListener implements View.OnClickListener {
    public final LiveEventStickerView presenter;

    public ClosePanelClickListener(LiveEventStickerView liveEventStickerView) {
        this.presenter = liveEventStickerView;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.openEventPage(false);
    }
}
