/*
 * Handles the outcome of loading one image of a BigThumb on behalf of a ThumbSaver. On cancel or
 * failure while the saver is saving, that image's URL is dropped from the saver's pending list. On
 * success the bitmap and file extension are stored on the saver and, if an output file exists,
 * work carrying the index, thumb and saver is posted through ThreadUtils4.
 */
package app.ui;

import Y.ARunnableS7S0201000_1;

import android.graphics.Bitmap;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.BigThumb;

public final class BigThumbLoadCallback implements BitmapCallback12 {
    public final int $index;
    public final ThumbSaver this$0;
    public final BigThumb thumb;

    public BigThumbLoadCallback(int index, BigThumb thumb, ThumbSaver thumbSaver, ElapsedTime elapsedTime) {
        this.this$0 = thumbSaver;
        this.thumb = thumb;
        this.$index = index;
    }

    @Override
    public final void onCanceled() {
        ThumbSaver thumbSaver = this.this$0;
        if (thumbSaver.saving) {
            // The URL removed is the one at $index in the thumb's image URLs, so each callback
            // clears only its own entry.
            thumbSaver.pendingImageUrls.remove(ListProtector.get(this.thumb.getImgUrls(), this.$index));
        }
    }

    @Override
    public final void onFailed(Throwable exception) {
        ThumbSaver thumbSaver = this.this$0;
        if (thumbSaver.saving) {
            thumbSaver.pendingImageUrls.remove(ListProtector.get(this.thumb.getImgUrls(), this.$index));
        }
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        this.this$0.lastBitmap = bitmap;
        this.this$0.fileExt = this.thumb.getFext();
        // Without an output file the bitmap stays on the saver but nothing is posted.
        if (this.this$0.getOutputFile() == null) {
            return;
        }
        ThreadUtils4.post(new ARunnableS7S0201000_1(this.$index, this.thumb, this.this$0, 2));
    }

    @Override
    public final void onProgress(float f) {
    }
}
