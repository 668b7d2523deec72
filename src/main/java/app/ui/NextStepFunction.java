/*
 * No-argument callable bound to an EditorProComponent2 whose invoke calls nextStep on the receiver
 * and returns Unit afterwards.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NextStepFunction
extends FunctionReference
implements Function0 {
    public NextStepFunction(EditorProComponent2 editorProComponent2) {
        super(0, editorProComponent2, EditorProComponent2.class, "nextStep", "nextStep()V", 0);
    }

    @Override
    public final Object invoke() {
        ((EditorProComponent2)this.receiver).nextStep();
        return Unit.INSTANCE;
    }
}
