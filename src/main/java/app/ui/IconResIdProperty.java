package app.ui;

import app.event.ToolbarItemConfig;

/**
 * Property accessor that reads the iconResId field of a ToolbarItemConfig. get casts its argument,
 * so other types fail.
 */
public final class IconResIdProperty extends PropertyAccessor {
    public static final IconResIdProperty INSTANCE = new IconResIdProperty();

    @Override
    public Object get(Object obj) {
        return ((ToolbarItemConfig) obj).iconResId;
    }

    public IconResIdProperty() {
        super(ToolbarItemConfig.class, "iconResId", "getIconResId()I", 0);
    }
}
