/*
 * Kotlin zero-argument lambda that builds the red-dot repository. It picks the remote, local or
 * FriendsTabDotManager implementation through login-state and config checks, then wraps it in
 * RedDotRepositoryDelegate.
 */
package app.ui;

import com.ss.android.ugc.aweme.dot.BaseRedDotImpl;

import kotlin.jvm.functions.Function0;

public final class RepositoryFactory extends LambdaBase implements Function0 {
    public RepositoryFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        BaseRedDotImpl delegate;
        // shouldUseRemote takes priority, even when the friends tab is enabled.
        if (FriendsLoginState.instance.shouldUseRemote()) {
            delegate = new RemoteRedDotImpl();
        } else if (FriendsTabConfig.isFriendsTabEnabled()) {
            delegate = new LocalRedDotImpl();
        } else {
            delegate = new FriendsTabDotManager();
        }
        return new RedDotRepositoryDelegate(delegate);
    }
}
