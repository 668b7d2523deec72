/*
 * Exposes the keyboardState field of a StickerEditState as a shared property object. get casts its
 * argument to StickerEditState.
 */
package app.ui;

import X._18oh;

public final class KeyboardStateProperty extends _18oh {
    public static final KeyboardStateProperty INSTANCE = new KeyboardStateProperty();

    public KeyboardStateProperty() {
        super(StickerEditState.class, "keyboardState", "getKeyboardState()Lcom/ss/android/ugc/aweme/tools/sticker/common/text/pro/input/KeyboardState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((StickerEditState) obj).keyboardState;
    }
}
