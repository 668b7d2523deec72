/*
 * Writes a ready marker into a directory and records, in a process-wide set, each directory whose
 * marker was written; non-directories, failed listings and any thrown error leave the set
 * unchanged.
 */
package app.ui;

import java.io.File;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class EffectDirCache {
    /**
     * Stores canonical paths, so two spellings of one directory make one entry; the
     * ConcurrentHashMap backing allows adds from several threads.
     */
    public static final Set<String> validDirs = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public static void writeReadyMarker(String dirPath) {
        try {
            File file = new LocalFile(dirPath);
            if (file.isDirectory()) {
                String canonicalPath = file.getCanonicalPath();
                long lastModified = file.lastModified();
                File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    int length = listFiles.length;
                    File markerFile = new LocalFile(file, "effect_dir.ok");
                    File tmpFile = new LocalFile(StringBuilderPool.release(StringBuilderPool.acquire().append(markerFile.getAbsolutePath()).append(".tmp")));
                    // Marker text is "v1", the directory's modification time and its entry count,
                    // e.g. "v1 5000 3" for three entries.
                    FileTextUtils.writeText(tmpFile, StringBuilderPool.release(StringBuilderPool.acquire().append("v1 ").append(lastModified).append(' ').append(length)));
                    // Writing a temp name and then renaming keeps partial text from ever carrying
                    // the marker name; a failed rename deletes the temp file and records nothing.
                    if (tmpFile.renameTo(markerFile)) {
                        validDirs.add(canonicalPath);
                    } else {
                        tmpFile.delete();
                    }
                }
            }
        } catch (Throwable ignored) {
            // the marker is best effort
        }
    }
}
