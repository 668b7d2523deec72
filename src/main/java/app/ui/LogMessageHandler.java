/*
 * One-argument callback that passes the controller's log prefix and the message, as two separate
 * arguments, to LinkLogger.log and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LogMessageHandler extends LambdaBase implements Function1 {
    public final AdjustHost controller;

    @Override
    public final Object invoke(Object obj) {
        LinkLogger.log(this.controller.getLogPrefix(), (String) obj);
        return Unit.INSTANCE;
    }

    public LogMessageHandler(AdjustHost controller) {
        super(1);
        this.controller = controller;
    }
}
