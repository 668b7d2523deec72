/*
 * Function bound to an AiCreateScene under the name removeSelectTopic; invoking it calls the
 * scene's showRetryPanel and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveSelectTopicFunction extends FunctionReferenceBase implements Function0 {
    public RemoveSelectTopicFunction(AiCreateScene aiCreateScene) {
        super(0, aiCreateScene, AiCreateScene.class, "removeSelectTopic", "removeSelectTopic()V", 0);
    }

    @Override
    public final Object invoke() {
        ((AiCreateScene) this.receiver).showRetryPanel();
        return Unit.INSTANCE;
    }
}
