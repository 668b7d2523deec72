/*
 * Singleton property reference whose get reads the enableProgressBar field of the given toolbar
 * item config and boxes it. Any other argument type throws ClassCastException.
 */
package app.ui;

import app.event.ToolbarItemConfig;

public final class ItemEnableProgressBarProperty extends PropertyReference {
    public static final ItemEnableProgressBarProperty INSTANCE = new ItemEnableProgressBarProperty();

    public ItemEnableProgressBarProperty() {
        super(ToolbarItemConfig.class, "enableProgressBar", "getEnableProgressBar()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ToolbarItemConfig) obj).enableProgressBar);
    }
}
