package app.ui;

public final class AbFlagHolder {
  /**
   * secondFlagLazy and padGatedLazy both derive from this value and differ only in their
   * threshold.
   */
  public static final DeferredValue2<Object> firstFlagLazy =
      LazyFactory2.createLazy(new SimilarVideoProvider());
  public static final DeferredValue2<Object> secondFlagLazy =
      LazyFactory2.createLazy(new SecondFlagProvider());
  public static final DeferredValue2<Object> padGatedLazy =
      LazyFactory2.createLazy(new PadGatedFlagProvider());
}
