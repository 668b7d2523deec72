/*
 * Singleton property reference whose get returns the progressModel field of the given toolbar item
 * config as it stands. Any other argument type throws ClassCastException.
 */
package app.ui;

import app.event.ToolbarItemConfig;

public final class ItemProgressModelProperty extends PropertyReference {
    public static final ItemProgressModelProperty INSTANCE = new ItemProgressModelProperty();

    public ItemProgressModelProperty() {
        super(ToolbarItemConfig.class, "progressModel", "getProgressModel()Lcom/ss/android/ugc/aweme/toolbar/ProgressModel;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ToolbarItemConfig) obj).progressModel;
    }
}
