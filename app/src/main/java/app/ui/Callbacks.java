/*
 * Holds up to three optional callback functions, with a bit mask choosing which constructor
 * arguments are discarded.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class Callbacks<T> {
    public final Function1<T, Unit> onSelect;
    public final Function1<String, Unit> onText;
    public final Function2<Integer, Integer, Unit> onRange;

    public Callbacks(int mask, Function1 function1, Function1 function12) {
        // Bits in the mask mark arguments that fall back to their defaults
        Function1 function13;
        // Bit 1 decides onSelect: mask 1 or 3 stores null even when function1 is given, while mask
        // 0 or 2 keeps function1.
        if ((mask & 1) != 0) {
            function13 = null;
        } else {
            function13 = function1;
        }
        Function1 function14 = null;
        // Bit 2 decides onText the same way, so mask 1 keeps function12 as onText but clears
        // onSelect.
        if ((mask & 2) == 0) {
            function14 = function12;
        }
        this.onSelect = function13;
        this.onText = function14;
        // No constructor argument feeds onRange, so it is null in every instance.
        this.onRange = null;
    }

    public Callbacks() {
        // Mask 7 sets both bits, so this constructor leaves every callback null.
        this(7, null, null);
    }
}
