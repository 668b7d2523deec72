/*
 * Receives the result of a bitmap load and decides whether a TextView shows the image as a left
 * compound drawable beside its label, or shows the label alone. The icon size comes from the
 * ImageModel. shrinkTextSize is then asked about the width left after the icon and padding, and
 * only a true answer keeps the icon. A null bitmap, a failed load or a false answer all clear the
 * drawables and fit the label into the full maxWidth.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.bytedance.android.live.base.model.ImageModel;

public final class AvatarDrawableTarget extends BitmapLoadCallback {
    public final String label;

    /**
     * Total width shared by the icon, its padding and the label text.
     */
    public final float maxWidth;

    public final TextView textView;

    public final ImageModel imageModel;

    public final int drawablePadding;

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            Resources resources = this.textView.getResources();
            Drawable drawable = new BitmapDrawable(resources, bitmap);
            // Without an ImageModel the icon defaults to 10 by 10 before conversion; the casts
            // below truncate the converted sizes.
            float width = this.imageModel != null ? imageModel.width : 10;
            float height = this.imageModel != null ? imageModel.height : 10;
            int dpToPx = (int) ScreenUtils10.dpToPx(width, textView.getContext());
            int dpToPx2 = (int) ScreenUtils10.dpToPx(height, textView.getContext());
            // Example: if the width converts to 30 and maxWidth is 200, the label gets 200 - 30 -
            // 2 = 168.
            float i3 = maxWidth - dpToPx - drawablePadding;
            if (SkylightLiveTextHelper.INSTANCE.shrinkTextSize(textView, this.label, i3)) {
                // setCompoundDrawables needs bounds already set on the drawable, so they are set
                // first.
                drawable.setBounds(0, 0, dpToPx, dpToPx2);
                textView.setCompoundDrawablePadding(drawablePadding);
                textView.setCompoundDrawables(drawable, null, null, null);
                return;
            }
            textView.setCompoundDrawables(null, null, null, null);
            SkylightLiveTextHelper.INSTANCE.shrinkTextSize(textView, label, maxWidth);
            return;
        }
        textView.setCompoundDrawables(null, null, null, null);
        SkylightLiveTextHelper.INSTANCE.shrinkTextSize(textView, label, maxWidth);
    }

    @Override
    public final void onFailed(Throwable th) {
        textView.setCompoundDrawables(null, null, null, null);
        SkylightLiveTextHelper.INSTANCE.shrinkTextSize(textView, label, maxWidth);
    }

    public AvatarDrawableTarget(float maxWidth, TextView textView, ImageModel imageModel, String str) {
        this.textView = textView;
        this.imageModel = imageModel;
        this.maxWidth = maxWidth;
        drawablePadding = 2;
        label = str;
    }
}
