/*
 * One-argument callback that logs a message through LinkMicALogger as the controller's log prefix,
 * a colon and the message, returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LogEventHandler2 extends LambdaBase implements Function1 {
    public final AdjustHost controller;

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // For example, prefix P and message onDismiss give the text P:onDismiss; the second
        // argument comes from the controller's resolveString.
        LinkMicALogger.iWithDefaults(
            12,
            this.controller.resolveString(359),
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append(this.controller.getLogPrefix())
                    .append(':')
                    .append(str)
            ),
            null,
            null
        );
        return Unit.INSTANCE;
    }

    public LogEventHandler2(AdjustHost controller) {
        super(1);
        this.controller = controller;
    }
}
