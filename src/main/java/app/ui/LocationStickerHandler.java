/*
 * Handles actions and click reports for location stickers on behalf of an edit host. Action codes
 * route to the host's edit, flip or remove handlers, and a click with the first flag set sends a
 * prop_more_click event marked as a POI sticker.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.v4;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.location.LocationStickerModel;

public final class LocationStickerHandler extends AbstractStickerListener {
    public final StickerEditHost host;
    public final StickerType4 stickerType;

    @Override
    public final StickerType4 createHandler() {
        return this.stickerType;
    }

    public LocationStickerHandler(StickerEditHost stickerEditHost, Class<LocationStickerModel> cls) {
        super(cls);
        this.host = stickerEditHost;
        this.stickerType = StickerType4.LOCATION;
    }

    @Override
    public final void handleAction(StickerModel stickerModel, int i) {
        // Code 3 edits, 7 flips, 8 removes, and any other code does nothing.
        if (i != 3) {
            if (i == 7) {
                this.host.onFlipClick(stickerModel);
            } else if (i == 8) {
                this.host.onRemoveClick(stickerModel);
            }
            return;
        }
        this.host.onEditClick(stickerModel);
    }

    @Override
    public final void reportClick(StickerModel stickerModel, boolean z, boolean z2) {
        if (z) {
            // Builds the base edit event from the host's edit model, then adds the is_poi_sticker
            // field with value 1 before sending to every tracker.
            EventParams7 buildBaseEditEvent = v4.buildBaseEditEvent(this.host.getEditModel(), true, false, 4);
            buildBaseEditEvent.putInt(1, "is_poi_sticker");
            EventTracker.trackEventAll("prop_more_click", buildBaseEditEvent.params);
        }
    }
}
