/*
 * Click handler that always routes to the presenter's onStickerClick, unlike
 * AudienceStickerClickListener, which checks display type and setting first.
 */
package app.ui;

import android.view.View;

public final class OpenPanelClickListener implements View.OnClickListener {
    public final LiveEventStickerView presenter;

    public OpenPanelClickListener(LiveEventStickerView liveEventStickerView) {
        this.presenter = liveEventStickerView;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.onStickerClick();
    }
}
