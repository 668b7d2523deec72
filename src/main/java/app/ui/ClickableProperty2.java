package app.ui;

import app.event.ToolbarItemConfig;

/**
 * Property accessor that reads the clickable field of a ToolbarItemConfig. Passing any other type
 * to get throws ClassCastException.
 */
public final class ClickableProperty2 extends PropertyAccessor {
    public static final ClickableProperty2 INSTANCE = new ClickableProperty2();
    @Override
    public Object get(Object obj) {
        return ((ToolbarItemConfig) obj).clickable;
    }

    public ClickableProperty2() {
        super(ToolbarItemConfig.class, "clickable", "getClickable()Z", 0);
    }
}
