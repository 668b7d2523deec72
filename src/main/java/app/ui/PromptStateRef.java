/*
 * One-argument function object bound to an AICreatePanelPresenter. Each invoke casts its argument
 * to String and passes it to updatePrompt, then returns Unit. A null argument passes the cast and
 * reaches updatePrompt as null.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PromptStateRef extends _18oj implements Function1 {
    public PromptStateRef(AICreatePanelPresenter aICreatePanelPresenter) {
        super(1, aICreatePanelPresenter, AICreatePanelPresenter.class, "updatePromptStateAndGenerateBtnState", "updatePromptStateAndGenerateBtnState(Ljava/lang/String;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        ((AICreatePanelPresenter) this.receiver).updatePrompt(str);
        return Unit.INSTANCE;
    }
}
