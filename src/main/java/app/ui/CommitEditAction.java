/*
 * Kotlin function reference that binds ReuseTemplateScenePresenter.onCancel as a no-argument
 * function; each invoke calls onCancel on the stored presenter and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommitEditAction extends FunctionReferenceBase implements Function0 {
    public CommitEditAction(ReuseTemplateScenePresenter reuseTemplateScenePresenter) {
        super(0, reuseTemplateScenePresenter, ReuseTemplateScenePresenter.class, "onCancel", "onCancel()V", 0);
    }

    @Override
    public final Object invoke() {
        ((ReuseTemplateScenePresenter) this.receiver).onCancel();
        return Unit.INSTANCE;
    }
}
