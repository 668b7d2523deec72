/*
 * Tracks a choose_user_no_group_permission event with enter_from and enter_method, read from the
 * factory's state handler, plus the given scene. It fires only for an item that is currently
 * disabled because it lacks group permission.
 */
package app.ui;

import android.util.ArrayMap;

/**
 * Reports the choose_user_no_group_permission event for disabled items
 * that lack group permission.
 */
public final class NoGroupPermissionReporter {
    public final ChatSessionBase analyticsEnv;

    public NoGroupPermissionReporter(BaseInviteTemplate template) {
        analyticsEnv = template.getFactory();
    }

    public final void reportNoGroupPermission(SelectorContactItem selectorContactItem, String str) {
        // Both conditions must hold; an enabled item, or any other disable reason, sends nothing.
        if (selectorContactItem.isCurrentDisable && selectorContactItem.extras.get("item_disable_reason") == DisableReason.NO_GROUP_PERMISSION) {
            ServiceLocator.INSTANCE.getCommonParams();
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("enter_from", this.analyticsEnv.getStateHandler().getEnterFrom());
            params.put("enter_method", this.analyticsEnv.getStateHandler().getEnterMethod());
            params.put("scene", str);
            EventTracker.trackEventAll("choose_user_no_group_permission", params);
        }
    }
}
