/*
 * Function bound to an AiCreateScene under the name requestTopics; invoking it calls the scene's
 * startGeneration and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RequestTopicsFunction extends FunctionReferenceBase implements Function0 {
    public RequestTopicsFunction(AiCreateScene aiCreateScene) {
        super(0, aiCreateScene, AiCreateScene.class, "requestTopics", "requestTopics()V", 0);
    }

    @Override
    public final Object invoke() {
        ((AiCreateScene) this.receiver).startGeneration();
        return Unit.INSTANCE;
    }
}
