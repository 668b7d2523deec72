/*
 * Supplies the camera layout duration strategy from the primary settings provider. When nothing
 * usable is stored, it falls back to a default named "default" with values 2000L and 2.
 */
package app.ui;

import com.ss.android.ugc.gamora.recorder.layout.duration.CameraLayoutDurationStrategyParams;

public final class CameraLayoutDurationStrategyProvider {
   public static final CameraLayoutDurationStrategyParams defaultStrategy = new CameraLayoutDurationStrategyParams("default", 2000L, 2);

   public static final CameraLayoutDurationStrategyParams getCameraLayoutDurationStrategyParams() {
      SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
      Class<CameraLayoutDurationStrategyParams> type = CameraLayoutDurationStrategyParams.class;
      CameraLayoutDurationStrategyParams fallback = defaultStrategy;
      CameraLayoutDurationStrategyParams param = (CameraLayoutDurationStrategyParams)settings.getObject(type, fallback, "camera_layout_duration_strategy", true);
      // getObject already receives the fallback, but a null result is still mapped to
      // defaultStrategy, so this method never returns null.
      if (param != null) {
         return param;
      }

      return fallback;
   }
}
