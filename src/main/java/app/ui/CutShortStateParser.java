/*
 * Maps a nullable integer code to a SettleType by comparing it with the codes of UNKNOWN, NORMAL
 * and CUTSHORT, in that order.
 */
package app.ui;

public final class CutShortStateParser {

    public static SettleType parseCutShortType(Integer value) {
        SettleType unknown = SettleType.UNKNOWN;
        int type = unknown.getType();
        // The null check comes before unboxing, so a null value never throws. A null or an
        // unmatched code falls through every test and returns UNKNOWN.
        if (value != null && value == type) {
            return unknown;
        }
        SettleType normal = SettleType.NORMAL;
        int normalType = normal.getType();
        if (value != null && value == normalType) {
            return normal;
        }
        SettleType cutShort = SettleType.CUTSHORT;
        int cutShortType = cutShort.getType();
        if (value != null && value == cutShortType) {
            return cutShort;
        }
        return unknown;
    }

}
