/*
 * Singleton Kotlin property reference for StoryHighlightsProfileVMState.isRequestingCache,
 * registered with the isRequestingCache()Z signature; get casts its argument and returns the flag
 * boxed as a Boolean.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ProfileRequestingCacheGetter extends PropertyReference1Impl {
    public static final ProfileRequestingCacheGetter instance = new ProfileRequestingCacheGetter();

    public ProfileRequestingCacheGetter() {
        super(StoryHighlightsProfileVMState.class, "isRequestingCache", "isRequestingCache()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((StoryHighlightsProfileVMState) obj).isRequestingCache());
    }
}
