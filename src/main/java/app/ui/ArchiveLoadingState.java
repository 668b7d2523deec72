/*
 * Property reference to StoryArchiveV2State.canShowOnThisDay. The shared INSTANCE reads that
 * boolean from a state object and returns it boxed.
 */
package app.ui;

public final class ArchiveLoadingState extends PropertyReference3 {
    public static final ArchiveLoadingState INSTANCE = new ArchiveLoadingState();

    public ArchiveLoadingState() {
        super(StoryArchiveV2State.class, "canShowOnThisDay", "getCanShowOnThisDay()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((StoryArchiveV2State) obj).canShowOnThisDay);
    }
}
