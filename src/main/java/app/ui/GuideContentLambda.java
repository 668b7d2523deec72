/*
 * Replayable call of ProfileBackgroundKt.DrawGuideContent that keeps its enabled flag, value and
 * changed mask and re-runs it with the composer it receives.
 */
package app.ui;

import X._0mlQ;
import X._0niy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GuideContentLambda extends _0mlQ implements Function2 {
    public final boolean enabled;
    public final int value;
    public final int changed;

    public GuideContentLambda(boolean z, int i, int i2) {
        super(2);
        this.enabled = z;
        this.value = i;
        this.changed = i2;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Arguments go out in a different order from the constructor (value, flags, composer,
        // enabled), and the second invoke argument is unboxed but discarded.
        ProfileBackgroundKt.DrawGuideContent(this.value, ChangedFlags.updateChangedFlags(this.changed | 1), (_0niy) obj, this.enabled);
        return Unit.INSTANCE;
    }
}
