/*
 * Zero-argument function object bound to a PromptEditPanel. Each invoke calls closePanel on that
 * panel and returns Unit, so it can serve as a Function0 click callback.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackClickRef2 extends _18oj implements Function0 {
    public BackClickRef2(PromptEditPanel promptEditPanel) {
        super(0, promptEditPanel, PromptEditPanel.class, "onBackClick", "onBackClick()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((PromptEditPanel) this.receiver).closePanel();
        return Unit.INSTANCE;
    }
}
