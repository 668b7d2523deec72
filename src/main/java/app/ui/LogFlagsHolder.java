/*
 * Lazily derives log switches: flags holds an int from LogFlagsValueSupplier, and each flagN value
 * tests one bit of it (1, 2, 4, 8 or 16) through getFlags. applyToRegistered checks flagTwo before
 * it walks the map keys.
 */
package app.ui;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LogFlagsHolder {
    public static final LazyValue flags = LazyFactory.create(new LogFlagsValueSupplier());
    public static final LazyValue flagOne = LazyFactory.create(new LogFlagOneSupplier());
    public static final LazyValue flagTwo = LazyFactory.create(new LogFlagTwoSupplier());
    public static final LazyValue flagFour = LazyFactory.create(new LogFlagFourSupplier());
    public static final LazyValue flagEight = LazyFactory.create(new LogFlagEightSupplier());
    public static final LazyValue flagSixteen = LazyFactory.create(new LogFlagSixteenSupplier());
    public static final Map<Integer, String> map = new LinkedHashMap<>();

    // Only runs when flag bit 2 is set; hands every registered id to the handler.
    public static void applyToRegistered() {
        if ((Boolean) flagTwo.getValue()) {
            // Keys come out in insertion order because the map is a LinkedHashMap; an empty map
            // makes the call do nothing.
            Iterator<Integer> iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                IdHandler.handle(iterator.next().intValue());
            }
        }
    }

    /**
     * Casts the lazy value to Number and then unboxes it; every LogFlag supplier reads its bits
     * through this method.
     */
    public static int getFlags() {
        return ((Number) flags.getValue()).intValue();
    }
}
