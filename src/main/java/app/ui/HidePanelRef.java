/*
 * Zero-argument function object bound to a StyleSelectPanel. Each invoke calls hidePanel on that
 * panel and returns Unit, so it can be passed as a Function0 callback.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HidePanelRef extends _18oj implements Function0 {
    public HidePanelRef(StyleSelectPanel styleSelectPanel) {
        super(0, styleSelectPanel, StyleSelectPanel.class, "hidePanel", "hidePanel()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((StyleSelectPanel) this.receiver).hidePanel();
        return Unit.INSTANCE;
    }
}
