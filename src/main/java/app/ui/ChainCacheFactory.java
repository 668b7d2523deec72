/*
 * Opens the preferences file named at construction through SharedPrefsWrapper, or returns null
 * when there is no Application. PreferenceCache uses it as its store when Keva is off.
 */
package app.ui;

import android.app.Application;

import X._0mlQ;
import kotlin.jvm.functions.Function0;

public final class ChainCacheFactory extends _0mlQ implements Function0 {
   public final String prefName;

   @Override
   public final Object invoke() {
      Application application = BtmConfig.INSTANCE.getApplication();
      if (application != null) {
         SharedPrefsWrapper wrapper = new SharedPrefsWrapper(application, this.prefName);
         // When clearOnInit is set, every key in this file is wiped before the wrapper is
         // returned.
         if (PreferenceCache.clearOnInit) {
            wrapper.editor.clear();
            wrapper.editor.apply();
         }

         return wrapper;
      } else {
         return null;
      }
   }

   public ChainCacheFactory(String prefName) {
      super(0);
      this.prefName = prefName;
   }
}
