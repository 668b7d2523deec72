/*
 * Property reference that reads cancelDismissKeyboardWhenTouchOutsideEvent straight from an
 * UploadConfig3 field, letting observers subscribe to that UIEvent by reference.
 */
package app.ui;

// 键盘外触摸取消关闭事件
public final class CancelDismissKeyboardProperty extends PropertyReference {
    public static final CancelDismissKeyboardProperty INSTANCE = new CancelDismissKeyboardProperty();

    public CancelDismissKeyboardProperty() {
        super(UploadConfig3.class, "cancelDismissKeyboardWhenTouchOutsideEvent", "getCancelDismissKeyboardWhenTouchOutsideEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    public Object get(Object obj) {
        return ((UploadConfig3) obj).cancelDismissKeyboardWhenTouchOutsideEvent;
    }
}
