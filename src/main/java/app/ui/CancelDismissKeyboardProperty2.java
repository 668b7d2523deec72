/*
 * Property reference for the cancelDismissKeyboardWhenTouchOutsideEvent field of ContentState2;
 * get casts its argument and returns that UIEvent field directly.
 */
package app.ui;

// 键盘外触摸取消关闭事件
public final class CancelDismissKeyboardProperty2 extends PropertyReference {
    public static final CancelDismissKeyboardProperty2 INSTANCE = new CancelDismissKeyboardProperty2();

    public CancelDismissKeyboardProperty2() {
        super(ContentState2.class, "cancelDismissKeyboardWhenTouchOutsideEvent", "getCancelDismissKeyboardWhenTouchOutsideEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    public Object get(Object obj) {
        return ((ContentState2) obj).cancelDismissKeyboardWhenTouchOutsideEvent;
    }
}
