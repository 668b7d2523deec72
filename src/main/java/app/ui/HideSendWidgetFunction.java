/*
 * The same bound hide call as the fast-gift variant, except that the receiver is typed Object.
 */
package app.ui;

import com.bytedance.android.livesdk.fastgift.foldable.LiveFastGiftSendWidget;
import com.bytedance.android.widget.Widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Bound reference to {@code LiveFastGiftSendWidget.hide()}. */
public final class HideSendWidgetFunction extends FunctionReferenceBase implements Function0 {
    /**
     * The receiver is not checked here; invoke casts it to Widget and throws ClassCastException
     * for any other type.
     */
    public HideSendWidgetFunction(Object receiver) {
        super(0, receiver, LiveFastGiftSendWidget.class, "hide", "hide()V", 0);
    }

    @Override
    public final Object invoke() {
        ((Widget) receiver).hide();
        return Unit.INSTANCE;
    }
}
