/*
 * No-argument callable bound to an EditorProComponent2 whose invoke calls onStart on the receiver
 * and then returns Unit to its caller.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RestorePublishToEditorProFunction
extends FunctionReference
implements Function0 {
    public RestorePublishToEditorProFunction(EditorProComponent2 editorProComponent2) {
        super(0, editorProComponent2, EditorProComponent2.class, "restorePublishToEditorPro",
                "restorePublishToEditorPro()V", 0);
    }

    @Override
    public final Object invoke() {
        ((EditorProComponent2)this.receiver).onStart();
        return Unit.INSTANCE;
    }
}
