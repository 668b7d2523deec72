/*
 * Zero-argument function object bound to a PromptEditPanel. Each invoke calls refreshPromptList on
 * that panel and returns Unit, so it can be passed as a Function0 callback.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DiceClickRef extends _18oj implements Function0 {
    public DiceClickRef(PromptEditPanel promptEditPanel) {
        super(0, promptEditPanel, PromptEditPanel.class, "onDiceClick", "onDiceClick()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((PromptEditPanel) this.receiver).refreshPromptList();
        return Unit.INSTANCE;
    }
}
