/*
 * Colors a window's status and navigation bars: each flag picks lightColor when true and darkColor
 * when false.
 */
package app.ui;

import android.view.View;
import android.view.Window;

public class ColoredBarStyle extends WindowStyleBase {
    @Override
    public void applyBarColors(WindowBarColors statusColor, WindowBarColors navColor, Window window, View decorView, boolean shouldSetStatusBar, boolean shouldSetNavBar) {
        WindowFlagHelper.setLightStatusBar(window, false);
        window.setStatusBarColor(shouldSetStatusBar ? statusColor.lightColor : statusColor.darkColor);
        window.setNavigationBarColor(shouldSetNavBar ? navColor.lightColor : navColor.darkColor);
        WindowInsetsHelper2 insetsHelper = new WindowInsetsHelper2(window, decorView);
        // Each light-appearance setting is the inverse of its flag, so false selects darkColor
        // together with light bar appearance, and true turns light appearance off.
        insetsHelper.setAppearanceLightStatusBars(!shouldSetStatusBar);
        insetsHelper.setAppearanceLightNavigationBars(!shouldSetNavBar);
    }
}
