/*
 * The bubble counts as enabled only when neither its own value nor FollowTabLiveHolder.value
 * equals 1; if the first equals 1, the second is not read.
 */
package app.ui;

public final class FollowTabLiveBubbleGate {
    public final
    static DeferredValue disableLiveBubble = LazyFactory.create(new FollowTabLiveBubbleProvider());

    public static boolean isLiveBubbleEnabled() {
        return ((Number) disableLiveBubble.getValue()).intValue() != 1 && ((Number) FollowTabLiveHolder.value.getValue()).intValue() != 1;
    }
}
