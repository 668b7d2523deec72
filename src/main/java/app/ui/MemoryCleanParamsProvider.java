/*
 * Lazy initializer that reads manual memory-clean parameters from the primary settings provider
 * under the key memory_manual_clean_params, with MemoryCleanConfig.DEFAULT_PARAMS as the fallback.
 */
package app.ui;

import com.ss.android.ugc.aweme.memory.ab.MemoryManualCleanParameters;

import kotlin.jvm.functions.Function0;

public final class MemoryCleanParamsProvider extends LambdaBase implements Function0 {
   public MemoryCleanParamsProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
      Class<MemoryManualCleanParameters> type = MemoryManualCleanParameters.class;
      MemoryManualCleanParameters defaults = MemoryCleanConfig.DEFAULT_PARAMS;
      Object value = settings.getValue(type, defaults, "memory_manual_clean_params", true);
      // A null from settings also falls back to the defaults, so the result is never null.
      if (value != null) {
         return value;
      }

      return defaults;
   }
}
