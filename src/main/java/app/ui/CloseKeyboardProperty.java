/*
 * Exposes the closeKeyboard field of a StickerEditState through a shared property object, and get
 * casts its argument to that class.
 */
package app.ui;

import X._18oh;

public final class CloseKeyboardProperty extends _18oh {
    public static final CloseKeyboardProperty INSTANCE = new CloseKeyboardProperty();

    public CloseKeyboardProperty() {
        super(StickerEditState.class, "closeKeyboard", "getCloseKeyboard()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((StickerEditState) obj).closeKeyboard;
    }
}
