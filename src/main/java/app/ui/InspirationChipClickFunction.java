/*
 * Function-reference wrapper that binds one AIPlaygroundPromptScene and routes three boxed
 * arguments to its inspirationChipOnClick.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIPlaygroundChipsModel;

import kotlin.Unit;

public final class InspirationChipClickFunction extends FunctionReferenceBase implements ThreeArgCallback {

    public InspirationChipClickFunction(AIPlaygroundPromptScene aIPlaygroundPromptScene) {
        // Arity 3 must equal the argument count taken by invoke, and the signature string
        // describes a chips model, an int and a boolean, returning void.
        super(3, aIPlaygroundPromptScene, AIPlaygroundPromptScene.class, "inspirationChipOnClick", "inspirationChipOnClick(Lcom/ss/android/ugc/aweme/creative/model/editorpro/aigc/AIPlaygroundChipsModel;IZ)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((AIPlaygroundPromptScene) this.receiver).inspirationChipOnClick((AIPlaygroundChipsModel) obj, ((Number) obj2).intValue(), ((Boolean) obj3).booleanValue());
        // The second argument is unboxed through Number and the third through Boolean, so other
        // runtime types throw ClassCastException. The result is always Unit.
        return Unit.INSTANCE;
    }
}
