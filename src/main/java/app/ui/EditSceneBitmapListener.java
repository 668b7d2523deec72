/*
 * Receives a loaded bitmap and sets it as the background of one view inside a
 * TextToImageEditScene. It ignores null bitmaps and scenes whose view is destroyed. Only the ready
 * callback acts; progress, failure and cancel do nothing.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.ss.android.ugc.aweme.texttoimage.TextToImageEditScene;
import com.ss.android.ugc.tiktok.lite.R;

public final class EditSceneBitmapListener implements BitmapCallback12 {
    public final TextToImageEditScene scene;

    public EditSceneBitmapListener(TextToImageEditScene scene) {
        this.scene = scene;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        if (this.scene.mViewDestroyed) {
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(this.scene.getResources(), bitmap);
        // The tint is applied only when the config level is positive and the manager reports a
        // background Uri.
        if (IntConfig1037.getLevel() > 0) {
            TextToImageGeckoManager.INSTANCE.getClass();
            if (TextToImageGeckoManager.getBackgroundUri() != null) {
                // Black at alpha 8 of 255 in DARKEN mode faintly darkens the bitmap.
                int argb = Color.argb(8, 0, 0, 0);
                drawable.setColorFilter(new PorterDuffColorFilter(argb, PorterDuff.Mode.DARKEN));
            }
        }
        // A null root view or a missing target view leaves the background unchanged.
        View mView = this.scene.mView;
        if (mView != null) {
            View view = mView.findViewById(R.id.hni);
            if (view != null) {
                view.setBackground(drawable);
            }
        }
    }


    @Override
    public final void onProgress(float progress) {
    }

    @Override
    public final void onFailed(Throwable error) {
    }

    @Override
    public final void onCanceled() {
    }
}
