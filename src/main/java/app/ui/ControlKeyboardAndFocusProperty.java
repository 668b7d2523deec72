/*
 * Property reference for the controlKeyboardAndFocus UIEvent field of UploadConfig3; get casts its
 * argument and returns the field unchanged.
 */
package app.ui;

// 键盘焦点控制
public final class ControlKeyboardAndFocusProperty extends PropertyReference {
    public static final ControlKeyboardAndFocusProperty INSTANCE = new ControlKeyboardAndFocusProperty();

    public ControlKeyboardAndFocusProperty() {
        super(UploadConfig3.class, "controlKeyboardAndFocus", "getControlKeyboardAndFocus()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    public Object get(Object obj) {
        return ((UploadConfig3) obj).controlKeyboardAndFocus;
    }
}
