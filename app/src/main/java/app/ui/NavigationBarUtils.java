/*
 * Helpers for the system navigation bar: detecting hardware keys, detecting whether the bar takes
 * screen space, and switching between a white bar with dark icons and a black bar with light icons
 * on API 26 and above. Both color setters go through setLightNavigationIcons, which edits the
 * decor view's system UI flags.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import androidx.fragment.app.FragmentActivity;

public final class NavigationBarUtils {
    public static final int DEFAULT_VALUE = 0;

    /**
     * True when the device has a permanent menu key, or has both back and home keys; && binds
     * before ||, so a back key alone is not enough.
     */
    public static final boolean hasHardwareNavKeys(Context context) {
        boolean hasPermanentMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        boolean hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);
        return hasPermanentMenuKey || hasBackKey && hasHomeKey;
    }

    /**
     * Compares the screen-space bottom edges of the decor view and the content view, and takes any
     * gap as a visible bar. For example, a decor bottom of 2340 and a content bottom of 2214
     * return true, while equal bottoms return false.
     */
    public static final boolean isNavigationBarShown(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int decorBottom;
        if (decorView == null) {
            decorBottom = 0;
        } else {
            int[] location = new int[2];
            decorView.getLocationOnScreen(location);
            decorBottom = decorView.getHeight() + location[1];
        }
        View contentView = decorView.findViewById(android.R.id.content);
        int contentBottom;
        // A missing content view counts as bottom 0, so the result is then true unless the decor
        // bottom is also 0.
        if (contentView == null) {
            contentBottom = 0;
        } else {
            int[] location = new int[2];
            contentView.getLocationOnScreen(location);
            contentBottom = contentView.getHeight() + location[1];
        }
        return decorBottom != contentBottom;
    }

    public static final void setLightNavigationBar(FragmentActivity hostActivity) {
        Window window = hostActivity.getWindow();
        if (window != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.setNavigationBarColor(Color.WHITE);
                setLightNavigationIcons(window, true);
            }
        }
    }

    public static final void setDarkNavigationBar(Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.setNavigationBarColor(Color.BLACK);
                setLightNavigationIcons(window, false);
            }
        }
    }

    /**
     * Sets or clears the light-bar bit in the current flags and writes them back only when the
     * value changed; only the light path also changes the window flags.
     */
    public static final void setLightNavigationIcons(Window window, boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
            int i = systemUiVisibility;
            if (light) {
                // Clears FLAG_TRANSLUCENT_NAVIGATION and sets
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which a bar color needs
                // to take effect.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // -17 is ~SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, which clears only that bit.
                i |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                i &= -17;
            }
            int i2 = i;
            if (i2 != systemUiVisibility) {
                window.getDecorView().setSystemUiVisibility(i2);
            }
        }
    }
}
