/*
 * Chooses one of two mappings by kind. Kind 0 copies eight string metrics from a stats map into
 * static fields of LiveSessionCleaner, then passes this mapper to
 * AnchorState2.instance.updateStats. Kind 1 turns a map entry into a "key:value" string. Any other
 * kind returns null.
 */
package app.callbacks;

import app.ui.AnchorState2;
import app.ui.DeviceInfoState;
import app.ui.KeyFormatter;
import app.ui.LiveSessionCleaner;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DeviceInfoMapper implements Function1 {
   // Selects which callback body invoke runs.
   public final int kind;


   public DeviceInfoMapper(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.kind) {
      case 0:
         // A missing key stores null in its field, and a value that is not a String throws
         // ClassCastException.
         Map stats = (Map)arg;
         DeviceInfoState state = LiveSessionCleaner.instance;
         LiveSessionCleaner.cpuCores = (String)stats.get("cpu_cores");
         LiveSessionCleaner.cpuRate = (String)stats.get("cpu_rate");
         LiveSessionCleaner.cpuSpeed = (String)stats.get("cpu_speed");
         LiveSessionCleaner.singleCoresCpuSpeed = (String)stats.get("single_cores_cpu_speed");
         LiveSessionCleaner.appMaxMemory = (String)stats.get("app_max_memory");
         LiveSessionCleaner.memoryAppAllocate = (String)stats.get("memory_app_allocate");
         LiveSessionCleaner.memoryUsageRateAndroid = (String)stats.get("memory_usage_rate_android");
         LiveSessionCleaner.pssAppUsage = (String)stats.get("pss_app_usage");
         // This runs only after all eight fields have been assigned from the same map.
         AnchorState2.instance.updateStats(this);
         return Unit.INSTANCE;
      case 1:
         Map.Entry entry = (Map.Entry)arg;
         String key = (String)entry.getKey();
         Object value = entry.getValue();
         StringBuilder builder = new StringBuilder();
         // KeyFormatter writes the key text first, then the colon and String.valueOf(value)
         // follow. So if appendKey writes "a" and the value is 3, the result is "a:3", and a null
         // value gives "a:null".
         KeyFormatter.appendKey(key, builder);
         return builder.append(':').append(value).toString();
      default:
         return null;
      }
   }
}
