/*
 * Maps an integer to the MinisType whose ordinal equals it; null or unmatched values give
 * MINIS_TYPE_UNKNOWN.
 */
package app.ui;

public final class MinisTypeResolver {
    public static MinisType resolveType(Integer num) {
        for (MinisType minisType : MinisType.values()) {
            int ordinal = minisType.ordinal();
            if (num != null && ordinal == num.intValue()) {
                return minisType;
            }
        }
        return MinisType.MINIS_TYPE_UNKNOWN;
    }
}
