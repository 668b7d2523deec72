/*
 * Property reference on _18oh that yields the centerVerticalLine GradientGuideLine of a
 * GradientStickerGuideLineModel.
 */
package app.ui;

import X._18oh;

// Property accessor for center vertical guide line
public final class CenterVerticalLineProperty extends _18oh {
    
    public static final CenterVerticalLineProperty INSTANCE = new CenterVerticalLineProperty();

    public CenterVerticalLineProperty() {
        super(GradientStickerGuideLineModel.class, "centerVerticalLine",
                "getCenterVerticalLine()Lcom/ss/android/ugc/aweme/tools/sticker/core/GradientGuideLine;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // Reads the field directly, and a receiver of any other type throws ClassCastException.
        return ((GradientStickerGuideLineModel) receiver).centerVerticalLine;
    }
}
