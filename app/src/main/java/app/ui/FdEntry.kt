/*
 * Groups an open RandomAccessFile with its path, read, write and append flags, and a per-entry
 * lock.
 */
package app.ui

import java.io.RandomAccessFile
import java.util.concurrent.locks.ReentrantLock

data class FdEntry(
    val raf: RandomAccessFile,
    val filePath: String,
    val readable: Boolean,
    val writable: Boolean,
    val append: Boolean,
    val lock: ReentrantLock = ReentrantLock()
)
