/*
 * Function bound to one AiCreateScene and registered under the name exitGenerateImagesPage;
 * invoking it runs that scene's handleBackPressed and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitGenerateImagesPageFunction extends FunctionReferenceBase implements Function0 {
    public ExitGenerateImagesPageFunction(AiCreateScene aiCreateScene) {
        super(0, aiCreateScene, AiCreateScene.class, "exitGenerateImagesPage", "exitGenerateImagesPage()V", 0);
    }

    @Override
    public final Object invoke() {
        ((AiCreateScene) this.receiver).handleBackPressed();
        return Unit.INSTANCE;
    }
}
