/*
 * Routes sticker operations for the ADD_YOURS type to the host panel's global sticker API and
 * hands every other type to StickerManager. Each override fetches that API from stickerHost on
 * every call, and it may be null. A null API is handled differently per method: getStickerAs
 * returns null, getStickerRefs returns an empty list, updateSticker does nothing and
 * replaceSticker falls back to the superclass.
 */
package app.ui;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

import java.util.List;

public final class AddYoursStickerHandler extends StickerManager {
    public final ImageStickerPanel stickerHost;

    public AddYoursStickerHandler(StickerConfig2 config, ImageStickerPanel host, Activity activity, FrameLayout stickerContainer, FrameLayout previewContainer, StickerSession session) {
        super(activity, stickerContainer, previewContainer, config, session, host);
        // The host goes to the superclass and is also kept here so the ADD_YOURS paths can reach
        // its global sticker API.
        this.stickerHost = host;
    }

    @Override
    public final <T> T getStickerAs(StickerType4 type) {
        if (type != StickerType4.ADD_YOURS) {
            return (T) super.getStickerAs(type);
        }
        GlobalStickerApi api = this.stickerHost.getImageGlobalStickerApi4();
        if (api != null) {
            return (T) api.getStickerAs(type);
        }
        return null;
    }

    @Override
    public final List<StickerItem2<StickerModel>> getStickerRefs(StickerType4 type) {
        if (type != StickerType4.ADD_YOURS) {
            return super.getStickerRefs(type);
        }
        GlobalStickerApi api = this.stickerHost.getImageGlobalStickerApi4();
        // The raw List result is not checked element by element before it is returned under the
        // typed signature.
        List result = api != null ? api.getStickerRefs(type) : null;
        return result != null ? result : EmptyList2.INSTANCE;
    }

    @Override
    public final void updateSticker(StickerModel model, CommitMode mode) {
        if (model.getStickerType() != StickerType4.ADD_YOURS) {
            super.updateSticker(model, mode);
        } else {
            GlobalStickerApi api = this.stickerHost.getImageGlobalStickerApi4();
            if (api != null) {
                // For ADD_YOURS an update removes the sticker through the API instead of changing
                // it in place.
                api.removeSticker(model);
            }
        }
    }

    @Override
    public final StickerModel replaceSticker(StickerModel model, CommitMode mode) {
        if (model.getStickerType() != StickerType4.ADD_YOURS) {
            return super.replaceSticker(model, mode);
        }
        GlobalStickerApi api = this.stickerHost.getImageGlobalStickerApi4();
        StickerModel copied = api != null ? api.copySticker(model) : null;
        // The superclass runs both when the API is missing and when copySticker returns null.
        return copied != null ? copied : super.replaceSticker(model, mode);
    }
}
