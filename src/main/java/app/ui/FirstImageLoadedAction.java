/*
 * Function reference that unboxes its Boolean argument and forwards it to onFirstImageLoaded on
 * the bound scene, returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FirstImageLoadedAction extends FunctionReferenceImpl implements Function1 {
    public FirstImageLoadedAction(AutoCutImagePreviewScene scene) {
        super(1, scene, AutoCutImagePreviewScene.class, "onFirstImageLoaded", "onFirstImageLoaded(Z)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object bool) {

        // A null argument throws NullPointerException on unboxing, and a non-Boolean argument
        // throws ClassCastException.
        boolean loaded = (Boolean) bool;

        ((AutoCutImagePreviewScene) this.receiver).onFirstImageLoaded(loaded);
        return Unit.INSTANCE;
    }
}
