/*
 * Holds the default revamp config and a deferred value that the config loader produces on access.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.experiment.ChatListRevampConfig;

public final class ChatListRevampHolder {
    public static final ChatListRevampConfig DEFAULT_CONFIG = new ChatListRevampConfig(false, true);
    public static final DeferredValue2 configLazy = LazyFactory2.createLazy(new ChatListRevampConfigLoader());
}
