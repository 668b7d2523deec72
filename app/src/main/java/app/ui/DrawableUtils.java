/*
 * Static view helpers: load a resource drawable through ContextCompat, build a two-colour
 * top-to-bottom gradient, and join strings with commas.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

public final class DrawableUtils {
    /**
     * The drawable of the given resource id, themed by the context.
     */
    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static final Drawable createGradientDrawable(int startColor, int endColor) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{startColor, endColor});
        // Type 0 is GradientDrawable.LINEAR_GRADIENT and shape 0 is RECTANGLE; the radius set
        // below is honoured only by radial gradients.
        drawable.setGradientType(0);
        drawable.setGradientCenter(0.5f, 0.5f);
        drawable.setGradientRadius(0.5f);
        drawable.setShape(0);
        return drawable;
    }

    public static String joinWithCommas(List list) {
        StringBuilder builder = new StringBuilder("");
        // isFirst suppresses the separator before the first item, so the items a, b, c give
        // "a,b,c", and an empty list gives an empty string.
        boolean isFirst = true;
        for (String item : (ArrayList<String>) list) {
            if (isFirst) {
                isFirst = false;
            } else {
                builder.append(",");
            }
            builder.append(item);
        }
        return builder.toString();
    }
}
