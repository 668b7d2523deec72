/*
 * Property reference, built on _18oh, for the bottomLine GradientGuideLine of a
 * GradientStickerGuideLineModel.
 */
package app.ui;

import X._18oh;

// Property accessor for bottom guide line
public final class BottomLineProperty extends _18oh {
    
    public static final BottomLineProperty INSTANCE = new BottomLineProperty();

    public BottomLineProperty() {
        super(GradientStickerGuideLineModel.class, "bottomLine",
                "getBottomLine()Lcom/ss/android/ugc/aweme/tools/sticker/core/GradientGuideLine;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // Reads the field directly instead of calling the getter named in the signature string.
        return ((GradientStickerGuideLineModel) receiver).bottomLine;
    }
}
