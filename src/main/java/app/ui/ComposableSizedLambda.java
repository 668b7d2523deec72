/*
 * Stores the arguments of one SurfaceRenderer.SliderTrack call (three ints, five floats, a boolean
 * and a change callback) so that invoke can replay it with a Composer supplied later.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSizedLambda extends LambdaBase implements Function2 {
    public final int sizeWidth;
    public final int sizeHeight;
    public final int sizeX;
    public final float sizeMin;
    public final float sizeMax;
    public final float sizeStep;
    public final boolean sizeFixed;
    public final float sizeOffset;
    public final float sizeScale;
    /**
     * Callback taking an Integer and a Float, kept with its wildcard cast away so it fits this
     * exact type.
     */
    public final Function2<Integer, Float, Unit> sizeOnChange;
    public final int sizeFlags;

    public ComposableSizedLambda(int sizeWidth, int sizeHeight, int sizeX, float sizeMin, float sizeMax,
                                 float sizeStep, boolean sizeFixed, float sizeOffset, float sizeScale,
                                 Function2<? super Integer, ? super Float, Unit> sizeOnChange, int sizeFlags) {
        super(2);
        this.sizeWidth = sizeWidth;
        this.sizeHeight = sizeHeight;
        this.sizeX = sizeX;
        this.sizeMin = sizeMin;
        this.sizeMax = sizeMax;
        this.sizeStep = sizeStep;
        this.sizeFixed = sizeFixed;
        this.sizeOffset = sizeOffset;
        this.sizeScale = sizeScale;
        this.sizeOnChange = (Function2) sizeOnChange;
        this.sizeFlags = sizeFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Order here must mirror SliderTrack's parameters. The ints and the floats are
        // interchangeable to the compiler, so swapping sizeMin and sizeMax, for example, would
        // compile and pass the wrong values. Only sizeFlags follows the composer, with its lowest
        // bit set first.
        SurfaceRenderer.SliderTrack(sizeWidth, sizeHeight, sizeX, sizeMin, sizeMax, sizeStep,
                sizeFixed, sizeOffset, sizeScale, sizeOnChange, composer, BitFlags.changed(sizeFlags | 1));
        return Unit.INSTANCE;
    }
}
