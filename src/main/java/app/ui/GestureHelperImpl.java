/*
 * Reports whether any sticker of the edit page's sticker engine extends past a given rectangle.
 * Each sticker's unrotated visible rect is rotated about its own center to get its screen bounds.
 * Overflow past the top or bottom always counts. Overflow past the left or right counts only while
 * ReadyFlag.isEnabledAndReady() is true.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

import java.util.List;

public final class GestureHelperImpl implements GestureHelper2 {

    public final StickerEditPage editorState;

    public GestureHelperImpl(StickerEditPage editorState) {
        this.editorState = editorState;
    }

    @Override
    public boolean isAnyStickerOutside(RectF rect) {
        StickerEngine stickerPresenter = editorState.stickerEngine;
        // A missing engine, a null sticker list or an empty one all give false.
        if (stickerPresenter == null) {
            return false;
        }
        List<StickerModel> models = stickerPresenter.getStickers();
        if (models == null || models.isEmpty()) {
            return false;
        }
        for (StickerModel model : models) {
            RectF r = model.getBaseModel().getVisibleRectWithoutRotationInContainer();
            // mapRect replaces r with the axis-aligned box around the rotated rect. For example, a
            // 40x20 rect turned 90 degrees becomes 20x40 around the same center.
            Matrix matrix = new Matrix();
            matrix.postRotate(model.getBaseModel().getRotation(), r.centerX(), r.centerY());
            matrix.mapRect(r);
            // Example: rect spans 0 to 100 vertically and a sticker spans 10 to 90, so the
            // vertical test passes. With the flag off, the sticker is then skipped even if its
            // left edge is at -20.
            if (!(r.top < rect.top) && !(r.bottom > rect.bottom)) {
                if (!ReadyFlag.isEnabledAndReady()) {
                    continue;
                }
                if (!(r.left < rect.left) && !(r.right > rect.right)) {
                    continue;
                }
            }
            return true;
        }
        return false;
    }
}
