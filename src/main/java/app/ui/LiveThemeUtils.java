/*
 * Applies and wraps Android themes for live UI through a shared theme service. It clones
 * LayoutInflaters so that views they inflate pick up those themes, and it routes the
 * allow-click-when-disabled flag either to the platform API or to the compat interface. The dark
 * and light overlay resource ids come from ThemeServiceHolder.service, and two local style
 * resources cover the mixed cases in applyThemeOverlay.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class LiveThemeUtils {

    public static void applyThemeOverlay(Context context, boolean z) {
        if (context != null) {
            // When the service does not ask for dark, the light overlay is used; dark with z gives
            // the dark overlay. Otherwise night plus the light preference gives dark, night alone
            // gives R.style.u0, the light preference alone gives R.style.u2, and neither gives the
            // light overlay.
            int i2 = 0;
            if (ThemeServiceHolder.service.shouldUseDarkTheme(context)) {
                if (z) {
                    i2 = ThemeServiceHolder.service.getDarkThemeOverlay();
                } else {
                    boolean isNightModeEnabled = isNightModeEnabled(context);
                    boolean shouldUseLightTheme = ThemeServiceHolder.service.shouldUseLightTheme(context);
                    if (isNightModeEnabled) {
                        if (shouldUseLightTheme) {
                            i2 = ThemeServiceHolder.service.getDarkThemeOverlay();
                        } else {
                            i2 = R.style.u0;
                        }
                    } else if (shouldUseLightTheme) {
                        i2 = R.style.u2;
                    } else {
                        i2 = ThemeServiceHolder.service.getLightThemeOverlay();
                    }
                }
            } else {
                i2 = ThemeServiceHolder.service.getLightThemeOverlay();
            }
            // force is false, so attributes the theme already defines are kept and only missing
            // ones are filled in from the overlay.
            context.getTheme().applyStyle(i2, false);
        }
    }

    public static String replaceObjectChars(String str) {
        if (!TextUtils.isEmpty(str)) {
            // Each char with value 65532 becomes a space; null and empty strings are returned
            // unchanged.
            return str.replace((char) 65532, ' ');
        }
        return str;
    }

    public static LayoutInflater inflaterWithLiveTheme(LayoutInflater layoutInflater) {
        // cloneInContext leaves the given inflater as it is and returns a new one bound to the
        // themed context.
        return layoutInflater.cloneInContext(wrapWithLiveTheme(layoutInflater.getContext()));
    }

    public static LayoutInflater inflaterWithThemeRes(LayoutInflater layoutInflater, int i2) {
        return layoutInflater.cloneInContext(new ContextThemeWrapper(layoutInflater.getContext(), i2));
    }

    public static LayoutInflater inflaterWithAltTheme(LayoutInflater layoutInflater) {
        return layoutInflater.cloneInContext(wrapWithAltTheme(layoutInflater.getContext()));
    }

    public static boolean isNightModeEnabled(Context context) {
        return ThemeServiceHolder.service.shouldUseAnimation(context);
    }

    public static Context wrapWithLiveTheme(Context context) {
        return new ContextThemeWrapper(context, ThemeServiceHolder.service.getDarkThemeOverlay());
    }

    public static Context wrapWithAltTheme(Context context) {
        return new ContextThemeWrapper(context, ThemeServiceHolder.service.getLightThemeOverlay());
    }

    public static Context wrapWithSettingTheme(Context context) {
        return new ContextThemeWrapper(context, ThemeServiceHolder.service.getThemeStyle(context));
    }

    public static void setAllowClickWhenDisabled(View view, boolean z) {
        if (view != null) {
            // This check comes before the API-level check, so ClickWhenDisabledView
            // implementations use their own method even on API 31 and above. Below 31, views that
            // lack the compat interface are left unchanged.
            if (view instanceof ClickWhenDisabledView) {
                ((ClickWhenDisabledCompat) view).setAllowClickWhenDisabledCompat(z);
            } else if (Build.VERSION.SDK_INT >= 31) {
                view.setAllowClickWhenDisabled(z);
            } else if (view instanceof ClickWhenDisabledCompat) {
                ((ClickWhenDisabledCompat) view).setAllowClickWhenDisabledCompat(z);
            }
        }
    }

    public static Context wrapWithCurrentTheme(Context context) {
        // A null context returns null instead of a wrapper.
        if (context == null) {
            return context;
        }
        return new ContextThemeWrapper(context, ThemeServiceHolder.service.getThemeStyle(context));
    }
}
