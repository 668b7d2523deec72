/*
 * Singleton property reference naming panelItems on AigcMediaItemCopier along with its getter
 * signature. get reads that field from the cast argument.
 */
package app.ui;

import X._18oh;

public final class PanelItemsProperty extends _18oh {
    public static final PanelItemsProperty INSTANCE = new PanelItemsProperty();

    public PanelItemsProperty() {
        super(AigcMediaItemCopier.class, "panelItems", "getPanelItems()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AigcMediaItemCopier) obj).panelItems;
    }
}
