/*
 * Property reference, shared through INSTANCE, that boxes PdpBodyState.fullScreen into a Boolean
 * and is registered as isFullScreen with descriptor isFullScreen()Z.
 */
package app.ui;

import X._18oh;

public final class PdpBodyStateFullScreenProperty extends _18oh {
    public static final PdpBodyStateFullScreenProperty INSTANCE = new PdpBodyStateFullScreenProperty();

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((PdpBodyState) obj).fullScreen);
    }

    public PdpBodyStateFullScreenProperty() {
        super(PdpBodyState.class, "isFullScreen", "isFullScreen()Z", 0);
    }
}
