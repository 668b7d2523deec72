/*
 * Property reference to StoryArchiveV2State.isRequestingRealAwemeData, whose getter has no get
 * prefix. INSTANCE reads that boolean from a state object and returns it boxed.
 */
package app.ui;

public final class RequestingRealAwemeDataProperty extends PropertyReference3 {
    public static final RequestingRealAwemeDataProperty INSTANCE = new RequestingRealAwemeDataProperty();

    public RequestingRealAwemeDataProperty() {
        super(StoryArchiveV2State.class, "isRequestingRealAwemeData", "isRequestingRealAwemeData()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((StoryArchiveV2State) obj).isRequestingRealAwemeData);
    }
}
