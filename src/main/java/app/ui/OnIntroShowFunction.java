/*
 * Function bound to an AiCreateScene under the name onIntroShow; invoking it calls the scene's
 * markIntroShown and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnIntroShowFunction extends FunctionReferenceBase implements Function0 {
    public OnIntroShowFunction(AiCreateScene aiCreateScene) {
        super(0, aiCreateScene, AiCreateScene.class, "onIntroShow", "onIntroShow()V", 0);
    }

    @Override
    public final Object invoke() {
        ((AiCreateScene) this.receiver).markIntroShown();
        return Unit.INSTANCE;
    }
}
