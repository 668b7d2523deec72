/*
 * Binds the prompt edit panel's onPromptChange method as a one-argument Kotlin function, so
 * prompt-edit results can be delivered to that panel as a callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnPromptChangeRef extends FunctionReferenceBase implements Function1 {
    public OnPromptChangeRef(PromptEditPanel promptEditPanel) {
        super(1, promptEditPanel, PromptEditPanel.class, "onPromptChange", "onPromptChange(Lcom/ss/android/ugc/gamora/editorpro/bottom/panel/promptedit/PromptEditResult;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Callers must pass a prompt-edit result; other types fail here.
        PromptEditResult promptEditResult = (PromptEditResult) obj;
        ((PromptEditPanel) this.receiver).onPromptChange(promptEditResult);
        return Unit.INSTANCE;
    }
}
