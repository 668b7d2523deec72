/*
 * Function bound to an AiCreateScene under the name hide; invoking it calls the scene's hide and
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideFunction extends FunctionReferenceBase implements Function0 {
    public HideFunction(AiCreateScene aiCreateScene) {
        super(0, aiCreateScene, AiCreateScene.class, "hide", "hide()V", 0);
    }

    @Override
    public final Object invoke() {
        ((AiCreateScene) this.receiver).hide();
        return Unit.INSTANCE;
    }
}
