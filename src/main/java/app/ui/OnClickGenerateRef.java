/*
 * Presents the generate component's onClickGenerate method as a no-argument Kotlin function,
 * letting a click handler or other caller trigger it without a direct reference to the component
 * type.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnClickGenerateRef extends FunctionReferenceBase implements Function0 {
    public OnClickGenerateRef(AIPlaygroundGenerateComponent aIPlaygroundGenerateComponent) {
        super(0, aIPlaygroundGenerateComponent, AIPlaygroundGenerateComponent.class, "onClickGenerate", "onClickGenerate()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((AIPlaygroundGenerateComponent) this.receiver).onClickGenerate();
        return Unit.INSTANCE;
    }
}
