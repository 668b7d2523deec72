/*
 * Collects files, and optionally directories, handed to visit by a walker, skipping paths matched
 * by the two filter sets. It later deletes them in one pass. The collected list is the only shared
 * state: visit fills it, and deleteCollected empties it.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import java.io.File

class FileCleanupWalker(
    contains: Set<String> = emptySet(),
    exclude: Set<String> = emptySet()
) : FileVisitor {

    /**
     * Both sets are built from the constructor arguments with a non-empty predicate.
     */
    val containsFilters = FilteredHashSet<String> { it.isNotEmpty() }.apply { addAll(contains) }
    val excludeFilters = FilteredHashSet<String> { it.isNotEmpty() }.apply { addAll(exclude) }
    /* 跳过根目录本身 */
    val pruneDirs = true

    /* 是否处理子目录 */
    var followDirs = false

    val collectedFiles = mutableListOf<File>()

    override fun visit(file: File, isRoot: Boolean) {
        // A path that is neither file nor directory falls through every branch and is ignored.
        when {
            pruneDirs && isRoot && file.isDirectory -> return // skip root directory
            // While followDirs is false, the directory branch below is never reached.
            !followDirs && file.isDirectory -> return // skip sub-directory
            file.isFile -> {
                // A file is skipped when its path contains any containsFilters entry or ends with
                // any excludeFilters entry.
                containsFilters.forEach { filter -> if (file.path.contains(filter)) return }
                excludeFilters.forEach { filter -> if (file.path.endsWith(filter)) return }
                ListProtector.add(collectedFiles, 0, file)
            }
            file.isDirectory -> {
                // Also skips ancestors of a filter: with filter "/a/b/keep", directory "/a/b" is a
                // substring and stays.
                containsFilters.forEach { filter -> if (filter.contains(file.path)) return }
                containsFilters.forEach { filter -> if (file.path.contains(filter)) return }
                excludeFilters.forEach { filter -> if (file.path.endsWith(filter)) return }
                ListProtector.add(collectedFiles, 0, file)
            }
        }
    }

    /**
     * A null shouldStop deletes everything. The check runs before each file, so a stop leaves
     * later files undeleted.
     */
    fun deleteCollected(shouldStop: (() -> Boolean)?) {
        for (file in collectedFiles) {
            if (shouldStop?.invoke() == true) break
            file.delete()
            // The deletion is recorded whether or not delete succeeded.
            ServiceLocator.current().services().monitor.recordDeleted(file)
        }
        // The list is cleared even after an early stop, so skipped files are no longer tracked.
        collectedFiles.clear()
    }
}
