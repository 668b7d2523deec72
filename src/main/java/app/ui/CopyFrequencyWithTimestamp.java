/*
 * Maps an EffectEditState to a copy made through EffectEditState.copy. The copy gets the stored
 * timestamp now and null for every other listed argument.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CopyFrequencyWithTimestamp extends Lambda implements Function1 {
    public final long now;

    public CopyFrequencyWithTimestamp(long j) {
        super(1);
        this.now = j;
    }

    @Override
    public final Object invoke(Object obj) {
        return EffectEditState.copy((EffectEditState) obj, null, null, null, null, null, null, null, null, null, this.now, null, null, null, null,
                4128767);
    }
}
