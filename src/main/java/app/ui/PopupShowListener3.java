/*
 * Two-argument function that passes a type and a shown value on to the callback held by the
 * components' popup manager initializer, and does nothing when no callback is set.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PopupShowListener3 extends Lambda implements Function2 {
    public final PopupManagerComponents this$0;

    public PopupShowListener3(PopupManagerComponents components) {
        super(2);
        this.this$0 = components;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object type, Object shown) {
        // getInitializer resolves the initializer on first use, so this call may be the one that
        // creates it.
        Function2 callback = this.this$0.getInitializer().getCallback();
        if (callback != null) {
            callback.invoke(type, shown);
        }
        return Unit.INSTANCE;
    }
}
