/*
 * Function0 bound to a ProfileIntroComponent. Invoking it calls onClickLearnMore on that receiver
 * and returns Unit, so it fits wherever a no-argument callback is expected.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LearnMoreClickHandler extends FunctionReferenceBase implements Function0<Unit> {

    public LearnMoreClickHandler(ProfileIntroComponent obj) {
        super(0, obj, ProfileIntroComponent.class, "onClickLearnMore", "onClickLearnMore()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        ((ProfileIntroComponent) this.receiver).onClickLearnMore();
        return Unit.INSTANCE;
    }
}
