/*
 * Property reference whose get returns the addMaterialEvent field of a VideoTemplateSlotStates,
 * shared through INSTANCE.
 */
package app.ui;

public final class AddMaterialEventProperty extends PropertyReference {
    public static final AddMaterialEventProperty INSTANCE = new AddMaterialEventProperty();

    @Override
    public final Object get(Object obj) {
        // The cast means that passing any other type throws ClassCastException.
        return ((VideoTemplateSlotStates) obj).addMaterialEvent;
    }

    public AddMaterialEventProperty() {
        super(VideoTemplateSlotStates.class, "addMaterialEvent", "getAddMaterialEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
