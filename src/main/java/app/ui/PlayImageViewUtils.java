/*
 * Puts a 60dp play icon into an ImageView in one of two ways. setPlayIcon builds the drawable on
 * the calling thread and resizes the view's layout params. loadPlayIcon builds it on the IO
 * scheduler through AsyncPlayIconLoader and delivers it on the main scheduler.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PlayImageViewUtils {
    public static final void setPlayIcon(Context context, ImageView imageView) {
        if (imageView != null && context != null) {
            int dp = DimensionUtils2.toPixels(DpConverter2.dp(60));
            IconDrawableBuilder builder = new IconDrawableBuilder();
            builder.resId = R.raw.icon_color_play;
            builder.width = dp;
            builder.height = dp;
            imageView.setImageDrawable(builder.build(context));
            ViewGroup.LayoutParams layoutParams2 = imageView.getLayoutParams();
            // Width and height are changed on the existing params; a view without layout params
            // keeps its current size.
            if (layoutParams2 != null) {
                layoutParams2.width = dp;
                layoutParams2.height = dp;
            }
        }
    }

    public static final Disposable8 loadPlayIcon(Context context, ImageView imageView) {
        // Returns null instead of a subscription when either argument is null, so callers must
        // check for null before disposing.
        if (imageView == null || context == null) {
            return null;
        }
        int dp = DimensionUtils2.toPixels(DpConverter2.dp(60));
        return (Disposable8) Observable4.create(new AsyncPlayIconLoader<>(context, dp)).subscribeOn(IoScheduler2.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe(new TuxIconConsumer<>(dp, imageView), PlayImageLoadErrorConsumer.INSTANCE);
    }
}
