/*
 * Accepts every file name except one exactly equal to excludedName; a null name is also accepted.
 */
package app.ui

import java.io.File
import java.io.FilenameFilter

internal class ExcludeNameFilter(private val excludedName: String) : FilenameFilter {
    override fun accept(dir: File?, name: String?): Boolean {
        return name != excludedName
    }
}
