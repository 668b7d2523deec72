/*
 * Holds an observable pair of previous and current flags, starting at (0, 0). setFlags stores a
 * new value only when it differs from the current one and is one of 0, 1, 2, 3, 4 or 8, and it
 * moves the old value into the previous slot.
 */
package app.ui;

import kotlin.collections.ArraysKt;
import com.bytedance.als.StateHolder;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class FlagsHolder {
    public static final int FLAG_NONE = 0;
    // Pair of (previous flags, current flags)
    public final StateHolder<Pair<Integer, Integer>> flagsState;

    public FlagsHolder() {
        flagsState = new StateHolder<>(new Pair<>(0, 0));
    }

    public final int getFlags() {
        return flagsState.getValue().getSecond().intValue();
    }

    public final boolean hasFlags(int i) {
        return (getFlags() & i) == i;
    }

    public final void setFlags(int i) {
        if (getFlags() != i && ArraysKt.toSet(new Integer[]{0, 1, 2, 3, 4, 8}).contains(i)) {
            flagsState.setValue(new Pair<>(getFlags(), i));
        }
    }

    public final void updateFlags(int i, Function1<? super Integer, Boolean> function1) {
        if (function1.invoke(Integer.valueOf(getFlags())).booleanValue()) {
            // OR-ing can produce a value outside the allowed set: current 3 with i = 4 gives 7,
            // which setFlags ignores.
            setFlags(getFlags() | i);
        } else {
            // From 3, clearing i = 1 gives 2, which is stored as the pair (3, 2).
            setFlags(getFlags() & (~i));
        }
    }
}
