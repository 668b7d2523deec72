/*
 * Function reference bound to an AIPlaygroundMainScene; invoke calls its onBack, drops the boolean
 * result named by the "onBack()Z" signature, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnBackFunction extends FunctionReferenceImpl implements Function0 {
    public OnBackFunction(AIPlaygroundMainScene scene) {
        super(0, scene, AIPlaygroundMainScene.class, "onBack", "onBack()Z", 8);
    }

    @Override
    public final Object invoke() {
        ((AIPlaygroundMainScene) this.receiver).onBack();
        return Unit.INSTANCE;
    }
}
