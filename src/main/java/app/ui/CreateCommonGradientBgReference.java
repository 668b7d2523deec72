/*
 * Bound function reference with no parameters: invoking it calls createCommonGradientDrawableBG on
 * the stored receiver and returns that drawable.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CreateCommonGradientBgReference extends FunctionReferenceBase implements Function0 {
    @Override
    public final Object invoke() {
        // The receiver given to the constructor must be an AiCreationInputComponent, or this cast
        // throws ClassCastException.
        return ((AiCreationInputComponent) this.receiver).createCommonGradientDrawableBG();
    }

    public CreateCommonGradientBgReference(Object obj) {
        super(0, obj, AiCreationInputComponent.class, "createCommonGradientDrawableBG", "createCommonGradientDrawableBG()Landroid/graphics/drawable/Drawable;", 0);
    }
}
