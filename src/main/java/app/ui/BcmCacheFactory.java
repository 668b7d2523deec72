/*
 * Each invoke creates a new preference cache named "bcm_cache_new" that saves BcmParamsSet values
 * as their toString text and reads them back through ContentParamsParser.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BcmCacheFactory extends LambdaBase implements Function0 {
   public BcmCacheFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new PreferenceCache<>("bcm_cache_new", ContentParamsToStringFunction.INSTANCE, new ContentParamsParserFunction(BcmParamsSet.PARSER));
   }
}
