/*
 * Holds every argument of one SurfaceRenderer.LoadedImage call, so the call can be made again
 * later with whichever Composer is supplied at that time. The constructor only stores values, and
 * invoke casts its first argument to Composer and forwards the stored fields in their declared
 * order.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableBoxLambda extends LambdaBase implements Function2 {
    public final float boxWeight;
    public final ColorValue boxColor;
    public final Modifier2 boxModifier;
    public final ColumnScopeHolder<ImageHierarchy> boxContent;
    public final Modifier2 boxContentModifier;
    public final CompositionKey boxKey;
    public final int boxChanged;
    public final int boxSize;

    public ComposableBoxLambda(float boxWeight, ColorValue boxColor, Modifier2 boxModifier,
                               ColumnScopeHolder<ImageHierarchy> boxContent, Modifier2 boxContentModifier,
                               CompositionKey boxKey, int boxChanged, int boxSize) {
        // The 2 given to LambdaBase matches the two arguments that invoke accepts.
        super(2);
        this.boxWeight = boxWeight;
        this.boxColor = boxColor;
        this.boxModifier = boxModifier;
        this.boxContent = boxContent;
        this.boxContentModifier = boxContentModifier;
        this.boxKey = boxKey;
        this.boxChanged = boxChanged;
        this.boxSize = boxSize;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Only the first flags value gets its lowest bit set before BitFlags.changed converts it;
        // boxSize is passed untouched.
        SurfaceRenderer.LoadedImage(boxWeight, boxColor, boxModifier, boxContent, boxContentModifier,
                boxKey, composer, BitFlags.changed(boxChanged | 1), boxSize);
        return Unit.INSTANCE;
    }
}
