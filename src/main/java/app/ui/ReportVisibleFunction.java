package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument bound reference to the scene's reportVisibleItemPositions. It lets that method be
 * passed as a Function0 callback.
 */
public final class ReportVisibleFunction extends FunctionReferenceBase implements Function0 {

    // Constructor to initialize the class
    public ReportVisibleFunction(EffectCarouselScene scene) {
        super(0, scene, EffectCarouselScene.class, "reportVisibleItemPositions",
                "reportVisibleItemPositions()V", 0);
    }

    // Invoke method that gets executed when this function is called
    @Override
    public final Object invoke() {
        ((EffectCarouselScene) this.receiver).reportVisibleItemPositions();
        return Unit.INSTANCE;
    }
}
