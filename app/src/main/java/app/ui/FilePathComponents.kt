/*
 * Pairs a root file with its path segments and exposes how many segments there are.
 */
package app.ui

import java.io.File

data class FilePathComponents(val root: File, val segments: List<File>) {
    val segmentCount: Int
        get() = segments.size
}
