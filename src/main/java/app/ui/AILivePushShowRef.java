/*
 * Function reference to the manager's onAILiveAlveVexShow, used as the on-shown hook of
 * FunctionAlveVexHandler.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AILivePushShowRef extends FunctionReferenceBase implements Function1 {
    public AILivePushShowRef(AILivePhotoPushManager manager) {
        super(1, manager, AILivePhotoPushManager.class, "onAILiveAlveVexShow", "onAILiveAlveVexShow(Lcom/ss/android/ugc/aweme/alvevex/api/model/AlveVexMessage;)V", 0);
    }

    /**
     * Ignores the message and returns Unit, so showing a push has no effect through this hook.
     */
    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
