/*
 * Static holder for a live strategy job, scene and callback. resetStrategy drops the callback and
 * registers a PSP_CEP trigger for the live_smb_host_room key with the stored scene. It then calls
 * LIZ(null) on the job when one is set.
 */
package app.ui;

import com.bytedance.android.livestrategy.ILiveStrategyCenterService;
import com.bytedance.android.livestrategy.config.TriggerStrategyConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobSupport;

public final class LiveSmbStrategyHelper {
   public static Job strategyJob;
   public static PSPScene scene;
   public static Function1<Object, Unit> strategyCallback;

   public static void resetStrategy() {
      strategyCallback = null;
      ILiveStrategyCenterService service = LiveServiceLocator.getService(ILiveStrategyCenterService.class);
      TriggerStrategyConfig config = new TriggerStrategyConfig("live_smb_host_room", "", 1L, StrategyTriggerType.PSP_CEP.getType(), null, null, null, null, null, null, scene, null, null);
      service.registerTrigger(config);
      JobSupport support = (JobSupport) strategyJob;
      // A null job is simply skipped.
      if (support != null) {
         support.LIZ(null);
      }

   }
}
