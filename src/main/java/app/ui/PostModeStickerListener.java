/*
 * Handles sticker touches for a PostModePhotosComponent. A click shows the swipe hint through the
 * component's view model and returns true. A drag always returns false and does nothing else.
 */
package app.ui;

import android.graphics.PointF;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosComponent;

public final class PostModeStickerListener implements StickerTouchListener {
    public final PostModePhotosComponent component;

    public PostModeStickerListener(PostModePhotosComponent postModePhotosComponent) {
        this.component = postModePhotosComponent;
    }

    @Override
    public final boolean onStickerClick(InteractStickerStruct interactStickerStruct) {
        this.component.viewModel.showSwipeHint();
        return true;
    }

    @Override
    public final boolean onStickerDrag(InteractStickerStruct interactStickerStruct, PointF pointF) {
        return false;
    }
}
