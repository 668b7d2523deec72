/*
 * Parses a lazily supplied comma-separated string into a pair of longs. Any failure during
 * splitting or conversion is caught and turned into a null return.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.text.a0;

public final class LongPairParser {

    public static volatile int state;
    public static final DeferredValue2 rawValueLazy = LazyFactory2.lazy(ArrayLookup.getItem(312));

    /**
     * Parses the comma-separated value into a pair of its first two numbers, or null if parsing fails.
     */
    public static final Pair<Long, Long> parseLongPair() {
        Object result;
        try {
            List parts = a0.LJJLI((String) rawValueLazy.getValue(), new String[]{","}, 0, 6);
            // Presizes the list from the parts through IterableUtils, with 10 as the fallback
            // capacity.
            ArrayList values = new ArrayList<>(IterableUtils.collectionSizeOrDefault(parts, 10));
            result = values;
            for (String part : (List<String>) parts) {
                // Each part is converted through CastLongProtector. Any throw here jumps to the
                // catch, so one bad part fails the whole parse.
                values.add(Long.valueOf(CastLongProtector.parseLong(part)));
            }
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            // The failure is wrapped so the check below maps it to null.
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        // On success result is the list of longs, and on failure it is the wrapper, which becomes
        // null here.
        List list = (List) (Result2.isFailure_impl(result) ? null : result);
        // Only the first two values are used. For example, "5,10,15" gives the pair (5, 10).
        return list != null ? new Pair<>((Long) ListProtector.get(list, 0), (Long) ListProtector.get(list, 1)) : null;
    }
}
