/*
 * No-argument callable bound to an EditorProComponent2 whose invoke returns the receiver's isReady
 * result on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PreCheckSaveFunction
extends FunctionReference
implements Function0 {
    public PreCheckSaveFunction(EditorProComponent2 editorProComponent2) {
        super(0, editorProComponent2, EditorProComponent2.class, "preCheckSave", "preCheckSave()Z", 0);
    }

    @Override
    public final Object invoke() {
        return ((EditorProComponent2)this.receiver).isReady();
    }
}
