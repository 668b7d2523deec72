/*
 * Wraps RevealFakeDualCameraComponent.setupBackgroundImageViewStyles as a one-argument Kotlin
 * function bound to the component passed in.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackgroundImageStyleFunction extends FunctionReferenceBase implements Function1 {
    public BackgroundImageStyleFunction(RevealFakeDualCameraComponent revealCameraComponent) {
        super(1, revealCameraComponent, RevealFakeDualCameraComponent.class, "setupBackgroundImageViewStyles", "setupBackgroundImageViewStyles(Landroid/view/View;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a View, otherwise the cast throws ClassCastException; after the
        // call the function always yields Unit.
        View view = (View) obj;
        ((RevealFakeDualCameraComponent) this.receiver).setupBackgroundImageViewStyles(view);
        return Unit.INSTANCE;
    }
}
