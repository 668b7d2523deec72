package app.ui;

import X._18oh;

// Property accessor for rotation line visibility
public final class RotationLineVisibleProperty extends _18oh {
    
    public static final RotationLineVisibleProperty INSTANCE = new RotationLineVisibleProperty();

    public RotationLineVisibleProperty() {
        // In the descriptor, Z marks a boolean getter.
        super(StickerBorderLineModel.class, "rotationLineVisible", "getRotationLineVisible()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The receiver must be a StickerBorderLineModel, or the cast fails.
        return ((StickerBorderLineModel) receiver).getRotationLineVisible();
    }
}
