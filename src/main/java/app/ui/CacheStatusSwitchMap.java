/*
 * Builds two lookup tables that turn an enum ordinal into a case number: CACHE_INVALID gives 1 and
 * CACHE_EXPIRED gives 2, while SCENE_PENDANT gives 1 and SCENE_BANNER gives 2. Any other constant
 * stays 0. A constant missing at run time also leaves its slot at 0, because the NoSuchFieldError
 * is caught instead of failing class initialization.
 */
package app.ui;

public final class CacheStatusSwitchMap {
    public static final int[] $SwitchMap$app$ui$CacheStatus;
    public static final int[] $SwitchMap$app$ui$IncentiveDisplayScene;

    static {
        int[] statusOrdinals = new int[CacheStatus.values().length];
        try {
            statusOrdinals[CacheStatus.CACHE_INVALID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusOrdinals[CacheStatus.CACHE_EXPIRED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CacheStatus = statusOrdinals;
        int[] sceneOrdinals = new int[IncentiveDisplayScene.values().length];
        try {
            sceneOrdinals[IncentiveDisplayScene.SCENE_PENDANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sceneOrdinals[IncentiveDisplayScene.SCENE_BANNER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$IncentiveDisplayScene = sceneOrdinals;
    }
}
