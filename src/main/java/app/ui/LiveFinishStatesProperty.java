/*
 * Property reference for the liveFinishStates field of BulletinListState, whose get casts the
 * receiver and returns the field.
 */
package app.ui;

public final class LiveFinishStatesProperty extends PropertyReference3 {
    public static final LiveFinishStatesProperty INSTANCE = new LiveFinishStatesProperty();

    public LiveFinishStatesProperty() {
        super(BulletinListState.class, "liveFinishStates", "getLiveFinishStates()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((BulletinListState) receiver).liveFinishStates;
    }
}
