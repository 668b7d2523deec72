/*
 * Supplies a popup layout whose answers are all fixed defaults: zero width and height, no params
 * and not cancelable.
 */
package app.ui;

import com.google.gson.k;

import java.util.HashMap;
import java.util.Map;

public final class DefaultPopupConfig implements PopupLayoutConfig {
    @Override // app.ui.PopupLayoutConfig
    public final float getHeight() {
        return 0.0f;
    }

    @Override // app.ui.PopupLayoutConfig
    public final Map<String, k> getParams() {
        // A fresh mutable HashMap is built on each call, so entries a caller adds never reach
        // later calls.
        return new HashMap<>();
    }

    @Override // app.ui.PopupLayoutConfig
    public final float getWidth() {
        return 0.0f;
    }

    @Override // app.ui.PopupLayoutConfig
    public final boolean isCancelable() {
        return false;
    }

    @Override // app.ui.PopupLayoutConfig
    public final void isMockPopup() {
    }
}
