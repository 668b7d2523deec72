/*
 * Holds an ordinal-to-case table for PdpSectionType: PDP_HEADER maps to 1 and every other ordinal
 * stays 0.
 */
package app.ui;

public final class PdpHeaderSwitchMap {
    public static final int[] $SwitchMap$app$ui$PdpSectionType;

    static {
        int[] map = new int[PdpSectionType.values().length];
        try {
            map[PdpSectionType.PDP_HEADER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PdpSectionType = map;
    }
}
