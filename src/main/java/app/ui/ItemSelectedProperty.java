/*
 * Singleton property reference whose get reads the selected field of the given toolbar item config
 * and boxes it as a Boolean for callers.
 */
package app.ui;

import app.event.ToolbarItemConfig;

public final class ItemSelectedProperty extends PropertyReference {
    public static final ItemSelectedProperty INSTANCE = new ItemSelectedProperty();

    public ItemSelectedProperty() {
        super(ToolbarItemConfig.class, "selected", "getSelected()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ToolbarItemConfig) obj).selected);
    }
}
