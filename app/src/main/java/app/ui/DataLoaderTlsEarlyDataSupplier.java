/*
 * Wraps the player_tls_earlydata_enable integer, read from the primary provider, in a one-entry
 * map keyed DATALOADER_KEY_INT_ENABLE_EARLY_DATA.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DataLoaderTlsEarlyDataSupplier extends Lambda<Map<String, Object>> implements Function0<Map<String, Object>> {
    public DataLoaderTlsEarlyDataSupplier() {
        super(0);
    }

    @Override
    public final Map<String, Object> invoke() {
        // A new map is built on every invoke, so a caller that changes its map does not change
        // later results.
        HashMap<String, Object> map = new HashMap<>();
        map.put("DATALOADER_KEY_INT_ENABLE_EARLY_DATA", Integer.valueOf(SettingsManager2.getPrimaryProvider().getInt(31744, 0, "player_tls_earlydata_enable", true)));
        return map;
    }
}
