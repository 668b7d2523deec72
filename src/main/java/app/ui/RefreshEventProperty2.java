/*
 * Singleton property reference that returns the refreshEvent field of an InspirationPanelUIState,
 * casting the receiver in get.
 */
package app.ui;

public final class RefreshEventProperty2 extends PropertyReference3 {
    public static final RefreshEventProperty2 INSTANCE = new RefreshEventProperty2();

    public RefreshEventProperty2() {
        super(InspirationPanelUIState.class, "refreshEvent", "getRefreshEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((InspirationPanelUIState) receiver).refreshEvent;
    }
}
