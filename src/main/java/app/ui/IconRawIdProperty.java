package app.ui;

import app.event.ToolbarItemConfig;

/**
 * Property accessor that reads the iconRawId field of a ToolbarItemConfig. get casts its argument,
 * so other types fail.
 */
public final class IconRawIdProperty extends PropertyAccessor {
    public static final IconRawIdProperty INSTANCE = new IconRawIdProperty();
    @Override
    public Object get(Object obj) {
        return ((ToolbarItemConfig) obj).iconRawId;
    }

    public IconRawIdProperty() {
        super(ToolbarItemConfig.class, "iconRawId", "getIconRawId()I", 0);
    }
}
