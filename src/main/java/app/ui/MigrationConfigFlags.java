/*
 * Reads the migration config once, when the class is first loaded, and exposes its values as
 * static final flags for InboxShopMigrationManager. A remote value replaces the local defaults
 * when present, and each nullable field falls back to its literal default. Because the fields are
 * final, later config changes reach them only in a new process.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.migration.InboxShopEntranceMigrationConfig;

public final class MigrationConfigFlags {
    public static final boolean isTypeOne;
    public static final boolean isTypeTwo;
    public static final boolean isMigrationEnabled;

    public static final int version;
    public static final int migrationType;
    public static final int displayDurationDays;
    public static final int reshowDelayDays;
    public static final int maxClickButtonCount;

    static {
        InboxShopEntranceMigrationConfig migrationConfig = new InboxShopEntranceMigrationConfig(1, 0, 14, 7, 1);
        // If the provider returns null, the locally built config with its literal arguments is
        // kept.
        InboxShopEntranceMigrationConfig remoteConfig = (InboxShopEntranceMigrationConfig) SettingsManager.getPrimaryProvider()
                .getConfig(InboxShopEntranceMigrationConfig.class, migrationConfig, "inbox_shop_entry_migration_config", true);
        if (remoteConfig != null) {
            migrationConfig = remoteConfig;
        }

        // migrationType--1: partial 2: full
        Integer configMigrationType = migrationConfig.migrationType;
        // Only types 1 and 2 enable migration. The default of 0, a null type or any other number
        // leaves both flags and isMigrationEnabled false.
        isTypeOne = configMigrationType != null && configMigrationType.intValue() == 1;
        isTypeTwo = configMigrationType != null && configMigrationType.intValue() == 2;
        isMigrationEnabled = isTypeOne || isTypeTwo;

        // default 1
        Integer configVersion = migrationConfig.version;
        version = configVersion != null ? configVersion.intValue() : 1;

        // default 0
        migrationType = configMigrationType != null ? configMigrationType.intValue() : 0;

        // default 14
        Integer configDisplayDurationDays = migrationConfig.displayDurationDays;
        displayDurationDays = configDisplayDurationDays != null ? configDisplayDurationDays.intValue() : 14;

        // default 7
        Integer configReshowDelayDays = migrationConfig.reshowDelayDays;
        reshowDelayDays = configReshowDelayDays != null ? configReshowDelayDays.intValue() : 7;

        // default 1
        Integer configMaxClickButtonCount = migrationConfig.maxClickButtonCount;
        maxClickButtonCount = configMaxClickButtonCount != null ? configMaxClickButtonCount.intValue() : 1;
    }
}
