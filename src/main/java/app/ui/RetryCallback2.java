/*
 * Binds a ReuseTemplateScenePresenter as a Kotlin Function0; invoking it calls the presenter's
 * onRetry and returns Unit, so a retry action can be passed as a function value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryCallback2 extends FunctionReferenceBase implements Function0 {
    public RetryCallback2(ReuseTemplateScenePresenter presenter) {
        super(0, presenter, ReuseTemplateScenePresenter.class, "onRetry", "onRetry()V", 0);
    }

    @Override
    public final Object invoke() {
        ((ReuseTemplateScenePresenter) this.receiver).onRetry();
        return Unit.INSTANCE;
    }
}
