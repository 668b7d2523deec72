/*
 * Zero-argument function bound to a LiveFastGiftSendWidget; invoking it calls the widget's hide()
 * and returns Unit, so hide can be passed wherever a Function0 is expected.
 */
package app.ui;

import com.bytedance.android.livesdk.fastgift.foldable.LiveFastGiftSendWidget;
import com.bytedance.android.widget.Widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideFastGiftWidgetFunction extends FunctionReferenceBase implements Function0 {
    public HideFastGiftWidgetFunction(LiveFastGiftSendWidget receiver) {
        super(0, receiver, LiveFastGiftSendWidget.class, "hide", "hide()V", 0);
    }

    @Override
    public final Object invoke() {
        ((Widget) receiver).hide();
        return Unit.INSTANCE;
    }
}
