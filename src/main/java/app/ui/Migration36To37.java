/*
 * Migration from version 36 to 37 that adds two NOT NULL text columns to MESSAGE, both defaulting
 * to the empty string.
 */
package app.ui;

import android.database.SQLException;

import com.bytedance.crash.Npth;

public final class Migration36To37 extends DatabaseMigration {
    public Migration36To37() {
        super(36, 37);
    }

    @Override
    public final void migrate(SupportDatabase supportDatabase) {
        try {
            supportDatabase.execSQL("ALTER TABLE MESSAGE ADD COLUMN IMAGE_TAB_ID TEXT NOT NULL DEFAULT ''");
            // Runs only if the first statement succeeded; a throw there skips this column.
            supportDatabase.execSQL("ALTER TABLE MESSAGE ADD COLUMN IMAGE_TEMPLATE_TAB TEXT NOT NULL DEFAULT ''");
        } catch (SQLException e) {
            // The failure is reported under the tako tag and not rethrown.
            Npth.reportBizException("tako", e, "migration_36_to_37 fail", MapUtilsKt.emptyMap());
        }
    }
}
