/*
 * Migration from version 38 to 39 that adds two NOT NULL text columns to MESSAGE, each defaulting
 * to the empty string.
 */
package app.ui;

import android.database.SQLException;

import com.bytedance.crash.Npth;

public final class Migration38To39 extends DatabaseMigration {
    public Migration38To39() {
        super(38, 39);
    }

    @Override
    public final void migrate(SupportDatabase supportDatabase) {
        try {
            supportDatabase.execSQL("ALTER TABLE MESSAGE ADD COLUMN EDIT_INFO TEXT NOT NULL DEFAULT ''");
            // Skipped if the previous statement throws, leaving only EDIT_INFO added.
            supportDatabase.execSQL("ALTER TABLE MESSAGE ADD COLUMN REFERENCE_INFO TEXT NOT NULL DEFAULT ''");
        } catch (SQLException e) {
            // Failures are reported under the tako tag.
            Npth.reportBizException("tako", e, "migration_38_to_39 fail", MapUtilsKt.emptyMap());
        }
    }
}
