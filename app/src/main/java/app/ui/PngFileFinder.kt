/*
 * Searches each direct subdirectory of the base path for a PNG named after the folder that holds
 * it, either directly inside that subdirectory or one level deeper, and returns its absolute path.
 * For example, base/foo/foo.png or base/foo/bar/bar.png both match. The result is an empty string
 * when the base is missing, not a directory, unreadable, or holds no match.
 */
package app.ui

import java.io.File

object PngFileFinder {

    fun findPngPath(basePath: String): String {
        val baseDir: File = File(basePath)
        var pngPath = ""
        if (!baseDir.exists() || !baseDir.isDirectory) return pngPath

        val subDirs = baseDir.listFiles() ?: return ""
        for (subDir in subDirs) {
            if (subDir == null || !subDir.isDirectory) continue

            // Name of the PNG expected directly inside this directory
            val dirName = subDir.name

            val entries = subDir.listFiles() ?: continue
            for (entry in entries) {
                if (entry == null) continue

                if (entry.isFile && entry.name == "$dirName.png") {
                    pngPath = entry.absolutePath
                    // This break ends only the scan of the current subdirectory, so the outer loop
                    // goes on and a match in a later subdirectory replaces this one.
                    break
                }
                if (entry.isDirectory) {
                    val nestedName = entry.name
                    val nestedFiles = entry.listFiles() ?: continue
                    for (nestedFile in nestedFiles) {
                        if (nestedFile != null && nestedFile.isFile && nestedFile.name == "$nestedName.png") {
                            pngPath = nestedFile.absolutePath
                            break
                        }
                    }
                }
            }
        }

        return pngPath
    }
}
