package app.ui;

import X._18oh;

// Property accessor for right line visibility
public final class RightLineVisibleProperty extends _18oh {
    
    public static final RightLineVisibleProperty INSTANCE = new RightLineVisibleProperty();

    public RightLineVisibleProperty() {
        // In the descriptor, Z marks a boolean getter.
        super(StickerBorderLineModel.class, "rightLineVisible", "getRightLineVisible()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The receiver must be a StickerBorderLineModel, or the cast fails.
        return ((StickerBorderLineModel) receiver).getRightLineVisible();
    }
}
