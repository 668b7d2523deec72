/*
 * No-argument callable bound to an EditorProComponent2 whose invoke calls reloadAfterEnter on the
 * receiver and then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnAnimInStartFunction
extends FunctionReference
implements Function0 {
    public OnAnimInStartFunction(EditorProComponent2 editorProComponent2) {
        super(0, editorProComponent2, EditorProComponent2.class, "onAnimInStart", "onAnimInStart()V", 0);
    }

    @Override
    public final Object invoke() {
        ((EditorProComponent2)this.receiver).reloadAfterEnter();
        return Unit.INSTANCE;
    }
}
