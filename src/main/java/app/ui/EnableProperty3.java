/*
 * Singleton property reference whose get reads the enable field of a toolbar item config and boxes
 * it as a Boolean.
 */
package app.ui;

import app.event.ToolbarItemConfig;

public final class EnableProperty3 extends PropertyReference {
    public static final EnableProperty3 INSTANCE = new EnableProperty3();

    public EnableProperty3() {
        super(ToolbarItemConfig.class, "enable", "getEnable()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((ToolbarItemConfig) obj).enable);
    }
}
