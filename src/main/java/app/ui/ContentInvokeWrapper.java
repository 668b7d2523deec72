/*
 * Two-argument function that calls ComposeHost.themedContent again with the captured overlay,
 * content and abilityRef, taking the composer from its first argument and returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentInvokeWrapper extends LambdaBase implements Function2 {
    public final int abilityRef;
    public final Function2<Composer, Integer, Unit> content;
    public final NullableOverlay overlay;
    public final int changed;

    public ContentInvokeWrapper(NullableOverlay overlay, Function2<? super Composer, ? super Integer, Unit> content, int changed, int abilityRef) {
        super(2);
        this.overlay = overlay;
        this.content = (Function2<Composer, Integer, Unit>) content;
        this.changed = changed;
        this.abilityRef = abilityRef;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 0 of the captured changed mask is set before updateChangedFlags, e.g. changed 6
        // becomes 7; the second argument must be a Number but its value is not passed on.
        ComposeHost.themedContent(overlay, content, (Composer) obj, ChangedFlags.updateChangedFlags(changed | 1), abilityRef);
        return Unit.INSTANCE;
    }
}
