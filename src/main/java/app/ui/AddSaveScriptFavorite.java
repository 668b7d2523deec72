/*
 * Caches the boolean for add_save_script_favorite, fetched once from ExperimentManager at class
 * initialization.
 */
package app.ui;

public final class AddSaveScriptFavorite {
    public static final boolean addSaveScriptFavorite;

    static {
        addSaveScriptFavorite =
                ExperimentManager.getInstance().getBooleanValue(31744, "add_save_script_favorite", true, false);
    }
}
