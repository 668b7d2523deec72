/*
 * Migration from version 1 to 2 that adds a nullable extra_info text column to history_items.
 */
package app.ui;

import android.database.SQLException;

import com.bytedance.crash.Npth;

public final class Migration1To2 extends DatabaseMigration {
    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public final void migrate(SupportDatabase supportDatabase) {
        try {
            // Add extra_info column to history_items table
            supportDatabase.execSQL("ALTER TABLE history_items ADD COLUMN extra_info TEXT");
        } catch (SQLException exception) {
            // An SQLException is reported under the visual_search tag with an empty parameter map
            // instead of propagating, so the upgrade carries on.
            Npth.reportBizException("visual_search", exception, "migration_1_to_2 fail", MapUtilsKt.emptyMap());
        }
    }
}
