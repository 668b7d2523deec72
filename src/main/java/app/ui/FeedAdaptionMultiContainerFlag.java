/*
 * Both booleans are set once when the class initializes, true when the deferred setting is 1 or
 * more, so later setting changes are not seen.
 */
package app.ui;

public final class FeedAdaptionMultiContainerFlag {
  public static final DeferredValue2<Object> multiContainerLazy =
      LazyFactory2.createLazy(new FeedAdaptionMultiContainerProvider());
  public static final boolean enabled =
      ((Number) multiContainerLazy.getValue()).intValue() >= 1;
  public static final boolean enabledSecond =
      ((Number) multiContainerLazy.getValue()).intValue() >= 1;
}
