/*
 * Singleton property reference whose get returns the promoteViewState field of the given toolbar
 * item config as it stands, with no conversion. Any other argument type throws ClassCastException.
 */
package app.ui;

import app.event.ToolbarItemConfig;

public final class ItemPromoteViewStateProperty extends PropertyReference {
    public static final ItemPromoteViewStateProperty INSTANCE = new ItemPromoteViewStateProperty();

    public ItemPromoteViewStateProperty() {
        super(ToolbarItemConfig.class, "promoteViewState", "getPromoteViewState()Lcom/ss/android/ugc/aweme/toolbar/promote/PromoteViewState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ToolbarItemConfig) obj).promoteViewState;
    }
}
