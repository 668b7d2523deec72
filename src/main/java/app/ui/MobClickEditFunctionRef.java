/*
 * One-argument function object bound to an AICreatePanelPresenter. Each invoke casts its argument
 * to EditFunction and passes it to reportGenerate, then returns Unit. Any other argument type
 * fails with ClassCastException before the presenter is reached.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MobClickEditFunctionRef extends _18oj implements Function1 {
    public MobClickEditFunctionRef(AICreatePanelPresenter aICreatePanelPresenter) {
        super(1, aICreatePanelPresenter, AICreatePanelPresenter.class, "mobClickEditFunction", "mobClickEditFunction(Lcom/ss/android/ugc/gamora/editorpro/aigc/panel/newaicreate/EPAICreateMobHelper$Value$EditFunction;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        EditFunction editFunction = (EditFunction) obj;
        ((AICreatePanelPresenter) this.receiver).reportGenerate(editFunction);
        return Unit.INSTANCE;
    }
}
