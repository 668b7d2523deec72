/*
 * No-argument callable bound to an EditorProComponent2 whose invoke returns the receiver's
 * getEditorProDelegate result on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class EditorProDelegateFunction
extends FunctionReference
implements Function0 {
    public EditorProDelegateFunction(EditorProComponent2 editorProComponent2) {
        super(0, editorProComponent2, EditorProComponent2.class, "getEditorProDelegate",
                "getEditorProDelegate()Lcom/ss/android/ugc/aweme/shortvideo/subtitle/EditorProCaptionDelegate;", 0);
    }

    @Override
    public final Object invoke() {
        return ((EditorProComponent2)this.receiver).getEditorProDelegate();
    }
}
