/*
 * Property reference to StoryArchiveV2State.canRequestRealAwemeData. The shared INSTANCE reads
 * that boolean from a given state object and returns it boxed as a Boolean.
 */
package app.ui;

public final class CanRequestRealAwemeDataProperty extends PropertyReference3 {
    public static final CanRequestRealAwemeDataProperty INSTANCE = new CanRequestRealAwemeDataProperty();

    public CanRequestRealAwemeDataProperty() {
        super(StoryArchiveV2State.class, "canRequestRealAwemeData", "getCanRequestRealAwemeData()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((StoryArchiveV2State) obj).canRequestRealAwemeData);
    }
}
