/*
 * Singleton property reference whose get returns the uiStyle field of the given toolbar item
 * config as it stands. Any other argument type throws ClassCastException.
 */
package app.ui;

import app.event.ToolbarItemConfig;

public final class ItemUiStyleAltProperty extends PropertyReference {
    public static final ItemUiStyleAltProperty INSTANCE = new ItemUiStyleAltProperty();

    public ItemUiStyleAltProperty() {
        super(ToolbarItemConfig.class, "uiStyle", "getUiStyle()Lcom/ss/android/ugc/aweme/toolbar/UIStyle;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ToolbarItemConfig) obj).uiStyle;
    }
}
