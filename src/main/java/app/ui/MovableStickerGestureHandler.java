/*
 * Sticker state whose visibility also depends on the editor's model: it reports invisible whenever
 * getCanMove is false and otherwise defers to StickerState.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

public final class MovableStickerGestureHandler
        extends StickerState {
    public final MemeSongTextStickerView stickerEditor;

    @Override
    public final boolean isVisible() {
        if (!this.stickerEditor.model.getCanMove()) {
            return false;
        }
        return super.isVisible();
    }

    public MovableStickerGestureHandler(
            final MemeSongTextStickerView stickerEditor,
            StateHolder9<BaseStickerModel> stateHolder,
            StickerConfig config
    ) {
        // stickerEditor is assigned only after super returns, so it is still null while the
        // StickerState constructor runs.
        super(stateHolder, config);
        this.stickerEditor = stickerEditor;
    }
}
