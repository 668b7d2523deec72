package app.ui;

import app.event.ToolbarItemConfig;

/**
 * Property accessor that reads the float iconRotation field of a ToolbarItemConfig. get casts its
 * argument, so other types fail.
 */
public final class IconRotationProperty extends PropertyAccessor {
    public static final IconRotationProperty INSTANCE = new IconRotationProperty();

    @Override
    public Object get(Object obj) {
        return ((ToolbarItemConfig) obj).iconRotation;
    }

    public IconRotationProperty() {
        super(ToolbarItemConfig.class, "iconRotation", "getIconRotation()F", 0);
    }
}
