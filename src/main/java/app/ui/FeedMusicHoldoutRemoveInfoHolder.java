/*
 * Holds the music holdout int in a DeferredValue2 built from FeedMusicHoldoutRemoveInfo.
 */
package app.ui;

    public final class FeedMusicHoldoutRemoveInfoHolder {
    public static final DeferredValue2 feedMusicHoldoutRemoveInfo;

    static {
        feedMusicHoldoutRemoveInfo = LazyFactory2.lazy(new FeedMusicHoldoutRemoveInfo());
    }
}
