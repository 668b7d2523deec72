/*
 * Property reference whose get returns the deleteCurrentItemEvent field of a
 * VideoTemplateSlotStates, shared through INSTANCE.
 */
package app.ui;

public final class DeleteCurrentItemProperty extends PropertyReference {
    public static final DeleteCurrentItemProperty INSTANCE = new DeleteCurrentItemProperty();

    @Override
    public final Object get(Object obj) {
        return ((VideoTemplateSlotStates) obj).deleteCurrentItemEvent;
    }

    public DeleteCurrentItemProperty() {
        // The name and signature strings are metadata for the base class; get reads the field
        // directly without them.
        super(VideoTemplateSlotStates.class, "delelteCurrentItem", "getDelelteCurrentItem()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
