/*
 * Fills a table indexed by LayerType ordinal that numbers OUTFLOW 1, COVER 2 and IMAGE_LIST 3,
 * while other layer types read 0.
 */
package app.ui;

public final class LayerTypeMapping {
    public static final int[] layerTypeMap;

    static {
        // The array is sized from values().length, so every LayerType ordinal is in range.
        int[] layerTypes = new int[LayerType.values().length];
        try {
            layerTypes[LayerType.OUTFLOW.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            layerTypes[LayerType.COVER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            layerTypes[LayerType.IMAGE_LIST.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        layerTypeMap = layerTypes;
    }
}
