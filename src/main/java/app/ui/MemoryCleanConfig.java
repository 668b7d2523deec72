/*
 * Default manual-clean parameters, plus a lazy value that reads the configured ones through
 * MemoryCleanParamsProvider on first use.
 */
package app.ui;

import com.ss.android.ugc.aweme.memory.ab.MemoryManualCleanParameters;

public final class MemoryCleanConfig {
   public static final MemoryManualCleanParameters DEFAULT_PARAMS = new MemoryManualCleanParameters(
      false, 5000L, false, 30000L, false, 30000L
   );
   public static final DeferredValue2 lazyParams = LazyFactory2.lazy(new MemoryCleanParamsProvider());
}
