/*
 * Property reference for the controlKeyboardAndFocus UIEvent field of ContentState2; get casts the
 * state object and returns that field as is.
 */
package app.ui;

// 键盘焦点控制
public final class ControlKeyboardAndFocusProperty2 extends PropertyReference {
    public static final ControlKeyboardAndFocusProperty2 INSTANCE = new ControlKeyboardAndFocusProperty2();

    public ControlKeyboardAndFocusProperty2() {
        super(ContentState2.class, "controlKeyboardAndFocus", "getControlKeyboardAndFocus()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    public Object get(Object obj) {
        return ((ContentState2) obj).controlKeyboardAndFocus;
    }
}
