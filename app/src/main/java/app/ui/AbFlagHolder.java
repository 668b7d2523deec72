package app.ui;
import kotlin.Lazy;

public final class AbFlagHolder {
  /**
   * secondFlagLazy and padGatedLazy both derive from this value and differ only in their
   * threshold.
   */
  public static final Lazy<Object> firstFlagLazy =
      LazyFactory2.createLazy(new SimilarVideoProvider());
  public static final Lazy<Object> secondFlagLazy =
      LazyFactory2.createLazy(new SecondFlagProvider());
  public static final Lazy<Object> padGatedLazy =
      LazyFactory2.createLazy(new PadGatedFlagProvider());
}
