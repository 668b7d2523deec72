/*
 * The same open-file record as FdEntry, with an added pathKey kept alongside filePath.
 */
package app.ui

import java.io.RandomAccessFile
import java.util.concurrent.locks.ReentrantLock

data class KeyedFdEntry(
    val raf: RandomAccessFile,
    val pathKey: String,
    val filePath: String,
    val readable: Boolean,
    val writable: Boolean,
    val append: Boolean,
    val lock: ReentrantLock = ReentrantLock()
) {
    // Reports itself as FdEntry, like the single-path entry.
    override fun toString(): String {
        // equals and hashCode still come from all seven properties; the lock compares by identity,
        // so two entries with separate default locks are unequal.
        return "FdEntry(raf=$raf, pathKey=$pathKey, filePath=$filePath, readable=$readable, writable=$writable, append=$append, lock=$lock)"
    }
}
