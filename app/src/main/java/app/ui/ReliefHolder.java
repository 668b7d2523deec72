package app.ui;

import kotlin.Lazy;

public final class ReliefHolder {
   /**
    * A lazy value whose provider always returns null.
    */
   public static final Lazy lazyProvider = LazyFactory2.lazy(new NullProvider());
}
