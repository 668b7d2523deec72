/*
 * Three-argument callback that forwards to inspirationChipOnClick on the AIPlaygroundPromptScene
 * it was built with.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundChipsModel;

import kotlin.Unit;

public final class InspirationChipClickBridge extends FunctionReferenceBase implements ThreeArgCallback {

    public InspirationChipClickBridge(AIPlaygroundPromptScene aIPlaygroundPromptScene) {
        // Passes arity 3, the bound receiver, and the target's name and JVM signature to
        // FunctionReferenceBase. The signature must match the target's (model, int, boolean) void
        // shape.
        super(3, aIPlaygroundPromptScene, AIPlaygroundPromptScene.class, "inspirationChipOnClick", "inspirationChipOnClick(Lcom/ss/android/ugc/aweme/creative/model/editorpro/aigc/AIPlaygroundChipsModel;IZ)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((AIPlaygroundPromptScene) this.receiver).inspirationChipOnClick((AIPlaygroundChipsModel) obj, ((Number) obj2).intValue(), ((Boolean) obj3).booleanValue());
        // The target is void, so Unit.INSTANCE is returned as the result.
        return Unit.INSTANCE;
    }
}
