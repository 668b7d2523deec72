package app.ui;

import kotlin.text.StringsKt;

/**
 * Makes a path relative to the root ("./") and replaces the creation id with the placeholder "creationId".
 */
public final class CreationPathResolver {
    public static final String resolveCreationPath(String path, String str) {
        // A null id falls back to "creationId", which turns the second replace into a no-op.
        String creation = str != null ? str : "creationId";
        if (path == null) {
            return null;
        }
        // Both replaces ignore case. With root "/r/", "/r/abc/v.mp4" and id "abc", the result is
        // "./creationId/v.mp4".
        String relativePath = StringsKt.replace(path, ServiceLocator30.getInstance().getCore().getPathService().getRoot(), "./", true);
        return StringsKt.replace(relativePath, creation, "creationId", true);
    }
}
