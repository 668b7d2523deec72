/*
 * Property reference on _18oh that yields the rightWarningArea of a GradientStickerGuideLineModel,
 * which drawWarningArea renders.
 */
package app.ui;

import X._18oh;

// Property accessor for right warning area
public final class RightWarningAreaProperty extends _18oh {
    
    public static final RightWarningAreaProperty INSTANCE = new RightWarningAreaProperty();

    public RightWarningAreaProperty() {
        // The descriptor names a getter with no arguments that returns WarningArea, not a guide
        // line.
        super(GradientStickerGuideLineModel.class, "rightWarningArea",
                "getRightWarningArea()Lcom/ss/android/ugc/aweme/tools/sticker/core/WarningArea;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((GradientStickerGuideLineModel) receiver).rightWarningArea;
    }
}
