/*
 * Deferred call to ContainerKt.Container. The constructor stores the alignment, colour, click
 * handler, modifier, content and two flag ints. invoke repeats the call with whatever Composer it
 * receives and ignores its int argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContainerLambda extends LambdaBase implements Function2 {
    public final Alignment alignment;
    public final long color;
    public final Function0<Unit> onClick;
    public final ModifierHolder modifier;
    public final Function2<Composer, Integer, Unit> content;
    public final int changed;
    public final int changed1;

    public ContainerLambda(Alignment alignment, long color, Function0<Unit> onClick, ModifierHolder modifier, Function2<? super Composer, ? super Integer, Unit> content, int changed, int changed1) {
        super(2);
        this.alignment = alignment;
        this.color = color;
        this.onClick = onClick;
        this.modifier = modifier;
        this.content = (Function2<Composer, Integer, Unit>)content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // Only changed gets bit 0 set and goes through updateChangedFlags; changed1 is forwarded
        // raw, whereas ComposableContent2 also updates its second mask.
        ContainerKt.Container(this.alignment, this.color, this.onClick, this.modifier, this.content, composer, ChangedFlags.updateChangedFlags(this.changed | 0x1), this.changed1);
        return Unit.INSTANCE;
    }
}
