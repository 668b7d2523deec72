/*
 * Reads the LS collection want-to-go switch each call, passing false as the final argument.
 */
package app.ui;

public final class LsCollectionWantToGoFlag {
    public static boolean isLsCollectionWantToGoEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "ls_collection_want_to_go",
                true,
                false
        );
    }
}
