/*
 * Compose restart lambda that calls RecommendEffectComposables.drawIcon again with the captured
 * scale and change callback when invoked with a composer.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressSliderLambda extends Lambda implements Function2 {

    public final ThreeArgCallback<Integer, Boolean, String, Unit> onChange;

    public final float scale;
    public final int changed;

    public ProgressSliderLambda(float f, ThreeArgCallback<? super Integer, ? super Boolean, ? super String, Unit> callback, int i) {
        super(2);
        this.scale = f;
        this.onChange = (ThreeArgCallback<Integer, Boolean, String, Unit>) callback;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The incoming int is ignored. The stored flags, with the lowest bit set, go through
        // markChanged instead.
        RecommendEffectComposables.drawIcon(this.scale, this.onChange, composer, ChangedFlags.markChanged(this.changed | 1));
        return Unit.INSTANCE;
    }
}
