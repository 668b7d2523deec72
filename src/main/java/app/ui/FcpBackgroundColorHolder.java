/*
 * Lazily loads the background color config string and reports whether it is null or has length
 * zero.
 */
package app.ui;

public final class FcpBackgroundColorHolder {
   public static final DeferredValue lazyConfig$delegate = LazyFactory.lazy(new FcpBackgroundColorProvider());

   public static boolean isEmpty() {
      DeferredValue config = lazyConfig$delegate;
      return config.getValue() == null || ((String) config.getValue()).length() == 0;
   }
}
