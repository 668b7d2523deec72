/*
 * No-argument factory action that returns a new CompositeListener2 bound to the stored
 * LayoutAnimationManager each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CreateCompositeListener extends LambdaBase implements Function0 {
    public final LayoutAnimationManager animationManager;

    @Override
    public final Object invoke() {
        return new CompositeListener2(this.animationManager);
    }

    public CreateCompositeListener(LayoutAnimationManager animationManager) {
        super(0);
        this.animationManager = animationManager;
    }
}
