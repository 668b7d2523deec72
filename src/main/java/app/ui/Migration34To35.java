/*
 * Migration from version 34 to 35 that adds EXT_ACTIVE_TEMPLATE_TYPE to MESSAGE as a nullable
 * integer, so existing rows hold NULL.
 */
package app.ui;

import android.database.SQLException;

import com.bytedance.crash.Npth;

public final class Migration34To35 extends DatabaseMigration {
    public Migration34To35() {
        super(34, 35);
    }

    @Override
    public final void migrate(SupportDatabase supportDatabase) {
        try {
            supportDatabase.execSQL("ALTER TABLE MESSAGE ADD COLUMN EXT_ACTIVE_TEMPLATE_TYPE INTEGER");
        } catch (SQLException e) {
            // Failures are reported under the tako tag instead of propagating.
            Npth.reportBizException("tako", e, "migration_34_to_35 fail", MapUtilsKt.emptyMap());
        }
    }
}
