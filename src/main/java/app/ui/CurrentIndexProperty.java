/*
 * Singleton property reference that returns the currentIndex field of an InspirationPanelUIState,
 * boxed by get after casting the receiver.
 */
package app.ui;

public final class CurrentIndexProperty extends PropertyReference3 {
    public static final CurrentIndexProperty INSTANCE = new CurrentIndexProperty();

    public CurrentIndexProperty() {
        super(InspirationPanelUIState.class, "currentIndex", "getCurrentIndex()I", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((InspirationPanelUIState) receiver).currentIndex;
    }
}
