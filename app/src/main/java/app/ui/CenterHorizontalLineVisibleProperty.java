package app.ui;

import X._18oh;

// Property accessor for center horizontal line visibility
public final class CenterHorizontalLineVisibleProperty extends _18oh {
    
    public static final CenterHorizontalLineVisibleProperty INSTANCE = new CenterHorizontalLineVisibleProperty();

    public CenterHorizontalLineVisibleProperty() {
        // In the descriptor, Z marks a boolean getter on StickerBorderLineModel.
        super(StickerBorderLineModel.class, "centerHorizontalLineVisible", "getCenterHorizontalLineVisible()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The boolean field is boxed, because get returns Object.
        return ((StickerBorderLineModel) receiver).getCenterHorizontalLineVisible();
    }
}
