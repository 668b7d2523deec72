/*
 * Singleton property reference for the panelItems UIEvent field of AigcMediaItemCopier. get casts
 * the argument to AigcMediaItemCopier and returns the field.
 */
package app.ui;

import X._18oh;

public final class PanelItemsAltProperty extends _18oh {
    public static final PanelItemsAltProperty INSTANCE = new PanelItemsAltProperty();

    public PanelItemsAltProperty() {
        super(AigcMediaItemCopier.class, "panelItems", "getPanelItems()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AigcMediaItemCopier) obj).panelItems;
    }
}
