/*
 * Holds a deferred flag value that LazyFactory builds from FirstFeedOptFlagProvider.
 */
package app.ui;

public final class MallArchFlagHolder {
   public static final DeferredValue flag = LazyFactory.create(new FirstFeedOptFlagProvider());
}
