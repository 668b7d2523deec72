/*
 * Decodes the reclaim setting once, at class initialization, into two flags from bit 1 and bit 2.
 * A value of 3 sets both flags, and 2 sets only the second.
 */
package app.ui;

public final class ExperimentFlags2 {
    public static final boolean flagBit1Enabled;
    public static final boolean flagBit2Enabled;

    static {
        int flagsValue = ((Number) CachedSettings.getOrLoad(CachedSettingsStore.get(), 2, new PrePageFaultDexReclaimLoader())).intValue();
        flagBit1Enabled = (flagsValue & 1) != 0;
        flagBit2Enabled = (flagsValue & 2) != 0;
    }
}
