/*
 * Property reference for keyboardVisibleState on EditEffectSearchBoxStates, so code holding only
 * this object can read that UIEvent from any state instance.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

// 键盘可见状态
public final class KeyboardVisibleStateProperty extends PropertyReference1Impl {
    public static final KeyboardVisibleStateProperty INSTANCE = new KeyboardVisibleStateProperty();

    public KeyboardVisibleStateProperty() {
        super(EditEffectSearchBoxStates.class, "keyboardVisibleState", "getKeyboardVisibleState()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    /**
     * The receiver must be an EditEffectSearchBoxStates; the cast fails otherwise.
     */
    public Object get(Object obj) {
        return ((EditEffectSearchBoxStates) obj).getKeyboardVisibleState();
    }
}
