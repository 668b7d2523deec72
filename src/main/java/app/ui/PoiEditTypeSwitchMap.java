/*
 * Maps each PoiLocationScene ordinal to a switch case number: ADD_LOCATION is 1, POI_EDIT_POST is
 * 2 and LOCATION_STICKER is 3. Every other scene stays 0.
 */
package app.ui;

public final class PoiEditTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$PoiLocationScene;

    static {
        int[] ordinals = new int[PoiLocationScene.values().length];
        // Each entry has its own try, so a constant missing from the enum at run time leaves only
        // its own slot at 0 instead of failing class setup.
        try {
            ordinals[PoiLocationScene.ADD_LOCATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PoiLocationScene.POI_EDIT_POST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PoiLocationScene.LOCATION_STICKER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PoiLocationScene = ordinals;
    }
}
