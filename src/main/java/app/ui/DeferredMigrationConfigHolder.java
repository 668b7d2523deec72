/*
 * Holds one shared default migration config built with both of its flags false.
 */
package app.ui;

import com.bytedance.im.core.client.configs.DeferredMigrationConfig;

public final class DeferredMigrationConfigHolder {

    public static final DeferredMigrationConfig DEFAULT_CONFIG = new DeferredMigrationConfig(false, false);
}
