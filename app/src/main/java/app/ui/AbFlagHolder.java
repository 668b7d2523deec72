/*
 * Holds three Kotlin lazies, each built on first getValue by its provider and then reused; the
 * second and third providers read firstFlagLazy, so it resolves first.
 */
package app.ui;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class AbFlagHolder {
  public static final Lazy<Object> firstFlagLazy =
      LazyKt.lazy(new SimilarVideoProvider());
  public static final Lazy<Object> secondFlagLazy =
      LazyKt.lazy(new SecondFlagProvider());
  public static final Lazy<Object> padGatedLazy =
      LazyKt.lazy(new PadGatedFlagProvider());
}
