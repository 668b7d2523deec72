package app.ui;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;

public final class SpecActDebugRepoHolder {

   public static final Lazy<SpecActDebugRepoHolder> INSTANCE;
   public final Lazy repo = LazyFactory2.createDefault(new SpecActDebugRepoFactory());

   static {
      // The holder is created on first access. SYNCHRONIZED mode guards concurrent first use.
      Lazy instance = LazyFactory2.create(LazyThreadSafetyMode.SYNCHRONIZED, new SpecActDebugHolderFactory());
      INSTANCE = instance;
   }
}
