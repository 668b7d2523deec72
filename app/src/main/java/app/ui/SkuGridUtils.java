package app.ui;

public final class SkuGridUtils {
    /**
     * With z, even indices count; otherwise indices below 3, negatives included.
     */
    public static boolean isEdgeItem(int i, boolean z) {
        if (z) {
            if (i % 2 != 0) {
                return false;
            }
        } else if (i >= 3) {
            return false;
        }
        return true;
    }
}
