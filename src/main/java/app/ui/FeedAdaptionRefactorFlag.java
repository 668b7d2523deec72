/*
 * enabled is fixed at class load, true when the deferred refactor value is at least 1.
 */
package app.ui;

public final class FeedAdaptionRefactorFlag {
  public static final DeferredValue2<Object> refactorLazy =
      LazyFactory2.createLazy(new FeedAdaptionRefactorProvider());
  public static final boolean enabled = ((Number) refactorLazy.getValue()).intValue() >= 1;
}
