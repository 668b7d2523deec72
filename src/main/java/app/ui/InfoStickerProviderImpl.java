package app.ui;

import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel;

/**
 * Reads the info sticker model from the host's publish edit model.
 */
public final class InfoStickerProviderImpl implements InfoStickerProvider {

    public final PublishEditHost editor;

    public InfoStickerProviderImpl(PublishEditHost editor) {
        this.editor = editor;
    }

    @Override
    public final InfoStickerModel getInfoStickerModel3() {
        // Reads through the host on every call, so it reflects the host's current edit model.
        return editor.getPublishEditModel().getInfoStickerModel();
    }
}
