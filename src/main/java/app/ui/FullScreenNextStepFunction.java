/*
 * No-argument callable bound to an EditorProComponent2 whose invoke calls notifySave on the
 * receiver and then returns Unit to the caller.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FullScreenNextStepFunction
extends FunctionReference
implements Function0 {
    public FullScreenNextStepFunction(EditorProComponent2 editorProComponent2) {
        super(0, editorProComponent2, EditorProComponent2.class, "fullScreenNextStep", "fullScreenNextStep()V", 0);
    }

    @Override
    public final Object invoke() {
        ((EditorProComponent2)this.receiver).notifySave();
        return Unit.INSTANCE;
    }
}
