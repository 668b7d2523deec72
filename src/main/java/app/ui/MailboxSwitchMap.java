/*
 * Numbers ArchiveFilter by ordinal as ALL 1, PRIMARY 2, SECONDARY 3, matching
 * FilterTabSwitchMapA's table; NULL and any constant missing at runtime read 0.
 */
package app.ui;

// Ordinal-to-case table for switches over ArchiveFilter.
public final class MailboxSwitchMap {
    public static final int[] $SwitchMap$app$ui$ArchiveFilter;

    static {
        int[] map = new int[ArchiveFilter.values().length];
        try {
            map[ArchiveFilter.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ArchiveFilter.PRIMARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ArchiveFilter.SECONDARY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ArchiveFilter = map;
    }
}
