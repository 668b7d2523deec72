/*
 * Looks up the host setting service on each call and returns its live cold boot optimisation
 * config.
 */
package app.ui;

import com.bytedance.android.livesdk.performance.LiveColdBootOptConfig;
import com.bytedance.android.livesdkapi.host.IHostSetting;

public final class LiveColdBootOptions {
   public static LiveColdBootOptConfig get() {
      return ServiceLocator.get(IHostSetting.class).getLiveColdBootOptConfig();
   }
}
