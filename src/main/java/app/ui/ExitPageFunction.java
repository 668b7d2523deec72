/*
 * Function0 bound to one TemplateFeedUIComponent; invoking it calls exitPage().
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitPageFunction extends FunctionReferenceBase implements Function0 {
    public ExitPageFunction(TemplateFeedUIComponent feed) {
        super(0, feed, TemplateFeedUIComponent.class, "exitPage", "exitPage()V", 0);
    }

    @Override
    public final Object invoke() {
        ((TemplateFeedUIComponent) this.receiver).exitPage();
        // Unit is returned because a Function0 must yield an Object.
        return Unit.INSTANCE;
    }
}
