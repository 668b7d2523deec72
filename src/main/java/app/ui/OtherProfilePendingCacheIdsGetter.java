/*
 * Singleton property reference for StoryHighlightsOtherProfileVMState.pendingCacheCollectionIds.
 * get reads the field directly, though the JVM signature recorded in the constructor names the
 * getter.
 */
package app.ui;

public final class OtherProfilePendingCacheIdsGetter extends PropertyReference {
    public static final OtherProfilePendingCacheIdsGetter instance = new OtherProfilePendingCacheIdsGetter();

    public OtherProfilePendingCacheIdsGetter() {
        super(StoryHighlightsOtherProfileVMState.class, "pendingCacheCollectionIds", "getPendingCacheCollectionIds()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((StoryHighlightsOtherProfileVMState) obj).pendingCacheCollectionIds;
    }
}
