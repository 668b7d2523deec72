/*
 * Returns true for even indices when z is set, and otherwise for indices 0 to 2.
 */
package app.ui;

public final class SkuGridUtils {
    public static boolean isEdgeItem(int index, boolean z) {
        if (z) {
            if (index % 2 != 0) {
                return false;
            }
        } else if (index >= 3) {
            return false;
        }
        return true;
    }
}
