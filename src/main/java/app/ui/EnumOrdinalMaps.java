/*
 * Lookup tables from enum ordinal to a small case number, so code switching over LayoutScene or
 * LayoutEntrance can index by ordinal() and branch on a fixed int.
 */
package app.ui;

// Ordinal lookup tables for switches over LayoutScene and LayoutEntrance.
public final class EnumOrdinalMaps {
    public static final int[] $SwitchMap$app$ui$LayoutScene;
    public static final int[] $SwitchMap$app$ui$LayoutEntrance;

    static {
        // The table is sized to the constant count. Ordinals not listed below keep 0; for example,
        // any LayoutScene other than the five named maps to 0.
        int[] sceneOrdinals = new int[LayoutScene.values().length];
        try {
            // If a named constant is absent at runtime, NoSuchFieldError is swallowed and its slot
            // stays 0 instead of failing class initialization.
            sceneOrdinals[LayoutScene.PadLandscape.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            sceneOrdinals[LayoutScene.PadPortrait.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            sceneOrdinals[LayoutScene.InRoom.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            sceneOrdinals[LayoutScene.Search.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            sceneOrdinals[LayoutScene.Feed.ordinal()] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        $SwitchMap$app$ui$LayoutScene = sceneOrdinals;
        // Only SEARCH (1) and COMMON_FEED (2) get nonzero entries; every other entrance reads as
        // 0.
        int[] entranceOrdinals = new int[LayoutEntrance.values().length];
        try {
            entranceOrdinals[LayoutEntrance.SEARCH.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            entranceOrdinals[LayoutEntrance.COMMON_FEED.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        $SwitchMap$app$ui$LayoutEntrance = entranceOrdinals;
    }
}
