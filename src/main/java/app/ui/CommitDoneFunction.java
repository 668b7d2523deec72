/*
 * Adapts an OpacityPanelScene into a no-argument Kotlin function whose invoke calls the scene's
 * addDefaultMask and returns Unit, so the call can be stored and run later as a callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommitDoneFunction extends FunctionReferenceBase implements Function0<Unit> {
    public CommitDoneFunction(OpacityPanelScene opacityPanelScene) {
        super(0, opacityPanelScene, OpacityPanelScene.class, "commitDone", "commitDone()V", 0);
    }

    @Override
    public final Unit invoke() {
        invokeOnReceiver();
        return Unit.INSTANCE;
    }

    public final void invokeOnReceiver() {
        ((OpacityPanelScene) this.receiver).addDefaultMask();
    }
}
