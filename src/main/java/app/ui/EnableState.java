package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function1;

/**
 * Reducer that raises a one-shot true event in a slot separate from DisableState's.
 */
public final class EnableState extends _0mlQ implements Function1 {
    public EnableState() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return CustomizedBoardEditFragmentState.copy$default((CustomizedBoardEditFragmentState) obj, new OneShot<>(Boolean.valueOf(true)), null, null, 6);
    }
}
