package app.ui;

import java.io.File;

import kotlin.text.StringsKt;

/**
 * Stores language files in a folder under a configurable root directory.
 */
public final class LangFileStore {

    /**
     * Stays null until setRootDir is called; until then getLangFile returns null and
     * isLangFileValid returns false.
     */
    public static String rootDir = null;

    /**
     * This value begins and ends with a slash. getLangFile also inserts File.separator, so "/data"
     * and "a.txt" give "/data//client_ai/lang/a.txt".
     */
    public static String LANG_RELATIVE = "/client_ai/lang/";


    /**
     * @return true if rootDir is initialized and directory exists.
     */
    public static boolean isReady() {
        return rootDir != null && new File(rootDir).exists();
    }

    /**
     * Get a language file object, creating parent directories if needed.
     *
     * @param fileName path relative to the language folder
     * @return the File object, or null if the root directory is not set or does not exist
     */
    public static File getLangFile(String fileName) {
        if (!isReady()) {
            return null;
        }
        String fullPath = rootDir + File.separator + LANG_RELATIVE + fileName;
        File file = new File(fullPath);

        File parent = file.getParentFile();
        // Both branches return the file, so a failed mkdirs still returns it.
        if (parent != null && (parent.exists() || parent.mkdirs())) {
            return file;
        }
        return file;
    }

    /**
     * Set the root directory and create the language folder under it.
     * If root directory already set , it will be overwritten.
     */
    public static void setRootDir(String baseDir) {
        // The lang folder is created under baseDir; isReady checks only that baseDir itself
        // exists.
        rootDir = baseDir;
        File lang = new File(rootDir + LANG_RELATIVE);
        lang.mkdirs();
    }

    /**
     * Verify a file exists in the language folder and optionally that its size matches.
     *
     * @param expectedSize expected file size in bytes (may be null)
     * @param fileName     path relative to the language folder; a blank name gives false
     * @return true if file exists and size matches (or expectedSize is null)
     */
    public static boolean isLangFileValid(Long expectedSize, String fileName) {
        if (StringsKt.isBlank(fileName)) {
            return false;
        }

        if (!isReady()) {
            return false;
        }

        // No separator is inserted here, unlike in getLangFile.
        File file = new File(rootDir + LANG_RELATIVE + fileName);

        if (expectedSize != null) {
            return file.exists() && file.length() == expectedSize.longValue();
        }

        return file.exists();
    }
}
