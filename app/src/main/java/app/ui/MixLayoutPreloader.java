/*
 * Reads one integer setting once to derive an on/off flag, and separately asks the view inflater
 * to preinflate two batches of named layouts.
 */
package app.ui;

import kotlin.collections.CollectionsKt;

public final class MixLayoutPreloader {

    public static final int inflateAbValue;
    public static final boolean inflateAbEnabled;

    static {
        // Read only at class initialization, so later changes to the setting are not seen; any
        // nonzero value turns the flag on, and the default 0 leaves it off.
        inflateAbValue = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "ec_store_mix_inflate_ab", true);
        inflateAbEnabled = inflateAbValue != 0;
    }

    public static void preloadLayouts() {
        ViewInflater.preinflate(CollectionsKt.listOf(new String[]{"ecommerce_activity_base_mix_container", "ecommerce_mix_fragment_base_container"}));
        ViewInflater.preinflate(CollectionsKt.listOf(new String[]{"ecommerce_store_skeleton", "ecommerce_showcase_fragment_lynx_tab"}));
    }
}
