/*
 * Flags a button's PoiBottomBarTag with needReAdjust so AdjustableButtonLayout.onMeasure resets
 * and refits it, keeping data, extra and adjustDone; a missing or foreign tag is replaced by a tag
 * carrying only that flag.
 */
package app.ui;

public final
class ButtonTagHelper {

    public static final void applyTagFlags(IconTextButton button) {
        Object object = button.getTag();
        PoiBottomBarTag poiBottomBarTag = object instanceof PoiBottomBarTag ? (PoiBottomBarTag)object : null;
        PoiBottomBarTag newTag = null;
        if (poiBottomBarTag != null) {
            newTag = poiBottomBarTag.copy(poiBottomBarTag.data, poiBottomBarTag.extra, poiBottomBarTag.adjustDone, true);
        }
        if (newTag == null) {
            newTag = new PoiBottomBarTag(null, null, false, true);
        }
        button.setTag(newTag);
    }
}
