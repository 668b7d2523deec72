/*
 * Singleton property reference for the applyLyricsFailedToastEvent field of
 * LyricStickerEffectState; get casts its argument to that state class and returns the field
 * directly.
 */
package app.ui;

public final class LyricsFailedToastProperty extends PropertyReference {
    public static final LyricsFailedToastProperty INSTANCE = new LyricsFailedToastProperty();

    public LyricsFailedToastProperty() {
        super(LyricStickerEffectState.class, "applyLyricsFailedToastEvent", "getApplyLyricsFailedToastEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((LyricStickerEffectState) obj).applyLyricsFailedToastEvent;
    }
}
