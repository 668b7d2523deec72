/*
 * Wraps AIGCGenerationComponent.onBackPressed for a given component as a no-argument Kotlin
 * function, so it can be passed where a Function0 is expected.
 */
package app.ui;

import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AIGCGenerationBackPressReference extends CallableReferenceImpl implements Function0 {
    public AIGCGenerationBackPressReference(AIGCGenerationComponent component) {
        super(0, component, AIGCGenerationComponent.class, "onBackPressed", "onBackPressed()Z", 8);
    }

    @Override
    public final Object invoke() {
        ((AIGCGenerationComponent) this.receiver).onBackPressed();
        // The boolean from onBackPressed is dropped, and every call returns Unit.
        return Unit.INSTANCE;
    }
}
