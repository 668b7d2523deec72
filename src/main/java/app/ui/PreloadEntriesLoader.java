/*
 * Loads the preload entry array from the ec_common_preload_entry_list setting, with EMPTY_ENTRIES
 * as the fallback. The fallback is also used when the setting yields null, and each entry is
 * initialized before the array is returned.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.preloader.model.ECPreloadEntry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreloadEntriesLoader extends Lambda<ECPreloadEntry[]> implements Function0<ECPreloadEntry[]> {
    public PreloadEntriesLoader() {
        super(0);
    }

    @Override
    public ECPreloadEntry[] invoke() {
        SettingsManager settings = SettingsManager.getInstance();
        ECPreloadEntry[] value = PreloadEntryRegistry.EMPTY_ENTRIES;
        ECPreloadEntry[] entries = (ECPreloadEntry[]) settings.getValue("ec_common_preload_entry_list", ECPreloadEntry[].class, value);
        if (entries != null) {
            value = entries;
        }

        // Every entry in the returned array has had initialize called, including entries of the
        // fallback array.
        for (ECPreloadEntry entry : value) {
            entry.initialize();
        }

        return value;
    }
}
