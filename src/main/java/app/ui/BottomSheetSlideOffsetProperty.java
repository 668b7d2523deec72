/*
 * Property reference, reached through INSTANCE, that reads PdpBodyState.bottomSheetSlideOffset.
 * The float is boxed with Float.valueOf because get must return Object.
 */
package app.ui;

import X._18oh;

public final class BottomSheetSlideOffsetProperty extends _18oh {
    public static final BottomSheetSlideOffsetProperty INSTANCE = new BottomSheetSlideOffsetProperty();

    @Override
    public final Object get(Object obj) {
        return Float.valueOf(((PdpBodyState) obj).bottomSheetSlideOffset);
    }

    public BottomSheetSlideOffsetProperty() {
        super(PdpBodyState.class, "bottomSheetSlideOffset", "getBottomSheetSlideOffset()F", 0);
    }
}
