/*
 * Reads an ExposureBitSet's mask in two ways. inspect checks one mask bit against its neighbours
 * and packs the answers into a BitWiseInspection. missingEntries returns the entry values whose
 * position matches a '0' in the string from StringUtils11.reversed.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class BitWiseInspectionsKt {

    public static final BitWiseInspection inspect(final ExposureBitSet exposureBitSet, final int i) {
        boolean z = (exposureBitSet.bits & i) != 0;
        // Example: bits 0b101 and i 0b100 give a set bit and a clear lower bit 0b010, so
        // isMissingPre is true; for i = 1 the shifted mask is 0 and this is always true.
        boolean z2 = (exposureBitSet.bits & (i >>> 1)) == 0;
        boolean z3 = z2 || !exposureBitSet.playEvents.isEmpty();
        return new BitWiseInspection(z, z2,
                (exposureBitSet.bits & i) == 0 && (i << 1 & exposureBitSet.bits) != 0,
                z3);
    }

    public static final List<String> missingEntries(ExposureBitSet exposureBitSet) {
        String lI = StringUtils11.reversed(exposureBitSet.toBitString()).toString();
        ArrayList arrayList = new ArrayList();
        int i = 0;
        int i2 = 0;
        for (int i3 = 0; i3 < lI.length(); i3++) {
            char charAt = lI.charAt(i3);
            int i4 = i2 + 1;
            if (charAt == '0') {
                Integer valueOf = Integer.valueOf(i2);
                if (valueOf != null) {
                    arrayList.add(valueOf);
                }
            }
            i2 = i4;
        }
        Map<String, TimedItem> map = exposureBitSet.entries;
        ArrayList arrayList2 = new ArrayList(map.size());
        for (Map.Entry<String, TimedItem> entry : map.entrySet()) {
            arrayList2.add(entry.getValue().value);
        }
        ArrayList arrayList3 = new ArrayList();
        // Walks the values in the map's iteration order and keeps the one at position k only if k
        // was recorded as '0'. For example, string "101" records [1], and values [a, b, c] yield
        // [b]. Values past the string's length are never kept.
        for (Object next : arrayList2) {
            int i5 = i + 1;
            if (i < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            } else if (arrayList.contains(Integer.valueOf(i))) {
                arrayList3.add(next);
            }
            i = i5;
        }
        return arrayList3;
    }
}
