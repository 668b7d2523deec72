/*
 * No-argument callable bound to an EditorProComponent2 whose invoke calls notifyFinish on the
 * receiver and returns Unit, so callers that expect a value get one.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickSaveStartFunction
extends FunctionReference
implements Function0 {
    public ClickSaveStartFunction(EditorProComponent2 editorProComponent2) {
        super(0, editorProComponent2, EditorProComponent2.class, "clickSaveStart", "clickSaveStart()V", 0);
    }

    @Override
    public final Object invoke() {
        ((EditorProComponent2)this.receiver).notifyFinish();
        return Unit.INSTANCE;
    }
}
