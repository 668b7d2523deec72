/*
 * Singleton property reference whose get reads the onEnterEntrance field of the given toolbar item
 * config and boxes it. Any other argument type throws ClassCastException.
 */
package app.ui;

import app.event.ToolbarItemConfig;

public final class ItemOnEnterEntranceAltProperty extends PropertyReference {
    public static final ItemOnEnterEntranceAltProperty INSTANCE = new ItemOnEnterEntranceAltProperty();

    public ItemOnEnterEntranceAltProperty() {
        super(ToolbarItemConfig.class, "onEnterEntrance", "getOnEnterEntrance()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ToolbarItemConfig) obj).onEnterEntrance);
    }
}
