/*
 * Image-view listener that routes final-image and failure events to a static handler picked by a
 * kind code, with target holding the object that kind works on. Kinds 0 and 4 size a cover from
 * its height-to-width ratio: the ratio picks a width band of 50, 54, 58 or 64 dp, and the height
 * is that width times the ratio, capped at 90 dp. Kind 3 sets the width to 44 dp scaled by image
 * width over height. Kind 2 hides a child view on success and shows it on failure. Kind 1 hides
 * the failed view and sets a fragment icon's top margin. Other kinds defer to BaseImageListener3.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.topic.book.creator.BookSearchItemCell;
import com.ss.android.ugc.gamora.editor.timeportal.entrance.TimePortalIntroFragment;
import com.ss.android.ugc.tiktok.lite.R;

// One listener class for several call sites; kind selects which handler variant runs.
public class ImageCallback extends BaseImageListener3 {
    /**
     * Values 0 to 4 each have a success and a failure handler; any other value uses the superclass
     * for both events.
     */
    public final int kind;
    /**
     * Cast per kind: kinds 0 and 3 expect a SmartImageView, kind 1 a TimePortalIntroFragment, kind
     * 2 a View, and kind 4 a BookSearchItemCell.
     */
    public Object target;

    public ImageCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // app.ui.BaseImageListener3
    public final void onFinalImageSet(Uri imageUri, View view, ImageSize imageSize, Animatable animatable) {
        switch (this.kind) {
            case 0:
                ImageCallback.onFinalImageSet$0(this, imageUri, view, imageSize, animatable);
                return;
            case 1:
                ImageCallback.onFinalImageSet$1(this, imageUri, view, imageSize, animatable);
                return;
            case 2:
                ImageCallback.onFinalImageSet$2(this, imageUri, view, imageSize, animatable);
                return;
            case 3:
                ImageCallback.onFinalImageSet$3(this, imageUri, view, imageSize, animatable);
                return;
            case 4:
                ImageCallback.onFinalImageSet$4(this, imageUri, view, imageSize, animatable);
                return;
            default:
                super.onFinalImageSet(imageUri, view, imageSize, animatable);
                return;
        }
    }

    @Override // app.ui.BaseImageListener3
    public final void onFailure(Uri imageUri, View view, Throwable th) {
        switch (this.kind) {
            case 0:
                ImageCallback.onFailure$0(this, imageUri, view, th);
                return;
            case 1:
                ImageCallback.onFailure$1(this, imageUri, view, th);
                return;
            case 2:
                ImageCallback.onFailure$2(this, imageUri, view, th);
                return;
            case 3:
                ImageCallback.onFailure$3(this, imageUri, view, th);
                return;
            case 4:
                ImageCallback.onFailure$4(this, imageUri, view, th);
                return;
            default:
                super.onFailure(imageUri, view, th);
                return;
        }
    }

    /**
     * Failures for kinds 0, 3 and 4 are ignored, leaving the view as it was.
     */
    public static final void onFailure$0(ImageCallback imageCallback, Uri uri, View view, Throwable th) {
    }

    /**
     * Hides the view that failed, then pushes the fragment's icon down with a 28 dp top margin;
     * the icon's layout params are cast to MarginLayoutParams, so its parent must supply
     * margin-capable params.
     */
    public static final void onFailure$1(ImageCallback imageCallback, Uri uri, View view, Throwable th) {
        if (view != null) {
            ViewUtils5.setVisibility(8, view);
        }
        TimePortalIntroFragment timePortalIntroFragment = (TimePortalIntroFragment) imageCallback.target;
        TuxIconView tuxIconView = timePortalIntroFragment.iconView;
        // The icon is looked up once in the fragment's view and cached back into the fragment for
        // later calls.
        if (tuxIconView == null) {
            TuxIconView tuxIconView2 = null;
            View view2 = timePortalIntroFragment.getView();
            if (view2 != null) {
                tuxIconView2 = view2.findViewById(R.id.x6y);
            }
            timePortalIntroFragment.iconView = tuxIconView2;
            tuxIconView = tuxIconView2;
            // If the fragment has no view yet or the icon is not found, the method returns without
            // changing any margin.
            if (tuxIconView == null) {
                return;
            }
        }
        ((ViewGroup.MarginLayoutParams) tuxIconView.getLayoutParams()).topMargin = DimensionUtils2.toPixels(DpConverter2.dp(28));
    }

    public static final void onFailure$2(ImageCallback imageCallback, Uri uri, View view, Throwable th) {
        // Visibility 0 is VISIBLE, so a failure shows the jn6 child of the target view, while kind
        // 2 success hides it with 8, which is GONE.
        ViewUtils5.setVisibility(0, ((View) imageCallback.target).findViewById(R.id.jn6));
    }

    public static final void onFailure$3(ImageCallback imageCallback, Uri uri, View view, Throwable th) {
    }

    public static final void onFailure$4(ImageCallback imageCallback, Uri uri, View view, Throwable th) {
    }

    /**
     * Sizes the target SmartImageView from the image's aspect ratio, and falls back to a 90 by 64
     * ratio when the size is unknown.
     */
    public static final void onFinalImageSet$0(ImageCallback imageCallback, Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        int dp;
        Number valueOf;
        // height / width, defaulting to 90 / 64 when the size is unknown
        float intValue = (float) (imageSize != null ? imageSize.height : 90) / (imageSize != null ? imageSize.width : 64);
        double d = intValue;
        // Bands: a ratio above 1.7 gives 50 dp width, 1.4 to 1.7 gives 54, 1.2 to under 1.4 gives
        // 58, and anything lower gives 64. The default ratio 90/64 = 1.40625 selects 54 dp. A zero
        // width with nonzero height gives Infinity and lands in the 50 dp band.
        if (d > 1.7d) {
            dp = DimensionUtils2.toPixels(DpConverter2.dp(50));
        } else if (d >= 1.4d) {
            dp = DimensionUtils2.toPixels(DpConverter2.dp(54));
        } else if (d >= 1.2d) {
            dp = DimensionUtils2.toPixels(DpConverter2.dp(58));
        } else {
            dp = DimensionUtils2.toPixels(DpConverter2.dp(64));
        }
        // The height is the width times the ratio, capped at 90 dp. A ratio of 2 gives 50 dp width
        // and 100 dp height, which is cut to 90. A zero-by-zero size gives NaN, fails every
        // comparison and ends with 64 dp width and height 0.
        float f2 = dp * intValue;
        int pixels = DimensionUtils2.toPixels(DpConverter2.dp(90));
        if (f2 > pixels) {
            valueOf = Integer.valueOf(pixels);
        } else {
            valueOf = Float.valueOf(f2);
        }
        // The existing layout params are changed in place and then reapplied, so the target must
        // already have layout params.
        SmartImageView smartImageView = (SmartImageView) imageCallback.target;
        ViewGroup.LayoutParams layoutParams = smartImageView.getLayoutParams();
        layoutParams.width = dp;
        layoutParams.height = valueOf.intValue();
        ViewUtils5.setLayoutParams(smartImageView, layoutParams);
    }

    /**
     * Kind 1 does nothing on success; only its failure path changes views.
     */
    public static final void onFinalImageSet$1(ImageCallback imageCallback, Uri uri, View view, ImageSize imageSize, Animatable animatable) {
    }

    /**
     * Hides the jn6 child once the image is set, the mirror of onFailure$2.
     */
    public static final void onFinalImageSet$2(ImageCallback imageCallback, Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        ViewUtils5.setVisibility(8, ((View) imageCallback.target).findViewById(R.id.jn6));
    }

    public static final void onFinalImageSet$3(ImageCallback imageCallback, Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        // Skipped when the size is unknown. A 300 by 150 image gets 2 × 44 dp as its width. The
        // integer division truncates, and a zero image height throws ArithmeticException.
        if (imageSize != null) {
            int i = imageSize.width;
            int i2 = imageSize.height;
            int pixels = (DimensionUtils2.toPixels(DpConverter2.dp(44)) * i) / i2;
            SmartImageView smartImageView = (SmartImageView) imageCallback.target;
            ViewGroup.LayoutParams layoutParams = smartImageView.getLayoutParams();
            layoutParams.width = pixels;
            ViewUtils5.setLayoutParams(smartImageView, layoutParams);
        }
    }

    /**
     * Applies the same bands and 90 dp height cap as kind 0, but sizes the cover view inside the
     * cell instead of the target itself.
     */
    public static final void onFinalImageSet$4(ImageCallback imageCallback, Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        int dp;
        Number valueOf;
        // height / width, defaulting to 90 / 64 when the size is unknown
        float intValue = (float) (imageSize != null ? imageSize.height : 90) / (imageSize != null ? imageSize.width : 64);
        double d = intValue;
        if (d > 1.7d) {
            dp = DimensionUtils2.toPixels(DpConverter2.dp(50));
        } else if (d >= 1.4d) {
            dp = DimensionUtils2.toPixels(DpConverter2.dp(54));
        } else if (d >= 1.2d) {
            dp = DimensionUtils2.toPixels(DpConverter2.dp(58));
        } else {
            dp = DimensionUtils2.toPixels(DpConverter2.dp(64));
        }
        float f2 = dp * intValue;
        int pixels = DimensionUtils2.toPixels(DpConverter2.dp(90));
        if (f2 > pixels) {
            valueOf = Integer.valueOf(pixels);
        } else {
            valueOf = Float.valueOf(f2);
        }
        // The cover view is looked up from the cell's itemView on every call rather than cached.
        SmartImageView smartImageView = (SmartImageView) ((BookSearchItemCell) imageCallback.target).itemView.findViewById(R.id.cover);
        ViewGroup.LayoutParams layoutParams = smartImageView.getLayoutParams();
        layoutParams.width = dp;
        layoutParams.height = valueOf.intValue();
        ViewUtils5.setLayoutParams(smartImageView, layoutParams);
    }
}
