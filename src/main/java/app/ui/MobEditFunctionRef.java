/*
 * Wraps the preview presenter's mobEditFunction method as a one-argument Kotlin function,
 * forwarding an edit-function value to that presenter on each call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MobEditFunctionRef extends FunctionReferenceBase implements Function1 {
    public MobEditFunctionRef(PreviewPresenter previewPresenter) {
        super(1, previewPresenter, PreviewPresenter.class, "mobEditFunction", "mobEditFunction(Lcom/ss/android/ugc/gamora/editorpro/aigc/panel/newaicreate/EPAICreateMobHelper$Value$EditFunction;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The signature string names a nested edit-function type, which callers must pass or this
        // cast fails.
        EditFunction editFunction = (EditFunction) obj;
        ((PreviewPresenter) this.receiver).mobEditFunction(editFunction);
        return Unit.INSTANCE;
    }
}
