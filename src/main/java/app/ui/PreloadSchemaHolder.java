/*
 * Static state: a preload flag, plus a schema read from settings when the class loads.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.SlrDiamondsPreloadSetting;

public final class PreloadSchemaHolder {
    public static boolean preloaded = false;
    public static String preloadSchema = SlrDiamondsPreloadSetting.INSTANCE.getPreloadSchema();
}
