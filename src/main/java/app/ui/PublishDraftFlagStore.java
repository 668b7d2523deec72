/*
 * Reads and writes boolean flags in three Keva stores held by EditApiHolder. Each flag is keyed by
 * the model's creation id, except the music flag, which is keyed by the id taken from the model's
 * music data.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

/**
 * Per-creation and per-music flags kept in Keva stores.
 */
public final class PublishDraftFlagStore {

    public static final boolean getDraftFlag(VideoPublishEditModel model) {
        String id = model.getCreationId();
        Keva keva = (Keva) EditApiHolder.previewApi.getValue();
        // When no entry exists for the creation id, the flag reads as true.
        return keva.getBoolean(id, true);
    }

    public static final void clearMusicFlag(VideoPublishEditModel model) {
        String id = MusicIdUtils2.getMusicId(model.creativeModel.musicBuzModel);
        Keva keva = (Keva) EditApiHolder.musicFlagKeva.getValue();
        // Writing false under the music id affects every model that shares that music.
        keva.storeBoolean(id, false);
    }

    public static final void setStoredFlag(VideoPublishEditModel model, boolean value) {
        String id = model.getCreationId();
        Keva keva = (Keva) EditApiHolder.flagKeva.getValue();
        keva.storeBoolean(id, value);
    }

    /**
     * Writes to the same store getDraftFlag reads from, so a later read returns this value.
     */
    public static final void setDraftFlag(VideoPublishEditModel model, boolean value) {
        String id = model.getCreationId();
        Keva keva = (Keva) EditApiHolder.previewApi.getValue();
        keva.storeBoolean(id, value);
    }
}
