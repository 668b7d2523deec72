/*
 * Gives the two named PathwayType constants case numbers 1 and 2, indexed by ordinal. UNKNOWN
 * keeps 0, which matches no case number.
 */
package app.ui;

// Ordinal lookup table used by switches over PathwayType.
public final class PathwaySwitchMap {
    public static final int[] $SwitchMap$app$ui$PathwayType = new int[PathwayType.values().length];

    static {
        try {
            $SwitchMap$app$ui$PathwayType[PathwayType.Pathway_ConfigVideoParam.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ui$PathwayType[PathwayType.Pathway_Sync_SetVideoEncoderConfig.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
