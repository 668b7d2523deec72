/*
 * Wraps a scene as a no-argument function, so it can be passed as a callback. invoke calls
 * onSwitchImageClick on the stored receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AILiveOpenPromptRef extends FunctionReferenceBase implements Function0 {
    public AILiveOpenPromptRef(Object obj) {
        super(0, obj, ImageEditAiLiveScene.class, "openAILivePromptPageInternal", "openAILivePromptPageInternal()V", 0);
    }

    @Override
    public final Object invoke() {
        ((ImageEditAiLiveScene) this.receiver).onSwitchImageClick();
        return Unit.INSTANCE;
    }
}
