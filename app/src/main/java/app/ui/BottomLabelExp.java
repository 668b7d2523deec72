/*
 * Reports the bottom label experiment as on only when the "bottom_label_container_exp" integer
 * setting, default 0, reads exactly 1.
 */
package app.ui;

public final class BottomLabelExp {
    public static boolean isBottomLabelEnabled() {
        return SettingsManager2.getPrimaryProvider().getIntConfig(31744, 0, "bottom_label_container_exp", true) == 1;
    }
}
