/*
 * Property reference on _18oh that yields the centerHorizontalLine of a
 * GradientStickerGuideLineModel.
 */
package app.ui;

import X._18oh;

// Property accessor for center horizontal guide line
public final class CenterHorizontalLineProperty extends _18oh {
    
    public static final CenterHorizontalLineProperty INSTANCE = new CenterHorizontalLineProperty();

    public CenterHorizontalLineProperty() {
        // Passes the owner class, the property name and a getter descriptor with no arguments that
        // returns GradientGuideLine.
        super(GradientStickerGuideLineModel.class, "centerHorizontalLine",
                "getCenterHorizontalLine()Lcom/ss/android/ugc/aweme/tools/sticker/core/GradientGuideLine;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The field is read directly, with no call to the getter.
        return ((GradientStickerGuideLineModel) receiver).centerHorizontalLine;
    }
}
