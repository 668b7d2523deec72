/*
 * Holds the bottom-button experiment value in a DeferredValue2 built from its flag class.
 */
package app.ui;

    public final class FeedBottomButtonInactiveHolder {
    public static final DeferredValue2 feedBottomButtonInactive;

    static {
        feedBottomButtonInactive = LazyFactory2.lazy(new FeedBottomButtonInactiveExperiment());
    }
}
