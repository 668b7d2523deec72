/*
 * Reads "open_network_bcm_chain_backup" as a boolean from ColdBootPrefs2 with the application
 * context, passing true alongside the key.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class OpenNetworkBcmChainBackupFactory extends _0mlQ implements Function0<Boolean> {

    public OpenNetworkBcmChainBackupFactory() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return ColdBootPrefs2.getBoolean(ApplicationProvider.getApplication(), "open_network_bcm_chain_backup", true);
    }
}
