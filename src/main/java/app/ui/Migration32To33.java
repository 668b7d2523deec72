/*
 * Migration from version 32 to 33 that adds three NOT NULL text columns to MESSAGE, each
 * defaulting to the empty string for existing rows.
 */
package app.ui;

import android.database.SQLException;

import com.bytedance.crash.Npth;

public final class Migration32To33 extends DatabaseMigration {
    public Migration32To33() {
        super(32, 33);
    }

    @Override
    public final void migrate(SupportDatabase supportDatabase) {
        try {
            // The statements run in sequence; if one throws, the later ones are skipped while the
            // columns already added stay in place as far as this method is concerned.
            supportDatabase.execSQL("ALTER TABLE MESSAGE ADD COLUMN MODE_SOURCE TEXT NOT NULL DEFAULT ''");
            supportDatabase.execSQL("ALTER TABLE MESSAGE ADD COLUMN IMAGE_TEMPLATE_ID TEXT NOT NULL DEFAULT ''");
            supportDatabase.execSQL("ALTER TABLE MESSAGE ADD COLUMN IMAGE_STYLE_NAME TEXT NOT NULL DEFAULT ''");
        } catch (SQLException e) {
            // The failure is reported under the tako tag and not rethrown.
            Npth.reportBizException("tako", e, "migration_32_to_33 fail", MapUtilsKt.emptyMap());
        }
    }
}
