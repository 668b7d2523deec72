package app.ui;

import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel;

/**
 * Provides access to the info sticker model.
 */
public interface InfoStickerProvider {
    /**
     * The shown implementation reads the model from its host on every call.
     */
    InfoStickerModel getInfoStickerModel3();
}
