/*
 * Looks up a front-flash strategy once, at class load, from a bundle provider registry, and
 * reports its flash style, falling back to 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.property.bytebench.FrontFlashByteBenchStrategy;

public final class FrontFlashStrategyProvider implements FrontFlashStrategy {
   public static final FrontFlashStrategyProvider INSTANCE = new FrontFlashStrategyProvider();
   public static final FrontFlashByteBenchStrategy strategy;

   static {
      BundleProviderRegistry registry = BundleProviderRegistry.getInstance();
      BundleValueProvider provider = registry.getProvider(AppContextHolder20.appContext);
      // A missing provider leaves strategy null, so every later frontFlashStyle call returns 0.
      strategy = provider != null ? provider.get(FrontFlashByteBenchStrategy.class) : null;
   }

   public final int frontFlashStyle() {
      FrontFlashByteBenchStrategy current = strategy;
      if (current != null) {
         return current.frontFlashStyle();
      }
      return 0;
   }
}
