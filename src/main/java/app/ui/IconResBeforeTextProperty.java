/*
 * Singleton property reference whose get reads the iconResBeforeText int field of the given
 * toolbar item config and boxes it. Any other argument type throws ClassCastException.
 */
package app.ui;

import app.event.ToolbarItemConfig;

public final class IconResBeforeTextProperty extends PropertyReference {
    public static final IconResBeforeTextProperty INSTANCE = new IconResBeforeTextProperty();

    public IconResBeforeTextProperty() {
        super(ToolbarItemConfig.class, "iconResBeforeText", "getIconResBeforeText()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((ToolbarItemConfig) obj).iconResBeforeText);
    }
}
