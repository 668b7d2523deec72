/*
 * Forwards an index to the adapter's resolveIndex with the PagerHint.DEFAULT flag and returns its
 * result.
 */
package app.ui;

public final class PagerIndexUtil {
    public static int resolveTabIndex(TabPagerAdapter2 adapter, int inputIndex) {
        return adapter.resolveIndex(inputIndex, PagerHint.DEFAULT);
    }
}
