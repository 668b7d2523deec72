/*
 * Singleton property reference whose get returns the showProgressBarEvent field of the given
 * toolbar item config as it stands, with no conversion. Any other argument type throws
 * ClassCastException.
 */
package app.ui;

import app.event.ToolbarItemConfig;

public final class ItemShowProgressBarEventProperty extends PropertyReference {
    public static final ItemShowProgressBarEventProperty INSTANCE = new ItemShowProgressBarEventProperty();

    public ItemShowProgressBarEventProperty() {
        super(ToolbarItemConfig.class, "showProgressBarEvent", "getShowProgressBarEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ToolbarItemConfig) obj).showProgressBarEvent;
    }
}
