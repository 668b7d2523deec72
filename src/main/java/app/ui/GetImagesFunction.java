/*
 * Function bound to an AiCreateScene under the name getImages; invoking it unboxes the Boolean
 * argument, so null throws, and passes it to generateImages.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GetImagesFunction extends FunctionReferenceBase implements Function1 {
    public GetImagesFunction(AiCreateScene aiCreateScene) {
        super(1, aiCreateScene, AiCreateScene.class, "getImages", "getImages(Z)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = (Boolean) obj;
        ((AiCreateScene) this.receiver).generateImages(booleanValue);
        return Unit.INSTANCE;
    }
}
