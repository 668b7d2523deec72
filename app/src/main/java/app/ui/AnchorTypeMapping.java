/*
 * Builds a lookup table indexed by AnchorType ordinal, where GREEN_POI_ANCHOR maps to 1,
 * PRODUCT_ANCHOR maps to 2, and every other constant stays 0.
 */
package app.ui;

public final class AnchorTypeMapping {
    public static final int[] anchorTypeMap;

    static {
        int[] anchorTypes = new int[AnchorType.values().length];
        try {
            anchorTypes[AnchorType.GREEN_POI_ANCHOR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            anchorTypes[AnchorType.PRODUCT_ANCHOR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        anchorTypeMap = anchorTypes;
    }
}
