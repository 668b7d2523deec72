/*
 * Static setup runs in order: it builds an all-false/null default model, creates a deferred value
 * from a LambdaRegistry supplier, then reads its reportPerformance flag, which forces that value
 * during class loading.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.AnoleUseSparkLiteModel;

public final class AnoleSparkLiteHolder {
   public static final AnoleUseSparkLiteModel defaultModel;
   public static final DeferredValue2 anoleSparkLite;
   public static final boolean reportPerformanceEnabled;

   static {
      Object currentValue = AnoleSparkLiteHolder.defaultModel;
      defaultModel = new AnoleUseSparkLiteModel(false, false, null, null);
      anoleSparkLite = LazyFactory2.create(LambdaRegistry.byIndex(140));
      reportPerformanceEnabled = ((AnoleUseSparkLiteModel)anoleSparkLite.getValue()).reportPerformance;
   }
}
