package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

/**
 * Reads a theme attribute's value in a context, under the names that the files call: null when the
 * context's theme does not define the attribute.
 */
public final class ThemeAttrResolver2 {
    private ThemeAttrResolver2() {
    }

    private static TypedValue lookUp(int attr, Context context) {
        TypedValue value = new TypedValue();
        return context != null && context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    /**
     * The attribute's integer value: a color, an integer or a flag. An attribute that names a
     * color resource (a color state list) gives that resource's default color.
     */
    public static Integer resolveColor(int attr, Context context) {
        TypedValue value = lookUp(attr, context);
        if (value == null) {
            return null;
        }
        if (value.type >= TypedValue.TYPE_FIRST_INT && value.type <= TypedValue.TYPE_LAST_INT) {
            return value.data;
        }
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : null;
    }

    /** The drawable that the attribute names. */
    public static Drawable resolveDrawable(int attr, Context context) {
        TypedValue value = lookUp(attr, context);
        return value != null && value.resourceId != 0 ? AppCompatResources.getDrawable(context, value.resourceId) : null;
    }

    /** The id of the resource that the attribute names. */
    public static Integer resolveResourceId(int attr, Context context) {
        TypedValue value = lookUp(attr, context);
        return value != null && value.resourceId != 0 ? value.resourceId : null;
    }

    /** The attribute's integer value, 0 when the theme does not define it. */
    public static int resolveThemeAttribute(int attr, Context context) {
        Integer value = resolveColor(attr, context);
        return value != null ? value : 0;
    }

    public static Integer resolveAttr(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static Integer resolve(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static Integer resolveColorAttr(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static Integer resolveInt(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static Integer resolveColorOrNull(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static Integer resolveAttrColor(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static Integer resolveAttrInt(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static Integer resolveAttrValue(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static Integer resolveIntAttr(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static Integer resolveOrNull(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static Integer resolveThemeColorOrNull(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static Integer resolveThemeColor(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static Integer getColor(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static Integer resolveAttrOrNull(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static Integer resolveInteger(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static Integer resolveThemedColor(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static Integer resolveNullableColor(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static Integer getThemeAttrValue(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static Integer resolveAttr2(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static Integer resolveThemeAttr(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static Integer findColor(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static Integer resolveDimen(int attr, Context context) {
        TypedValue value = lookUp(attr, context);
        return value != null && value.type == TypedValue.TYPE_DIMENSION
                ? TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics())
                : resolveColor(attr, context);
    }

    public static Integer resolveAttrValueOrNull(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static Integer getThemeColorOrNull(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static Integer colorAttr(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static Integer getIntAttr(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static Integer getColorAttr(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static Integer resolveOptionalColor(int attr, Context context) {
        return resolveColor(attr, context);
    }

    public static Integer getColorByAttr(int attr, Context context) {
        return resolveColor(attr, context);
    }
}
