/*
 * Property reference on _18oh that yields the rightLine GradientGuideLine of a
 * GradientStickerGuideLineModel.
 */
package app.ui;

import X._18oh;

// Property accessor for right guide line
public final class RightLineProperty extends _18oh {
    
    public static final RightLineProperty INSTANCE = new RightLineProperty();

    public RightLineProperty() {
        super(GradientStickerGuideLineModel.class, "rightLine",
                "getRightLine()Lcom/ss/android/ugc/aweme/tools/sticker/core/GradientGuideLine;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // Reads the field directly instead of calling the getter that the descriptor names.
        return ((GradientStickerGuideLineModel) receiver).rightLine;
    }
}
