/*
 * Migration from version 35 to 36 that adds EXT_HASHTAGS to MESSAGE; existing rows read the empty
 * string through the NOT NULL default.
 */
package app.ui;

import android.database.SQLException;

import com.bytedance.crash.Npth;

public final class Migration35To36 extends DatabaseMigration {
    public Migration35To36() {
        super(35, 36);
    }

    @Override
    public final void migrate(SupportDatabase supportDatabase) {
        try {
            supportDatabase.execSQL("ALTER TABLE MESSAGE ADD COLUMN EXT_HASHTAGS TEXT NOT NULL DEFAULT ''");
        } catch (SQLException e) {
            // An SQLException is reported under the tako tag and swallowed.
            Npth.reportBizException("tako", e, "migration_35_to_36 fail", MapUtilsKt.emptyMap());
        }
    }
}
