/*
 * Property reference to refreshView in VideoCropViewStates, whose getter signature returns a
 * UIEvent, shared through one INSTANCE.
 */
package app.ui;

public final class RefreshViewProperty extends PropertyRef {
    public static final RefreshViewProperty INSTANCE = new RefreshViewProperty();
    public RefreshViewProperty() {
        super(
                VideoCropViewStates.class,
                "refreshView",
                "getRefreshView()Lcom/bytedance/als/ui/state/UIEvent;",
                0
        );
    }
    /**
     * Reads the field directly; a receiver of another type throws ClassCastException.
     */
    @Override
    public final Object get(Object cropState) {
        return ((VideoCropViewStates) cropState).refreshView;
    }
}
