/*
 * Migration from version 33 to 34 that adds a RETRIED integer to MESSAGE; existing rows read 0
 * through the NOT NULL default.
 */
package app.ui;

import android.database.SQLException;

import com.bytedance.crash.Npth;

public final class Migration33To34 extends DatabaseMigration {
    public Migration33To34() {
        super(33, 34);
    }

    @Override
    public final void migrate(SupportDatabase supportDatabase) {
        try {
            supportDatabase.execSQL("ALTER TABLE MESSAGE ADD COLUMN RETRIED INTEGER NOT NULL DEFAULT 0");
        } catch (SQLException e) {
            // Failures are reported under the tako tag instead of propagating.
            Npth.reportBizException("tako", e, "migration_33_to_34 fail", MapUtilsKt.emptyMap());
        }
    }
}
