package app.ui;

import app.event.ToolbarItemConfig;

/**
 * Property accessor that reads the position field of a ToolbarItemConfig. get casts its argument,
 * so passing any other type throws ClassCastException.
 */
public final class PositionProperty extends PropertyAccessor {
    public static final PositionProperty INSTANCE = new PositionProperty();
    @Override
    public Object get(Object obj) {
        return ((ToolbarItemConfig) obj).position;
    }

    public PositionProperty() {
        super(ToolbarItemConfig.class, "position", "getPosition()Lcom/ss/android/ugc/aweme/toolbar/ToolbarPosition;", 0);
    }
}
