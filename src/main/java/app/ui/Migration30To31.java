/*
 * Migration from version 30 to 31 that adds EXT_IMAGE_SHORTCUT_KEY to MESSAGE; because the column
 * is NOT NULL with a default, existing rows read the empty string.
 */
package app.ui;

import android.database.SQLException;

import com.bytedance.crash.Npth;

public final class Migration30To31 extends DatabaseMigration {
    public Migration30To31() {
        super(30, 31);
    }

    @Override
    public final void migrate(SupportDatabase supportDatabase) {
        try {
            supportDatabase.execSQL("ALTER TABLE MESSAGE ADD COLUMN EXT_IMAGE_SHORTCUT_KEY TEXT NOT NULL DEFAULT ''");
        } catch (SQLException e) {
            // Failures are reported under the tako tag and not rethrown.
            Npth.reportBizException("tako", e, "migration_30_to_31 fail", MapUtilsKt.emptyMap());
        }
    }
}
