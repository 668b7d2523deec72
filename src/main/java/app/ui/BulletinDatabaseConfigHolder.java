/*
 * Loads the bulletin board database config once, when the class is initialized, and keeps it in a
 * static field.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.setting.BulletinBoardDatabaseConfig;

public final class BulletinDatabaseConfigHolder {

    public static final BulletinBoardDatabaseConfig config = getBulletinDatabaseConfig();

    private static BulletinBoardDatabaseConfig getBulletinDatabaseConfig() {

        BulletinBoardDatabaseConfig defaultConfig = new BulletinBoardDatabaseConfig(0, 0, 0, 0L);

        BulletinBoardDatabaseConfig fetched = (BulletinBoardDatabaseConfig) SettingsProvider.getPrimaryProvider().getValue(
                BulletinBoardDatabaseConfig.class, defaultConfig, "bulletin_board_database", true);

        // A null result from the provider falls back to the default built above, so config is
        // never null.
        return (fetched != null) ? fetched : defaultConfig;
    }
}
