/*
 * Reports whether the friends simple feed is enabled. The result is true only when
 * simpleFeedEnable in the lazily loaded config is positive, so zero or negative values mean
 * disabled.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.exp.FriendsSimpleFeedConfig;

import kotlin.jvm.functions.Function0;

public final class FriendsSimpleFeedEnabled extends LambdaBase implements Function0<Boolean> {
    public FriendsSimpleFeedEnabled() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return Boolean.valueOf(((FriendsSimpleFeedConfig) FriendsFeedConfigs2.configLazy.getValue()).simpleFeedEnable > 0);
    }
}
