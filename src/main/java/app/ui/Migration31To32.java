/*
 * Migration from version 31 to 32 that adds the SHOWED_LANGUAGE_STYLE_GUIDE_POPUP integer flag to
 * CONFIG; existing rows read 0 through the NOT NULL default.
 */
package app.ui;

import android.database.SQLException;

import com.bytedance.crash.Npth;

public final class Migration31To32 extends DatabaseMigration {
    public Migration31To32() {
        super(31, 32);
    }

    @Override
    public final void migrate(SupportDatabase supportDatabase) {
        try {
            supportDatabase.execSQL("ALTER TABLE CONFIG ADD COLUMN SHOWED_LANGUAGE_STYLE_GUIDE_POPUP INTEGER NOT NULL DEFAULT 0");
        } catch (SQLException e) {
            // An SQLException is reported under the tako tag and swallowed, so the caller sees a
            // normal return.
            Npth.reportBizException("tako", e, "migration_31_to_32 fail", MapUtilsKt.emptyMap());
        }
    }
}
