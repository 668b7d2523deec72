/*
 * Classifies integer message type codes against a fixed list of known types, a two-member special
 * set and three disclaimer codes, and turns special-set membership into a "1" or "0" flag string.
 */
package app.ui;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import java.util.List;
import java.util.Set;

public final class CardTypeMapper {
    public static final List<Integer> ALL_MSG_TYPES = CollectionsKt.listOf(new Integer[]{0, 1, 2, 3, 5, 6, 7, 8, 9, 10, 11, 12, 13, 101, 102, 103, 104, 105, 107, 1021, 200, 201, 202, 203, 301, 1001, 1022, 1002, 1003, 1004, 1005, 1006, 1007, 1008, 1009, 1010, 1012});
    public static final Set<Integer> SPECIAL_TYPES = SetsKt.setOf(new Integer[]{51, 53});

    public static boolean isSpecialType(Integer type) {
        return CollectionsKt.contains(SPECIAL_TYPES, type);
    }

    public static boolean isDisclaimerType(Integer type) {
        boolean isDisclaimer = true;
        // Null, or any code other than 1015, 1016 and 1017, gives false.
        if (type == null || (type.intValue() != 1015 && type.intValue() != 1016 && type.intValue() != 1017)) {
            isDisclaimer = false;
        }
        return isDisclaimer;
    }

    /**
     * For example, 53 yields "1" and 52 yields "0".
     */
    public static String toFlag(Integer type) {
        return isSpecialType(type) ? "1" : "0";
    }
}
