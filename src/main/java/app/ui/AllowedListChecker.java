/*
 * True when the id appears in either SettingsHolderE's or SettingsHolderC's lazy list; C's list is
 * consulted only if E's lacks it.
 */
package app.ui;

import java.util.List;

public final class AllowedListChecker {
    public static final boolean containsInAnyList(String allId) {
        if (!((List) SettingsHolderE.lazyList.getValue()).contains(allId)
                && !((List) SettingsHolderC.lazyList.getValue()).contains(allId)) {
            return false;
        }
        return true;
    }
}
