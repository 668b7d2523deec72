package app.ui;

import X._18oh;

// Property accessor for center vertical line visibility
public final class CenterVerticalLineVisibleProperty extends _18oh {
    
    public static final CenterVerticalLineVisibleProperty INSTANCE = new CenterVerticalLineVisibleProperty();

    public CenterVerticalLineVisibleProperty() {
        // In the descriptor, Z marks a boolean getter on StickerBorderLineModel.
        super(StickerBorderLineModel.class, "centerVerticalLineVisible", "getCenterVerticalLineVisible()Z", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The boolean field is boxed, because get returns Object.
        return ((StickerBorderLineModel) receiver).getCenterVerticalLineVisible();
    }
}
