/*
 * Singleton property reference whose get returns the uiStyle field of the given toolbar item
 * config directly. Any other argument type throws ClassCastException.
 */
package app.ui;

import app.event.ToolbarItemConfig;

public final class ItemUiStyleProperty extends PropertyReference {
    public static final ItemUiStyleProperty INSTANCE = new ItemUiStyleProperty();

    public ItemUiStyleProperty() {
        super(ToolbarItemConfig.class, "uiStyle", "getUiStyle()Lcom/ss/android/ugc/aweme/toolbar/UIStyle;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ToolbarItemConfig) obj).uiStyle;
    }
}
