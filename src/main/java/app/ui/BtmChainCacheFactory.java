/*
 * Zero-argument factory that opens the btm_chain_cache preferences file through
 * SharedPrefsWrapper. It returns null when BtmConfig has no Application.
 */
package app.ui;

import android.app.Application;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class BtmChainCacheFactory extends _0mlQ implements Function0 {
   @Override
   public final Object invoke() {
      Application application = BtmConfig.INSTANCE.getApplication();
      return application != null ? new SharedPrefsWrapper(application, "btm_chain_cache") : null;
   }

   public BtmChainCacheFactory() {
      super(0);
   }
}
