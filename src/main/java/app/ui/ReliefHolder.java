package app.ui;

public final class ReliefHolder {
   /**
    * A lazy value whose provider always returns null.
    */
   public static final DeferredValue2 lazyProvider = LazyFactory2.lazy(new NullProvider());
}
