/*
 * Builds a sync tag by putting a fixed prefix before the given text; a null argument is added as
 * the text "null".
 */
package app.ui;

public final class EditProfileSyncTagUtils {
    public static String buildSyncTag(String str) {
        return "EditProfileSyncSharedVM".concat(String.valueOf(str));
    }
}
