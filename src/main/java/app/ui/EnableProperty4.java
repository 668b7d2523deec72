package app.ui;

import app.event.ToolbarItemConfig;

/**
 * Property accessor that reads the enable field of a ToolbarItemConfig. get casts its argument, so
 * other types fail.
 */
public final class EnableProperty4 extends PropertyAccessor {
    public static final EnableProperty4 INSTANCE = new EnableProperty4();

    @Override
    public Object get(Object obj) {
        return ((ToolbarItemConfig) obj).enable;
    }

    public EnableProperty4() {
        super(ToolbarItemConfig.class, "enable", "getEnable()Z", 0);
    }
}
