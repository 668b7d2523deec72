/*
 * List item that carries migration tips info under the fixed key item_package_migration_alert.
 * That key is one of those ItemVisibilityPredicate checks.
 */
package app.ui;

import com.bytedance.android.pgcsdk.subscribe.model.PGCTipsInfo;

public final class MigrationTipsItem implements PrivilegeItem {
    public final String itemKey;
    public final PGCTipsInfo info;

    @Override
    public final String getItemKey() {
        return this.itemKey;
    }

    @Override
    public final boolean isSameItem(PrivilegeItem other) {
        // Returns false every time, so this item never matches another, not even an identical one.
        return false;
    }

    public MigrationTipsItem(PGCTipsInfo info) {
        this.itemKey = "item_package_migration_alert";
        this.info = info;
    }
}
