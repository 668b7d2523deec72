/*
 * Holds a LazyValue built from a StoryAvatarManagerFactory, which creates a StoryAvatarManager
 * each time it is invoked.
 */
package app.ui;

public final class PublishTrackerHolder {
  public static final LazyValue trackerLazy = LazyFactory2.lazy(new StoryAvatarManagerFactory());
}
