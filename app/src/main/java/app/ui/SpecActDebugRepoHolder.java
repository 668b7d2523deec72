/*
 * Holds one shared instance, created on first read of INSTANCE under a synchronized lazy, whose
 * repo field opens its Keva store only when first read.
 */
package app.ui;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public final class SpecActDebugRepoHolder {

   public static final Lazy<SpecActDebugRepoHolder> INSTANCE;
   public final Lazy repo = LazyKt.lazy(new SpecActDebugRepoFactory());

   static {
      Lazy instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SpecActDebugHolderFactory());
      INSTANCE = instance;
   }
}
