package app.ui;

/**
 * Property reference that reads firstStoryTimestamp from StoryArchiveV2State, boxed as a Long.
 */
public final class FirstStoryTimestampProperty extends PropertyReference3 {
    public static final FirstStoryTimestampProperty INSTANCE = new FirstStoryTimestampProperty();

    public FirstStoryTimestampProperty() {
        super(StoryArchiveV2State.class, "firstStoryTimestamp", "getFirstStoryTimestamp()J", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Long.valueOf(((StoryArchiveV2State) obj).firstStoryTimestamp);
    }
}
