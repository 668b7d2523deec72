/*
 * One-argument function that turns a RetouchPanelStates into an updated copy carrying the four
 * floats captured at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class AutoRetouchParamsUpdater extends LambdaBase implements Function1 {
    public final float value0;
    public final float value1;
    public final float value2;
    public final float value3;

    public AutoRetouchParamsUpdater(float value0, float value1, float value2, float value3) {
        super(1);
        this.value0 = value0;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
    }

    @Override
    public final Object invoke(Object state) {
        // Packs the floats, value0 first, into the single list passed to copy; every other
        // argument is a null, false or 0 literal.
        return RetouchPanelStates.copy((RetouchPanelStates) state, null, null, null, null, null, null, null, null, false, ListUtils16.listOf(new Float[]{this.value0, this.value1, this.value2, this.value3}), false, false, 0, false, 15871);
    }
}
