/*
 * Holds a shared default refresh data built from true and 1.
 */
package app.ui;

public final class FlagConfigHolder2 {
    public static final EcommerceMediaRefreshData DEFAULT = new EcommerceMediaRefreshData(true, 1);

    public FlagConfigHolder2() {
    }
}
