/*
 * Singleton property reference reading the resourceListSelectItem UI event of a
 * RetouchPanelStates; get casts its argument, so other types throw ClassCastException.
 */
package app.ui;

public final class ResourceListSelectItemProperty extends PropertyReference {
    public static final ResourceListSelectItemProperty INSTANCE = new ResourceListSelectItemProperty();

    public ResourceListSelectItemProperty() {
        super(RetouchPanelStates.class, "resourceListSelectItem", "getResourceListSelectItem()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RetouchPanelStates) obj).resourceListSelectItem;
    }
}
