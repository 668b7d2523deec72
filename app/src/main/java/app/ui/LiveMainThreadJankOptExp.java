/*
 * Caches the "4250_live_main_thread_jank_opt" int once, at class initialization.
 */
package app.ui;

public final class LiveMainThreadJankOptExp {
   public static final int value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "4250_live_main_thread_jank_opt", true);
}
