package app.ui;

import java.io.File;

/**
 * The app's files directory as the resolvers last read it, and whether a resolver may answer it
 * without asking the context again.
 */
public final class FilesDirCache {
    public static volatile File filesDir;
    public static volatile boolean cacheEnabled;

    private FilesDirCache() {
    }
}
