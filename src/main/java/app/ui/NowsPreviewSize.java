/*
 * Canvas sizer that fixes every width at the recorded video width and derives the height from the
 * shoot model's aspect flag. The width comes from the record size setting for this edit model and
 * falls back to 720 when no two-element array is returned. The height is the width divided by
 * 0.5625 when the 9:16 flag is set, and by 0.75 otherwise, so a width of 720 gives 1280 or 960.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.NowsExtra;
import com.ss.android.ugc.aweme.creative.model.NowsShootModel;
import com.ss.android.ugc.aweme.property.AVSettingsWrapper;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class NowsPreviewSize extends VideoCanvasSizer {
    public final VideoPublishEditModel editModel;
    public final int recordWidth;
    public final int recordHeight;

    public NowsPreviewSize(VideoPublishEditModel editModel) {
        super(editModel);
        this.editModel = editModel;

        int[] size = AVSettingsWrapper.getRecordVideoSize(editModel);
        int recordWidth = 720;
        if (size != null && size.length == 2) {
            recordWidth = size[0];
        }
        this.recordWidth = recordWidth;
        NowsShootModel nowsShootModel = editModel.creativeModel.nowsShootModel;
        NowsExtra nowsExtra;
        // A missing shoot model or a missing extra counts as not 9:16, so the 3:4 height is used.
        boolean is9To16 = nowsShootModel != null && (nowsExtra = nowsShootModel.nowsExtra) != null && nowsExtra.is9To16Ratio;
        this.recordHeight = (int) (recordWidth / (is9To16 ? 0.5625f : 0.75f));
    }

    @Override
    public final int getDisplayWidth() {
        return recordWidth;
    }

    @Override
    public final int getDisplayHeight() {
        return recordHeight;
    }

    @Override
    public final int getVideoWidth(boolean isPreviewCanvas) {
        return recordWidth;
    }

    @Override
    public final int getVideoHeight(boolean isPreviewCanvas) {
        // This height is recomputed from the current model on every call instead of reading
        // recordHeight. A flag change after construction therefore affects only this height, not
        // the display or canvas height.
        NowsShootModel nowsShootModel = editModel.creativeModel.nowsShootModel;
        NowsExtra nowsExtra;
        boolean is9To16 = nowsShootModel != null && (nowsExtra = nowsShootModel.nowsExtra) != null && nowsExtra.is9To16Ratio;
        return (int) (recordWidth / (is9To16 ? 0.5625f : 0.75f));
    }

    @Override
    public final int getCanvasWidth() {
        return recordWidth;
    }

    @Override
    public final int getCanvasHeight() {
        return recordHeight;
    }
}
