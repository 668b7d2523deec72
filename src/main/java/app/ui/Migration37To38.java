/*
 * Migration from version 37 to 38 that adds two nullable MESSAGE columns, one integer and one
 * text, which hold NULL for existing rows.
 */
package app.ui;

import android.database.SQLException;

import com.bytedance.crash.Npth;

public final class Migration37To38 extends DatabaseMigration {
    public Migration37To38() {
        super(37, 38);
    }

    @Override
    public final void migrate(SupportDatabase supportDatabase) {
        try {
            supportDatabase.execSQL("ALTER TABLE MESSAGE ADD COLUMN AIGC_STANDARD_RATIO INTEGER");
            // Skipped if the previous statement throws; the first column then remains added.
            supportDatabase.execSQL("ALTER TABLE MESSAGE ADD COLUMN INPUT_SKILL_MODE TEXT");
        } catch (SQLException e) {
            // Failures are reported under the tako tag.
            Npth.reportBizException("tako", e, "migration_37_to_38 fail", MapUtilsKt.emptyMap());
        }
    }
}
