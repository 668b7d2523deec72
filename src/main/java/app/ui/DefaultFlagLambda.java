/*
 * One-argument state reducer that returns a copy of a SubOnlyLiveVipListState whose sixth field is
 * a new OneShot wrapping true.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class DefaultFlagLambda extends Lambda implements Function1 {

    public DefaultFlagLambda() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Under Kotlin's copy$default mask convention, 95 is binary 1011111, so every parameter
        // except the sixth keeps its current value.
        return SubOnlyLiveVipListState.copy$default((SubOnlyLiveVipListState) obj, 0, null, null, null, 0, new OneShot<>(Boolean.TRUE), null, 95);
    }
}
