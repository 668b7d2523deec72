package app.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

/**
 * Provides a bitmap snapshot of a sticker together with its view and bounds.
 */
public interface StickerSnapshotProvider {
    /**
     * Builds the bitmap from the given edit model. getView and getBounds describe the same
     * sticker.
     */
    Bitmap createSnapshot(VideoPublishEditModel publishEditModel);

    View getView();
    Rect getBounds();
    void release();
}
