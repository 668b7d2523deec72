/*
 * Consumes an app-background flag inside a trace section. It calls the friends feed controller's
 * background hook only when the value is true.
 */
package app.ui;

/**
 * 应用前后台状态监听。
 */
public final class AppBackgroundSubscriber<T> implements Consumer2 {
    public static final AppBackgroundSubscriber instance = new AppBackgroundSubscriber<>();

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("SocialFriendsFeedFragment@b34f.subscribeAppBackground$disposable$1");
        if ((Boolean) value) {
            FriendsFeedController.onAppBackground();
        }
        TraceLogger.end("SocialFriendsFeedFragment@b34f.subscribeAppBackground$disposable$1");
    }

}
