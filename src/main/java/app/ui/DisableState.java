/*
 * Reducer that returns a copy of the board edit state with its third argument set to a new OneShot
 * holding false.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function1;

public final class DisableState extends _0mlQ implements Function1 {
    public DisableState() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return CustomizedBoardEditFragmentState.copy$default((CustomizedBoardEditFragmentState) obj, null, null, new OneShot<>(Boolean.valueOf(false)), 3);
    }
}
