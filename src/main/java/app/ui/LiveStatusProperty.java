package app.ui;

/**
 * Reads the int liveStatus from a DistributeStatus; other argument types fail the cast.
 */
public final class LiveStatusProperty extends StatePropertyReference {
    public static final LiveStatusProperty INSTANCE = new LiveStatusProperty();

    @Override
    public final Object get(Object obj) {
        return ((DistributeStatus) obj).liveStatus;
    }

    public LiveStatusProperty() {
        super(DistributeStatus.class, "liveStatus", "getLiveStatus()I", 0);
    }
}
