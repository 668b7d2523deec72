/*
 * Static checks that flag auto-cut media as special, either by a bit in a three-entry list or by a
 * fixed id in a second list.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class AutoCutListUtils {
    public static final int DEFAULT_FLAG = 0;

    // checks bit 0x200 of the third entry
    public static boolean hasSpecialFlag(List list) {
        // Needs exactly three entries with a Number as the third. For example, a third entry of
        // 0x201 gives true and 0x100 gives false, because only bit 0x200 is tested.
        return list != null && list.size() == 3 && (((Number) ListProtector.get(list, 2)).longValue() & 0x200L) != 0L;
    }

    public static boolean containsSpecialId(List list) {
        // The literal autoboxes to a Long, and contains uses equals, so an Integer 23333 in the
        // list does not match.
        return list != null && list.contains(23333L);
    }

    public static boolean isSpecialMedia(List list, List list2) {
        return hasSpecialFlag(list) || containsSpecialId(list2);
    }
}
