/*
 * Property reference to StoryArchiveV2State.pendingRequestRealAwemeIdList. The shared INSTANCE
 * returns that list field from a given state object directly.
 */
package app.ui;

public final class PendingRequestRealAwemeIdListProperty extends PropertyReference3 {
    public static final PendingRequestRealAwemeIdListProperty INSTANCE = new PendingRequestRealAwemeIdListProperty();

    public PendingRequestRealAwemeIdListProperty() {
        super(StoryArchiveV2State.class, "pendingRequestRealAwemeIdList", "getPendingRequestRealAwemeIdList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((StoryArchiveV2State) obj).pendingRequestRealAwemeIdList;
    }
}
