/*
 * Property reference on _18oh that yields the leftWarningArea of a GradientStickerGuideLineModel.
 */
package app.ui;

import X._18oh;

// Property accessor for left warning area
public final class LeftWarningAreaProperty extends _18oh {
    
    public static final LeftWarningAreaProperty INSTANCE = new LeftWarningAreaProperty();

    public LeftWarningAreaProperty() {
        // Unlike the line references, the descriptor names a getter that returns WarningArea.
        super(GradientStickerGuideLineModel.class, "leftWarningArea",
                "getLeftWarningArea()Lcom/ss/android/ugc/aweme/tools/sticker/core/WarningArea;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The field is read directly, with no getter call.
        return ((GradientStickerGuideLineModel) receiver).leftWarningArea;
    }
}
