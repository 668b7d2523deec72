/*
 * Property reference that reads PdpBodyState.fullScreen and boxes it. It is registered under the
 * name isFullScreen rather than the field's name.
 */
package app.ui;

import X._18oh;

public final class PdpBodyStateFullScreenFlagProperty extends _18oh {
    public static final PdpBodyStateFullScreenFlagProperty INSTANCE = new PdpBodyStateFullScreenFlagProperty();

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PdpBodyState) obj).fullScreen);
    }

    public PdpBodyStateFullScreenFlagProperty() {
        super(PdpBodyState.class, "isFullScreen", "isFullScreen()Z", 0);
    }
}
