/*
 * Zero-argument function reference bound to an AigcCreatePanelPresenter. invoke takes the
 * presenter's last user inputs from its last-inputs cache, passes them with the presenter to the
 * static updateStatesBasedOnCache, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CacheRestoreFunction extends FunctionReferenceImpl implements Function0 {
    public CacheRestoreFunction(AigcCreatePanelPresenter presenter) {
        super(0, presenter, AigcCreatePanelPresenter.class, "updateStatesBasedOnCache", "updateStatesBasedOnCache(Lcom/ss/android/ugc/gamora/editorpro/aigc/panel/generate/EPAICreateLastUserInputs;)V", 0);
    }

    @Override
    public final Object invoke() {
        AigcCreatePanelPresenter presenter = (AigcCreatePanelPresenter) this.receiver;
        AigcCreatePanelPresenter.updateStatesBasedOnCache(presenter, presenter.getLastInputsCache().getLastUserInputs());
        return Unit.INSTANCE;
    }
}
