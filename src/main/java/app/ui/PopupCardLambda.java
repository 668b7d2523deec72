/*
 * Replayable call of PopupCardComposables.PopupCard that keeps its two flags, elevation, click
 * handler and both masks, and re-runs the call with a new composer on invoke.
 */
package app.ui;

import X._0mlQ;
import X._0niy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PopupCardLambda extends _0mlQ implements Function2 {
    public final float elevation;
    public final Function0<Unit> onClick;
    public final int changed;
    public final boolean isEnabled;
    public final boolean dismissable;
    public final int defaults;

    public PopupCardLambda(boolean z, boolean z2, float f, Function0<Unit> function0, int i, int i2) {
        super(2);
        this.isEnabled = z;
        this.dismissable = z2;
        this.elevation = f;
        this.onClick = function0;
        this.changed = i;
        this.defaults = i2;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Arguments follow the constructor order; only the changed mask is altered, by setting its
        // lowest bit before ChangedFlags.updateChangedFlags.
        PopupCardComposables.PopupCard(this.isEnabled, this.dismissable, this.elevation, this.onClick, (_0niy) obj, ChangedFlags.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
