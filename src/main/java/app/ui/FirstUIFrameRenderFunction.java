/*
 * No-argument callable bound to an EditorProComponent2 whose invoke calls notifyShow on the
 * receiver and then returns Unit to the caller.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FirstUIFrameRenderFunction
extends FunctionReference
implements Function0 {
    public FirstUIFrameRenderFunction(EditorProComponent2 editorProComponent2) {
        super(0, editorProComponent2, EditorProComponent2.class, "firstUIFrameRender", "firstUIFrameRender()V", 0);
    }

    @Override
    public final Object invoke() {
        ((EditorProComponent2)this.receiver).notifyShow();
        return Unit.INSTANCE;
    }
}
