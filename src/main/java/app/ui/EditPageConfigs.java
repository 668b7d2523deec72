/*
 * Returns the editor callbacks that the repository cache holds under the key "normal".
 */
package app.ui;

public final class EditPageConfigs {
    public static final EditorCallbacks normalConfig() {
        return RepoCache.getRepo("normal");
    }
}
