/*
 * No-argument callable bound to an EditorProComponent2 whose invoke calls resumePlayback on the
 * receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnAnimInEndFunction
extends FunctionReference
implements Function0 {
    public OnAnimInEndFunction(EditorProComponent2 editorProComponent2) {
        super(0, editorProComponent2, EditorProComponent2.class, "onAnimInEnd", "onAnimInEnd()V", 0);
    }

    @Override
    public final Object invoke() {
        ((EditorProComponent2)this.receiver).resumePlayback();
        return Unit.INSTANCE;
    }
}
