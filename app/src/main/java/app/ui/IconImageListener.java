/*
 * Reacts to image-load results for an icon view. On failure it runs the optional callback. When
 * the final image arrives, it fixes the icon's height to size and scales the width so the icon
 * keeps the image's aspect ratio.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.icon.TuxIconView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;

public final class IconImageListener extends BaseImageListener3 {
    public final TuxIconView iconView;
    public final int size;
    public final Function0<Unit> failureCallback;

    public IconImageListener(TuxIconView iconView, int size, Function0<Unit> failureCallback) {
        this.iconView = iconView;
        this.size = size;
        this.failureCallback = failureCallback;
    }

    @Override
    public final void onFailure(Uri uri, View view, Throwable throwable) {
        // The callback is optional, so a null value makes failures silent.
        Function0<Unit> callback = failureCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        // Without image dimensions the aspect ratio can't be computed, so the icon keeps its
        // current size.
        if (imageSize != null) {
            TuxIconView targetView = iconView;
            int targetHeight = size;
            ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
            layoutParams.height = targetHeight;
            // Width is height × (image width ÷ image height), rounded: size 48 with a 100×200
            // image gives 48 ÷ 200 × 100 = 24.
            layoutParams.width = MathKt.roundToInt(((float)targetHeight / (float)imageSize.height) * ((float)imageSize.width));
            ViewUtils5.applyLayoutParams(targetView, layoutParams);
            targetView.requestLayout();
        }
    }
}
