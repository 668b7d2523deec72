/*
 * Stores each Boolean it receives in the handler's disclaimerChecked field, so the handler holds
 * the most recently reported check box state.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DisclaimerCheckedCallback extends LambdaBase implements Function1 {
    public final DecorationAigcWarningCheckHandler handler;

    @Override
    public final Object invoke(Object obj) {
        handler.disclaimerChecked = ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }

    public DisclaimerCheckedCallback(DecorationAigcWarningCheckHandler handler) {
        super(1);
        this.handler = handler;
    }
}
