/*
 * Singleton Kotlin property reference for StoryHighlightsProfileVMState.pendingCacheCollectionIds.
 * The constructor records the class, name and JVM getter signature, and get casts its argument and
 * returns the list from getPendingCacheCollectionIds.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ProfilePendingCacheIdsGetter extends PropertyReference1Impl {
    public static final ProfilePendingCacheIdsGetter instance = new ProfilePendingCacheIdsGetter();

    public ProfilePendingCacheIdsGetter() {
        super(StoryHighlightsProfileVMState.class, "pendingCacheCollectionIds", "getPendingCacheCollectionIds()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((StoryHighlightsProfileVMState) obj).getPendingCacheCollectionIds();
    }
}
