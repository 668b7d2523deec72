/*
 * Holds an observable pair of previous and current flags, starting at (0, 3). setFlags stores a
 * new value only when it differs and is one of 0, 1, 2, 3, 4 or 8, shifting the old value to the
 * previous slot. hasFlags is true only when every bit of its argument is set, so hasFlags(0) is
 * always true.
 */
package app.ui;

import kotlin.collections.ArraysKt;
import com.bytedance.als.StateHolder;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class FlagsHolderWithMask {
    public static final int FLAG_NONE = 0;
    // Pair of (previous flags, current flags)
    public final StateHolder<Pair<Integer, Integer>> flagsState;

    public FlagsHolderWithMask() {
        flagsState = new StateHolder<>(new Pair<>(0, 3));
    }

    public final int getFlags() {
        return flagsState.getValue().getSecond().intValue();
    }

    public final boolean hasFlags(int i) {
        return BitMaskUtil2.hasBits(i, getFlags());
    }

    public final void setFlags(int i) {
        if (getFlags() != i && ArraysKt.toSet(new Integer[]{0, 1, 2, 3, 4, 8}).contains(i)) {
            flagsState.setValue(new Pair<>(getFlags(), i));
        }
    }

    public final void updateFlags(int i, Function1<? super Integer, Boolean> function1) {
        if (function1.invoke(Integer.valueOf(getFlags())).booleanValue()) {
            setFlags(getFlags() | i);
        } else {
            setFlags(getFlags() & (~i));
        }
    }
}
