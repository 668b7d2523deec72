/*
 * Wraps AigcCreatePanelScene.hidePanel as a no-argument Kotlin function object bound to one scene;
 * invoking it hides that scene's panel and returns Unit.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HidePanelReference extends _18oj implements Function0<Unit> {
    public HidePanelReference(AigcCreatePanelScene receiver) {
        super(0, receiver, AigcCreatePanelScene.class, "hidePanel", "hidePanel()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((AigcCreatePanelScene) this.receiver).hidePanel();
        return Unit.INSTANCE;
    }
}
