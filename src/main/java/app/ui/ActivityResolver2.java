/*
 * Static helpers that walk a Context chain to its Activity, read a theme color, test a color
 * against contrast thresholds and build themed contexts. Both createDialog overloads wrap the
 * given context in a ThemedContext, pass it to the shared dialogCreatedCallback when one is set,
 * and then return it.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityResolver2 {
    /**
     * Hook run on every ThemedContext that createDialog builds; null means no hook runs. The field
     * is static, so one value is shared by all callers.
     */
    public static Function1<? super Context, Unit> dialogCreatedCallback;

    /**
     * Peels ContextWrapper layers until an Activity appears. It returns null for a null context,
     * or when it reaches a context that is neither an Activity nor a wrapper.
     */
    public static final Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * Null unless the found Activity is a HostActivity, and also null when no Activity is found.
     */
    public static final HostActivity findHostActivity(Context context) {
        Activity findActivity = findActivity(context);
        if (findActivity instanceof HostActivity) {
            return (HostActivity) findActivity;
        }
        return null;
    }

    /**
     * z selects which of the two theme attributes is read; an attribute that does not resolve
     * gives 0.
     */
    public static final int resolveThemeColor(Context context, boolean z) {
        Integer color = ThemeAttrResolver2.resolveColorAttr(z ? R.attr.fpl : R.attr.fpo, context);
        return color != null ? color.intValue() : 0;
    }

    public static final boolean isLightColor(int i) {
        // Alpha is forced to 255, so a translucent input is judged as the same color fully opaque.
        int opaqueColor = ColorUtils8.setAlphaComponent(i, 255);
        // -1 is opaque white and -16777216 is opaque black as ARGB ints; a result of -1 from
        // calculateMinimumAlpha is treated as the check failing.
        int whiteAlpha = ColorUtils8.calculateMinimumAlpha(4.5f, -1, opaqueColor);
        int whiteLargeTextAlpha = ColorUtils8.calculateMinimumAlpha(3.0f, -1, opaqueColor);
        // True when both white checks pass, otherwise false when both black checks pass; failing
        // that, the 3.0 white check alone decides.
        if (whiteAlpha != -1 && whiteLargeTextAlpha != -1) {
            return true;
        }
        if (ColorUtils8.calculateMinimumAlpha(4.5f, -16777216, opaqueColor) != -1 && ColorUtils8.calculateMinimumAlpha(3.0f, -16777216, opaqueColor) != -1) {
            return false;
        }
        return whiteLargeTextAlpha != -1;
    }

    /**
     * Builds the context from a theme resource id; the hook sees the context before the caller
     * receives it.
     */
    public static final ThemedContext createDialog(int i, Context context) {
        ThemedContext themedContext = new ThemedContext(context, i);
        Function1<? super Context, Unit> function1 = dialogCreatedCallback;
        if (function1 != null) {
            function1.invoke(themedContext);
        }
        return themedContext;
    }

    /**
     * Same as the overload above, but built from an existing Theme object instead of a resource
     * id.
     */
    public static final ThemedContext createDialog(Context context, Resources.Theme theme) {
        ThemedContext themedContext = new ThemedContext(context, theme);
        Function1<? super Context, Unit> function1 = dialogCreatedCallback;
        if (function1 != null) {
            function1.invoke(themedContext);
        }
        return themedContext;
    }
}
