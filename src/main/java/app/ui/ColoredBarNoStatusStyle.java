/*
 * Colors a window's bars like ColoredBarStyle for the status bar, while the navigation bar color
 * ignores shouldSetNavBar.
 */
package app.ui;

import android.view.View;
import android.view.Window;

/** 导航栏固定使用 lightColor，只设置状态栏的外观 */
public final class ColoredBarNoStatusStyle extends WindowStyleBase {
    @Override
    public void applyBarColors(WindowBarColors statusColor, WindowBarColors navColor, Window window, View decorView, boolean shouldSetStatusBar, boolean shouldSetNavBar) {
        WindowFlagHelper.setLightStatusBar(window, false);
        // True picks lightColor and false picks darkColor, and the appearance set below is the
        // inverse of the same flag.
        window.setStatusBarColor(shouldSetStatusBar ? statusColor.lightColor : statusColor.darkColor);
        window.setNavigationBarColor(navColor.lightColor);
        WindowInsetsHelper2 insetsHelper = new WindowInsetsHelper2(window, decorView);
        // Navigation bar appearance is left unchanged by this method.
        insetsHelper.setAppearanceLightStatusBars(!shouldSetStatusBar);
    }
}
