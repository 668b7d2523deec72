/*
 * Lets callers trigger the presenter's generate method through a no-argument Kotlin function bound
 * to that presenter; each invoke makes one call and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GenerateRef extends FunctionReferenceBase implements Function0 {
    public GenerateRef(AigcPanelPresenter aigcPanelPresenter) {
        super(0, aigcPanelPresenter, AigcPanelPresenter.class, "generate", "generate()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((AigcPanelPresenter) this.receiver).generate();
        return Unit.INSTANCE;
    }
}
