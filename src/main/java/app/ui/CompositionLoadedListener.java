/*
 * Links the Lottie composition-loaded callback to LottieSegmentController by storing the
 * composition duration on the controller and then running the action that was waiting for it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CompositionLoadedListener implements LottieOnCompositionLoadedListener {
    public final LottieSegmentController controller;
    public final Function0<Unit> callback;

    public CompositionLoadedListener(LottieSegmentController lottieSegmentController, Function0<Unit> function0) {
        this.controller = lottieSegmentController;
        this.callback = function0;
    }

    @Override
    public final void onCompositionLoaded(LottieComposition lottieComposition) {
        // The duration must be stored first, because the deferred actions treat a zero
        // compositionDuration as not loaded and would wait again.
        this.controller.compositionDuration = (long) lottieComposition.getDuration();
        Function0<Unit> function0 = this.callback;
        // A null callback only records the duration.
        if (function0 != null) {
            function0.invoke();
        }
    }
}
