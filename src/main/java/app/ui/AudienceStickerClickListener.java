/*
 * Click handler that chooses between the sticker's own click action and opening the event page.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.livesetting.liveevent.LiveEventStickerAudienceTypeSetting;

public final class AudienceStickerClickListener implements View.OnClickListener {
    public final LiveEventStickerView presenter;

    public AudienceStickerClickListener(LiveEventStickerView liveEventStickerView) {
        this.presenter = liveEventStickerView;
    }

    @Override
    public final void onClick(View view) {
        // Only the audience display with the style-v2 setting on goes to onStickerClick; any other
        // display type, or audience with the setting off, opens the event page with false.
        if (this.presenter.displayType == DisplayType.AUDIENCE && LiveEventStickerAudienceTypeSetting.INSTANCE.styleV2()) {
            this.presenter.onStickerClick();
        } else {
            this.presenter.openEventPage(false);
        }
    }
}
