/*
 * No-argument callback that tells its owning card that its model data changed by calling
 * onModelDataUpdated, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReloadAction4 extends Lambda implements Function0<Unit> {
    public final AbsBaseMixCard owner;

    public ReloadAction4(AbsBaseMixCard p0) {
        super(0);
        this.owner = p0;
    }

    public final Unit invoke() {
        this.owner.onModelDataUpdated();
        return Unit.INSTANCE;
    }
}
