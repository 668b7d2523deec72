/*
 * Maps six PoiLocationScene ordinals to switch case numbers 1 to 6 in the listed order, and leaves
 * every other scene at 0.
 */
package app.ui;

public final class PoiTagTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$PoiLocationScene;

    static {
        int[] ordinals = new int[PoiLocationScene.values().length];
        // Numbers follow this listing, not enum order, so POI_EDIT_POST is 6 here but 2 in
        // PoiEditTypeSwitchMap.
        try {
            // Each assignment has its own try, so an enum constant absent at run time leaves only
            // its own slot at 0.
            ordinals[PoiLocationScene.ADD_LOCATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PoiLocationScene.LOCATION_STICKER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PoiLocationScene.ACTIVITY_RETAG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PoiLocationScene.DATE_LOCATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PoiLocationScene.POI_RE_TAG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PoiLocationScene.POI_EDIT_POST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PoiLocationScene = ordinals;
    }
}
