/*
 * Property reference on _18oh that yields the leftLine GradientGuideLine of a
 * GradientStickerGuideLineModel.
 */
package app.ui;

import X._18oh;

// Property accessor for left guide line
public final class LeftLineProperty extends _18oh {
    
    public static final LeftLineProperty INSTANCE = new LeftLineProperty();

    public LeftLineProperty() {
        super(GradientStickerGuideLineModel.class, "leftLine",
                "getLeftLine()Lcom/ss/android/ugc/aweme/tools/sticker/core/GradientGuideLine;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The field is read directly, not through the getter named in the descriptor.
        return ((GradientStickerGuideLineModel) receiver).leftLine;
    }
}
