/*
 * Kotlin zero-argument function reference bound to a MixEditingMaterialOperationComponent; each
 * invoke calls removeTimeEffect on that receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveTimeEffectRef extends FunctionReferenceBase implements Function0 {
    public RemoveTimeEffectRef(MixEditingMaterialOperationComponent mixEditingMaterialOperationComponent) {
        super(0, mixEditingMaterialOperationComponent, MixEditingMaterialOperationComponent.class, "removeTimeEffect", "removeTimeEffect()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((MixEditingMaterialOperationComponent) this.receiver).removeTimeEffect();
        // Returning Unit.INSTANCE satisfies Function0's Object result for a void method.
        return Unit.INSTANCE;
    }
}
