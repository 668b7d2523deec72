/*
 * Shared property object that reads the openKeyboard field from an object cast to
 * StickerEditState.
 */
package app.ui;

import X._18oh;

public final class OpenKeyboardProperty extends _18oh {
    public static final OpenKeyboardProperty INSTANCE = new OpenKeyboardProperty();

    public OpenKeyboardProperty() {
        super(StickerEditState.class, "openKeyboard", "getOpenKeyboard()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((StickerEditState) obj).openKeyboard;
    }
}
