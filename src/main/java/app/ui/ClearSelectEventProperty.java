/*
 * Singleton property reference that reads the clearSelectEvent field of an
 * InspirationPanelUIState. get casts its argument, so a receiver of any other type throws
 * ClassCastException.
 */
package app.ui;

public final class ClearSelectEventProperty extends PropertyReference3 {
    public static final ClearSelectEventProperty INSTANCE = new ClearSelectEventProperty();

    public ClearSelectEventProperty() {
        super(InspirationPanelUIState.class, "clearSelectEvent", "getClearSelectEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((InspirationPanelUIState) receiver).clearSelectEvent;
    }
}
