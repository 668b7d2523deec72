package app.ui;

public final class LandscapeInnerSyncEventProperty extends PropertyReference {

    public static final LandscapeInnerSyncEventProperty INSTANCE = new LandscapeInnerSyncEventProperty();

    public LandscapeInnerSyncEventProperty() {
        // Name and signature describe the property read in get. Keep them in step if that property is
        // renamed.
        super(LandscapeInnerSyncState.class, "LandscapeInnerSyncEvent",
                "getLandscapeInnerSyncEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((LandscapeInnerSyncState) obj).getLandscapeInnerSyncEvent();
    }
}
