/*
 * Singleton property reference for StoryHighlightsOtherProfileVMState.isRequestingCache; get reads
 * the boolean field directly from the cast state object and returns it boxed as a Boolean.
 */
package app.ui;

public final class OtherProfileRequestingCacheGetter extends PropertyReference {
    public static final OtherProfileRequestingCacheGetter instance = new OtherProfileRequestingCacheGetter();

    public OtherProfileRequestingCacheGetter() {
        super(StoryHighlightsOtherProfileVMState.class, "isRequestingCache", "isRequestingCache()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((StoryHighlightsOtherProfileVMState) obj).isRequestingCache);
    }
}
