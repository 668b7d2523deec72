/*
 * Turns the generation-type component's onGenerationTypeSelected method into a one-argument Kotlin
 * function, so a selection callback can report the chosen generation type straight to that
 * component.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GenerationTypeSelectedRef extends FunctionReferenceBase implements Function1 {
    public GenerationTypeSelectedRef(AIPlaygroundGenerationTypeComponent aIPlaygroundGenerationTypeComponent) {
        // The receiver handed to the base here is what invoke later reads back as this.receiver.
        super(1, aIPlaygroundGenerationTypeComponent, AIPlaygroundGenerationTypeComponent.class, "onGenerationTypeSelected", "onGenerationTypeSelected(Lcom/ss/android/ugc/aweme/creative/model/editorpro/aigc/AIGenerationType;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Callers must pass a generation type value; anything else fails here.
        AIGenerationType aIGenerationType = (AIGenerationType) obj;
        ((AIPlaygroundGenerationTypeComponent) this.receiver).onGenerationTypeSelected(aIGenerationType);
        return Unit.INSTANCE;
    }
}
