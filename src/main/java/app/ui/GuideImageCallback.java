/*
 * Bitmap load callback for an editor guide activity that sizes the guide image to the bitmap's
 * aspect ratio and then shows it. A bitmap with positive width and height sets the view's height
 * to the screen width less 32 dp, divided by the width-to-height ratio, and then sets the bitmap
 * on the view. A null or zero-sized bitmap is handled as a failure, which moves the activity to
 * its FAILED state; cancel and progress are ignored.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.gamora.editorpro.anchor.EditorProAnchorGuideActivity;

public final class GuideImageCallback implements BitmapCallback12 {
    public final EditorProAnchorGuideActivity activity;

    public GuideImageCallback(EditorProAnchorGuideActivity editorProAnchorGuideActivity) {
        this.activity = editorProAnchorGuideActivity;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            // Example: a 1000x500 bitmap gives a ratio of 2.0, so on a 1080 px screen where 32 dp
            // is 96 px the height becomes (1080 - 96) / 2 = 492.
            float width = (float) bitmap.getWidth() / bitmap.getHeight();
            View view = this.activity.guideImage;
            if (view != null) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    EditorProAnchorGuideActivity editorProAnchorGuideActivity = this.activity;
                    // The int cast truncates toward zero and drops any fractional pixel.
                    layoutParams.height = (int) ((ScreenUtils3.getScreenWidth(editorProAnchorGuideActivity) - DimensionUtils2.toPixelInt(DpConverter2.dpToPx(32))) / width);
                    SmartImageView smartImageView = editorProAnchorGuideActivity.guideImage;
                    if (smartImageView != null) {
                        ViewUtils5.applyLayoutParams(smartImageView, layoutParams);
                    }
                }
            }
            // The bitmap is still set when the view or its layout params were missing and no
            // resize took place.
            BitmapImageView bitmapImageView = this.activity.guideImage;
            if (bitmapImageView != null) {
                bitmapImageView.setImageBitmap(bitmap);
                return;
            }
            return;
        }
        // Sends the unusable bitmap through the same failure path as a load error.
        onFailed(null);
    }

    @Override
    public final void onCanceled() {
    }

    @Override
    public final void onFailed(Throwable th) {
        this.activity.changeState(ChangeStateAction.FAILED);
    }

    @Override
    public final void onProgress(float f) {
    }
}
