package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes brushCard with the captured colours, brush and three content slots.
 */
public final class BrushLambda implements Function2 {
    public final long contentColor;
    public final Function2 endContent;
    public final boolean selected;
    public final long backgroundColor;
    public final Brush brush;
    public final Function2 startContent;
    public final Function2 centerContent;
    public final int changed;
    public final int defaults;
    public final Modifier2 modifier;

    /**
     * The first long is backgroundColor and the second contentColor; the three Function2 fill
     * start, center and end in that order.
     */
    public BrushLambda(Modifier2 modifierVar, boolean z, long j, long j2, Brush brush, Function2 function2, Function2 function22, Function2 function23, int i, int i2) {
        this.modifier = modifierVar;
        this.selected = z;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.brush = brush;
        this.startContent = function2;
        this.centerContent = function22;
        this.endContent = function23;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object composer2, Object obj2) {
        ((Integer) obj2).intValue();
        // Bit 0 is set in changed before updateChangedFlags; defaults passes unchanged.
        ButtonComposable.brushCard(this.modifier, this.selected, this.backgroundColor, this.contentColor, this.brush, this.startContent, this.centerContent, this.endContent, (Composer) composer2, BitFlags.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
