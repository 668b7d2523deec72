/*
 * Implements a one-argument function bound to a MessageLongPressPanel. Invoking it casts the
 * argument to LongPressActionKey, calls the panel's dismissPopupWindow with it and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissPopupWindowRef extends FunctionReferenceBase implements Function1 {
    public DismissPopupWindowRef(MessageLongPressPanel panel) {
        // Passes arity 1, the bound panel, its class, the method name and the method signature to
        // the reference base.
        super(1, panel, MessageLongPressPanel.class, "dismissPopupWindow", "dismissPopupWindow(Lcom/ss/android/ugc/aweme/im/messagelist/api/helper/IMLongPressActionKey;)V", 0);
    }

    @Override
    public final Object invoke(Object actionKey) {
        ((MessageLongPressPanel) this.receiver).dismissPopupWindow((LongPressActionKey) actionKey);
        return Unit.INSTANCE;
    }
}
