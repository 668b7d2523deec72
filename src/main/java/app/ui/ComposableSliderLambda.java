/*
 * Keeps the four arguments of a SurfaceRenderer.ColorPicker call plus its flags, so invoke can
 * repeat the call with a Composer passed in later.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSliderLambda extends LambdaBase implements Function2 {
    public final CoroutineScopeHolder sliderState;
    public final float sliderValue;
    public final boolean sliderEnabled;
    public final Function2<int[], Boolean, Unit> sliderOnChange;
    public final int sliderFlags;

    public ComposableSliderLambda(CoroutineScopeHolder sliderState, float sliderValue, boolean sliderEnabled,
                                  Function2<? super int[], ? super Boolean, Unit> sliderOnChange, int sliderFlags) {
        super(2);
        this.sliderState = sliderState;
        this.sliderValue = sliderValue;
        this.sliderEnabled = sliderEnabled;
        // The raw cast removes the wildcard so the callback fits the field's exact int[] and
        // Boolean type.
        this.sliderOnChange = (Function2) sliderOnChange;
        this.sliderFlags = sliderFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Forwards the fields in constructor order; sliderFlags gets its lowest bit set before
        // BitFlags.changed, and no separate size value follows.
        SurfaceRenderer.ColorPicker(sliderState, sliderValue, sliderEnabled, sliderOnChange,
                composer, BitFlags.changed(sliderFlags | 1));
        return Unit.INSTANCE;
    }
}
