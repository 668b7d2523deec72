/*
 * Kotlin property reference that reads the removeBottomWidget field of a BottomTabWidgetStates,
 * which its getter signature declares as a UIEvent.
 */
package app.ui;

public final class RemoveBottomWidgetProperty extends PropertyReference1Impl {
    public static final RemoveBottomWidgetProperty INSTANCE = new RemoveBottomWidgetProperty();

    public RemoveBottomWidgetProperty() {
        super(BottomTabWidgetStates.class, "removeBottomWidget", "getRemoveBottomWidget()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BottomTabWidgetStates) obj).removeBottomWidget;
    }
}
