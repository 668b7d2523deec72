/*
 * Maps the deferred Boolean to a bottom height: true gives 58, false gives 49.
 */
package app.ui;

public final class BigScreenBottomHeightFlag {
  public static final DeferredValue2<Object> bottomHeightLazy =
      LazyFactory2.createLazy(new BigScreenBottomHeightProvider());

  public static final int getBigScreenBottomHeight() {
    return (((boolean)bottomHeightLazy.getValue()) ? 58 : 49);
  }
}
