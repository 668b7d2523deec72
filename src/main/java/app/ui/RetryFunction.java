/*
 * Function0 bound to one TemplateFeedUIComponent; invoking it calls retry().
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryFunction extends FunctionReferenceBase implements Function0 {
    public RetryFunction(TemplateFeedUIComponent feed) {
        super(0, feed, TemplateFeedUIComponent.class, "retry", "retry()V", 0);
    }

    @Override
    public final Object invoke() {
        ((TemplateFeedUIComponent) this.receiver).retry();
        // Unit is returned because a Function0 must yield an Object.
        return Unit.INSTANCE;
    }
}
