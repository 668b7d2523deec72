/*
 * Builds like icons that reflect whether the given item is liked, judged by getUserDigg() == 1.
 * getDiggDrawable chooses between a fixed liked drawable and a caller-supplied default.
 * getDiggIcon builds a 14dp icon that is filled and tinted with one theme attribute when liked,
 * and uses a bold outline with another attribute otherwise. Both return null when the context is
 * null.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

public final class DiggIconFactory {
    public static final int DEFAULT_FLAG = 0;

    public static Drawable getDiggDrawable(Context ctx, Aweme aweme, int defaultDrawable) {
        if (ctx == null) {
            return null;
        }
        // aweme must be non-null here, whereas getDiggIcon treats null as not liked.
        return aweme.getUserDigg() == 1 
            ? DrawableUtils3.getDrawable(ctx, R.drawable.d9l)
            : DrawableUtils3.getDrawable(ctx, defaultDrawable);
    }

    public static TuxIconDrawable getDiggIcon(Context ctx, Aweme aweme) {
        if (ctx == null) {
            return null;
        }
        
        IconDrawableBuilder builder = new IconDrawableBuilder();
        builder.iconRes = aweme != null && aweme.getUserDigg() == 1 ? R.raw.icon_like_fill : R.raw.icon_like_bold;
        builder.tintColorAttr = aweme != null && aweme.getUserDigg() == 1 ? Integer.valueOf(R.attr.zd) : Integer.valueOf(R.attr.e5);
        float size = 14;
        // Unit 1 is dp, converted with the system display metrics rather than ctx's and then
        // rounded.
        builder.width = DimensionUtils2.roundToInt(TypedValue.applyDimension(1, size, Resources.getSystem().getDisplayMetrics()));
        builder.height = DimensionUtils2.roundToInt(TypedValue.applyDimension(1, size, Resources.getSystem().getDisplayMetrics()));
        return builder.build(ctx);
    }
}
