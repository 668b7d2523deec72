/*
 * Holds a default package-size factor config built from 1.0 and 0, plus a lazy value whose
 * initializer comes from ArrayLookup.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.experiments.AmePackageSizeFactorOrigConfig;

public final class AmePackageSizeFactorExp {

   public static final AmePackageSizeFactorOrigConfig defaultConfig = new AmePackageSizeFactorOrigConfig(1.0D, 0);
   public static final LazyValue configLazy = LazyFactory.lazy(ArrayLookup.get(111));
}
