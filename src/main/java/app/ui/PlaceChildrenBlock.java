/*
 * Placement block captured during a measure pass. When invoked with a BuilderScope, it forwards
 * the placeable, the measurable and the measure scope's layout direction to
 * ProvidedLocals.placeChild. It also forwards the two captured coordinates and the provided
 * value's element.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.compose.ProvidedLocals;

public final class PlaceChildrenBlock extends LambdaBase implements Function1 {
    public final Placeable $leftChild;
    public final Measurable $measurable;
    public final MeasureScope $this_measure;
    public final int $childY;
    public final int $childX;
    public final ProvidedValue $ui;

    public PlaceChildrenBlock(Placeable placeable, Measurable measurable, MeasureScope measureScope, int i, int i2, ProvidedValue providedValue) {
        super(1);
        this.$leftChild = placeable;
        this.$measurable = measurable;
        this.$this_measure = measureScope;
        this.$childY = i;
        this.$childX = i2;
        this.$ui = providedValue;
    }

    @Override
    public final Object invoke(Object obj) {
        // The layout direction is read when placement runs, not when the block is created. $childY
        // is passed before $childX.
        ProvidedLocals.placeChild((BuilderScope) obj, this.$leftChild, this.$measurable, this.$this_measure.getLayoutDirection(), this.$childY, this.$childX, this.$ui.element);
        return Unit.INSTANCE;
    }
}
