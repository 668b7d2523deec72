/*
 * Implements ConversationState for one IM business type. Every debug query looks up that type's
 * SDK through ConfigInitializer again on each call and returns what the SDK's config delegate
 * reports. Nothing is cached, so a different SDK registered for the type shows on the next call.
 */
package app.ui;

import kotlin.Pair;

public final class DelegatingDebugConfig implements ConversationState {
    public final ImBizType bizType;

    public DelegatingDebugConfig(ImBizType bizType) {
        this.bizType = bizType;
    }

    @Override
    public final int getDebugValue() {
        ConfigInitializer.INSTANCE.getClass();
        // The same lookup chain repeats in each of the methods below; only the delegate method
        // called at the end differs.
        return ConfigInitializer.getSdk(this.bizType).getConfigDelegate().getDebugValue();
    }

    @Override
    public final boolean isOfflineDebugActive() {
        ConfigInitializer.INSTANCE.getClass();
        return ConfigInitializer.getSdk(this.bizType).getConfigDelegate().isOfflineDebugActive();
    }

    @Override
    public final Pair<Boolean, Integer> getDebugConfig() {
        ConfigInitializer.INSTANCE.getClass();
        return ConfigInitializer.getSdk(this.bizType).getConfigDelegate().getDebugConfig();
    }

    @Override
    public final boolean isDebugFlagEnabled() {
        ConfigInitializer.INSTANCE.getClass();
        return ConfigInitializer.getSdk(this.bizType).getConfigDelegate().isDebugFlagEnabled();
    }
}
