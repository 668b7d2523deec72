/*
 * Reads the AME editor cache switch on every call, passing false as the last argument.
 */
package app.ui;

public final class AmeEditorCacheFlag {
    public static final boolean isAmeEditorCacheEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(
                31744,
                "is_ame_editor_cache_enabled",
                true,
                false
        );
    }
}
