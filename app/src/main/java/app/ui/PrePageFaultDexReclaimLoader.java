/*
 * Fetches the integer setting keyed pre_pagefault_dexreclaim_p from the primary settings provider;
 * ExperimentFlags2 decodes its low two bits.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrePageFaultDexReclaimLoader extends Lambda implements Function0 {
    public PrePageFaultDexReclaimLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "pre_pagefault_dexreclaim_p", true);
    }
}
