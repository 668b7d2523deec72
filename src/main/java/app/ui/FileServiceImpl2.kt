package app.ui

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import java.util.zip.ZipException
import kotlin.concurrent.withLock
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

/**
 * context supplies the root directories and the adapter limits that onStart reads. Every path
 * operation depends on the fields onStart sets.
 */
class FileServiceImpl2(
    val context: AppConfig2
) : FileManager {

    /**
     * Maximum size in bytes of a file after a write, copy, move or Brotli decompression. onStart
     * sets it from the adapter, with a default of 100 MiB.
     */
    var fileSizeLimit = 0L
    /**
     * Maximum number of bytes a single read may return, whether from a file, an fd or a zip entry.
     * onStart sets it, with a default of 100 MiB.
     */
    var readSizeLimit = 0L

    lateinit var cacheRoots: CacheRoots
    lateinit var manifest: FileManifest

    /**
     * Stays blank until onStart runs. resolveFile uses the blank value to reject calls made too
     * early.
     */
    var pkgDir = ""
    var pluginDir = ""

    /**
     * Every async wrapper launches into this scope on the IO dispatcher. onExit cancels its Job,
     * so callbacks run on IO threads and not on the caller's thread.
     */
    val scope = CoroutineScopeFactory2.create(CoroutineContexts.plus(JobFactory.create(), CoroutineDispatchers.ioDispatcher))
    /**
     * Maps each fd number handed out by openSync to its open RandomAccessFile, lock key and access
     * rights. It is a concurrent map because fd calls, closeFd and onExit all touch it from
     * different threads.
     */
    val fdTable = ConcurrentHashMap<Int, KeyedFdEntry>()
    /**
     * fd numbers start at 3 and only increase. A closed number is never handed out again, and
     * NO_FD (0) is never issued.
     */
    val nextFd = AtomicInteger(3)
    /**
     * Set once by onExit. From then on, trackOperation refuses new fd operations.
     */
    val closed = AtomicBoolean(false)
    /**
     * Number of fd operations currently inside trackOperation. onExit waits on opIdle until it
     * reaches zero.
     */
    val activeOps = AtomicInteger(0)
    val opLock = ReentrantLock()
    val opIdle: Condition = opLock.newCondition()

    // 路径锁：固定 64 桶；fd 操作持同路径锁，双路径操作按下标从小到大加锁，避免死锁。
    val pathLocks = Array(64) { ReentrantLock() }

    /**
     * Treats the hash as an unsigned 32-bit value before taking the remainder, so the bucket index
     * is never negative. For example, a hash of -1 becomes 4294967295, which gives 4294967295 mod
     * 64 = 63, whereas the plain Int remainder would be -1.
     */
    fun lockIndex(key: String): Int =
        (key.hashCode().toLong() and 0xffffffffL).rem(pathLocks.size.toLong() and 0xffffffffL).toInt()

    /**
     * The same key always yields the same lock. Different keys may share a bucket, which only
     * makes locking coarser.
     */
    fun lockFor(key: String): ReentrantLock =
        pathLocks[lockIndex(key)]

    // 同时持有两条路径的锁；桶相同时只加一次。
    private inline fun <T> withPathLocks(firstKey: String, secondKey: String, block: () -> T): T {
        // Callers pass canonical paths, so two spellings of the same file land in the same bucket.
        val first = lockIndex(firstKey)
        val second = lockIndex(secondKey)
        // Taking the lock only once here also means it needs to be released only once.
        if (first == second) return pathLocks[first].withLock(block)
        val low = minOf(first, second)
        val high = maxOf(first, second)
        // Every two-path operation takes the lower index first. That shared order is what stops
        // two concurrent operations from each holding the lock the other is waiting for.
        pathLocks[low].lock()
        // The nested try blocks release the higher lock and then the lower one, even when block
        // throws.
        try {
            pathLocks[high].lock()
            try {
                return block()
            } finally {
                pathLocks[high].unlock()
            }
        } finally {
            pathLocks[low].unlock()
        }
    }

    // fd 操作计数：关闭后拒绝新操作，计数归零时唤醒 onExit 中的等待。
    private inline fun <T> trackOperation(block: () -> T): T {
        // This first check avoids counting an operation that starts after shutdown.
        if (closed.get()) throw IllegalStateException("FileService closed")
        // The counter is raised before the second check. If onExit sets closed between the two
        // checks, it either sees this count or this call sees closed and backs out.
        activeOps.incrementAndGet()
        try {
            if (closed.get()) throw IllegalStateException("FileService closed")
            return block()
        } finally {
            // The decrement and the signal happen while opLock is held. Condition.signalAll
            // requires the lock, and holding it stops onExit from missing the wake-up between its
            // count check and awaitNanos.
            opLock.withLock {
                if (activeOps.decrementAndGet() == 0) opIdle.signalAll()
            }
        }
    }

    /**
     * Must run before any path operation. pkgDir is assigned first, and resolveFile refuses every
     * path while pkgDir is blank.
     */
    override fun onStart() {
        val dirs = context.directories
        pkgDir = dirs.pkgRoot.path
        pluginDir = dirs.pluginRoot.path
        val tempPath = dirs.tempRoot.path
        // The package, plugin and temp roots are created if missing. The user and arch roots are
        // not created here.
        ensureDir(LocalFile(pkgDir))
        ensureDir(LocalFile(pluginDir))
        ensureDir(LocalFile(tempPath))
        cacheRoots = FileDigests.createCacheRoots(context)
        manifest = FileManifest(context)
        // When adapterService() returns null, 104857600 bytes (100 × 1048576, or 100 MiB) is used.
        fileSizeLimit = context.adapterService()?.fileSizeLimit ?: 104857600L
        readSizeLimit = context.adapterService()?.readSizeLimit ?: 104857600L
    }

    /** 退出时：取消 scope 中的协程，等待进行中的 fd 操作，再关闭全部 fd。 */
    override fun onExit() {
        // Set first, so that trackOperation rejects new fd work while the shutdown below waits.
        closed.set(true)
        val job = scope.coroutineContext[Job]
        if (job != null) job.cancel()

        // All waiting below shares one 800 ms budget. For example, if the coroutine join takes 300
        // ms, at most 500 ms remain for in-flight fd operations.
        val start = System.nanoTime()
        runBlocking {
            // If the budget is already spent, the computed timeout is zero or negative, and
            // withTimeoutOrNull returns null at once without waiting.
            withTimeoutOrNull((800_000_000L - (System.nanoTime() - start)) / 1_000_000L) { job?.join() }
        }
        var remainingNanos = 800_000_000L - (System.nanoTime() - start)
        if (remainingNanos > 0L) {
            opLock.lock()
            try {
                // awaitNanos returns the time still left, so spurious wake-ups keep using the same
                // budget. The loop ends when no operations remain or the time runs out.
                while (activeOps.get() > 0 && remainingNanos > 0L) {
                    remainingNanos = opIdle.awaitNanos(remainingNanos)
                }
            } catch (e: InterruptedException) {
                // Restores the interrupt flag so callers can still see it. Shutdown then goes on
                // to close the fds.
                Thread.currentThread().interrupt()
            } finally {
                opLock.unlock()
            }
        }

        // Works from a snapshot of the entries so that removals during the loop do not disturb the
        // iteration.
        for ((fd, entry) in fdTable.entries.map { it.key to it.value }) {
            try {
                // Removes the entry only if the fd still maps to this same entry. An fd already
                // closed by closeFd in the meantime is skipped rather than closed twice.
                if (!fdTable.remove(fd, entry)) continue
                // Takes the path lock and then the entry lock, the same order fd operations use,
                // so an operation still running after the timeout finishes before its handle
                // closes.
                lockFor(entry.key).withLock {
                    entry.lock.withLock {
                        // A close failure is swallowed so that the remaining fds still get closed.
                        runCatching { entry.raf.close() }.onFailure { it.message }
                    }
                }
            } catch (e: Exception) { e.message }
        }
        activeOps.get()
        fdTable.size
    }

    override fun onPause() {}
    override fun onResume() {}

    /**
     * block runs on an IO thread and callback receives its value on the same coroutine. An
     * exception escaping block means callback is never called, which is why the wrapped operations
     * catch their own errors.
     */
    fun <T> runAsync(block: () -> T, callback: (T) -> Unit) {
        scope.launch { callback(block()) }
    }

    override fun post(block: () -> Unit) {
        scope.launch { block() }
    }

    /**
     * Despite its name, this always appends: it calls writeBytes with append set to true.
     */
    override fun writeBytesSync(filePath: String, data: ByteArray): FileOpCallbackData = writeBytes(filePath, data, true)

    /**
     * Reads the byte range through readFdBytes0 in binary form, then decodes it with charset. A
     * failed read is returned unchanged.
     */
    override fun writeString(position: Int, length: Int, filePath: String, charset: Charset): FileOpCallbackData {
        val read = readFdBytes0(position, length, filePath, "binary")
        val result = read.result
        if (!result.isSuccess) return read
        val value = result.data?.get("data")
        // readFdBytes0 returns raw ByteArray data on success, including its empty-read result. Any
        // other value yields INVALID_ARG with an empty message.
        if (value is ByteArray) {
            return ResponseFactory.success(read.result.entity, mapOf("data" to String(value, charset)))
        }
        return ResponseFactory.failure(FileErrorCode.INVALID_ARG, "")
    }

    /**
     * The append flag is passed through. When it is false, the file is replaced.
     */
    override fun appendBytes(filePath: String, data: ByteArray, append: Boolean, callback: (FileOpCallbackData) -> Unit) = runAsync({
        writeBytes(filePath, data, append)
    }, callback)

    override fun removeFile(path: String, callback: (FileOpCallbackData) -> Unit) = runAsync({ unlink(path) }, callback)

    /**
     * Resolves the path in write mode, so only user and arch paths can be deleted. Other roots
     * fail with PERMISSION_DENIED through toErrorResult.
     */
    override fun unlink(filePath: String): FileOpCallbackData = runCatching {
        val file = resolveFile(filePath, true)
        lockFor(canonicalPath(file)).withLock {
            when {
                // The checks run under the file's path lock, so existence, type and deletion are
                // seen together by other locked operations on that path.
                !file.exists() -> ResponseFactory.failure(FileErrorCode.NO_SUCH_FILE, filePath)
                file.isDirectory -> ResponseFactory.failure(FileErrorCode.IS_DIR, filePath)
                !file.delete() -> ResponseFactory.failure(FileErrorCode.IO_ERROR, "delete fail")
                else -> ResponseFactory.success(null, null)
            }
        }
    }.getOrElse { toErrorResult(it, null) }

    override fun append(filePath: String, data: ByteArray, callback: (FileOpCallbackData) -> Unit) = runAsync({
        writeBytesSync(filePath, data)
    }, callback)

    override fun truncate(length: Long, filePath: String, callback: (FileOpCallbackData) -> Unit) = runAsync({
        truncateSync(length, filePath)
    }, callback)

    /**
     * Opens in "rw" mode, which creates a missing file before setting its length. A length greater
     * than the current size extends the file.
     */
    override fun truncateSync(length: Long, filePath: String): FileOpCallbackData {
        val error = runCatching {
            RandomAccessFile(resolveFile(filePath, true), "rw").use { it.setLength(length) }
        }.exceptionOrNull()
        if (error == null) return ResponseFactory.success(null, null)
        return toErrorResult(error, null)
    }

    /**
     * Creates a directory rather than testing for one. It fails with ALREADY_EXISTS if anything,
     * file or directory, is already at the path.
     */
    override fun exists4(filePath: String, recursive: Boolean): FileOpCallbackData = runCatching {
        val dir = resolveFile(filePath, true)
        lockFor(canonicalPath(dir)).withLock {
            val parent = dir.parentFile
            when {
                dir.exists() -> ResponseFactory.failure(FileErrorCode.ALREADY_EXISTS, "file exists at " + dir.absolutePath)
                // With recursive set, mkdirs also creates missing parents. Otherwise, mkdir needs
                // the parent to exist.
                !(if (recursive) dir.mkdirs() else dir.mkdir()) -> {
                    // Picks the most specific cause. A non-recursive call with a missing parent
                    // gives NO_SUCH_FILE, and an existing read-only parent gives
                    // PERMISSION_DENIED. For example, a recursive a/b/c where b does not exist
                    // falls through to IO_ERROR.
                    val code = when {
                        (parent == null || !parent.exists()) && !recursive -> FileErrorCode.NO_SUCH_FILE
                        parent == null -> FileErrorCode.IO_ERROR
                        parent.exists() && !parent.canWrite() -> FileErrorCode.PERMISSION_DENIED
                        else -> FileErrorCode.IO_ERROR
                    }
                    ResponseFactory.failure(code, "mkdir failed: ${dir.absolutePath}")
                }
                else -> ResponseFactory.success(
                    FileEntity(0L, dir.lastModified(), filePath, true),
                    mapOf("success" to true)
                )
            }
        }
    }.getOrElse { toErrorResult(it, null) }

    override fun exists3(filePath: String, recursive: Boolean, callback: (FileOpCallbackData) -> Unit) = runAsync({
        exists4(filePath, recursive)
    }, callback)

    override fun exists(path: String, callback: (FileOpCallbackData) -> Unit) = runAsync({ checkExists(path) }, callback)

    override fun stat(filePath: String, callback: (FileOpCallbackData) -> Unit) = runAsync({ statSync(filePath) }, callback)

    /**
     * Read mode allows every root. A missing file throws FileNotFoundException, which
     * toErrorResult maps to NO_SUCH_FILE.
     */
    override fun statSync(filePath: String): FileOpCallbackData = runCatching {
        val file = resolveFile(filePath, false)
        if (!file.exists()) throw FileNotFoundException("not found")
        ResponseFactory.success(null, mapOf("stats" to FileDigests.statFile(file)))
    }.getOrElse { toErrorResult(it, null) }

    override fun checkExists(path: String): FileOpCallbackData {
        // A blank path is rejected before resolution, so it does not fall through to the package
        // root.
        if (path.isBlank()) return ResponseFactory.failure(FileErrorCode.INVALID_ARG, "Invalid argument")
        val error = runCatching {
            if (!resolveFile(path, false).exists()) throw FileNotFoundException("$path not found")
        }.exceptionOrNull()
        if (error == null) return ResponseFactory.success(null, null)
        return toErrorResult(error, null)
    }

    override fun rmdir(filePath: String, recursive: Boolean, callback: (FileOpCallbackData) -> Unit) = runAsync({
        rmdirSync(filePath, recursive)
    }, callback)

    /**
     * Resolves in write mode, so only user and arch directories can be removed.
     */
    override fun rmdirSync(filePath: String, recursive: Boolean): FileOpCallbackData {
        val result = runCatching {
            val file = resolveFile(filePath, true)
            lockFor(canonicalPath(file)).withLock {
                if (!file.exists()) return@withLock ResponseFactory.failure(FileErrorCode.NO_SUCH_FILE, filePath)
                if (!file.isDirectory) return@withLock ResponseFactory.failure(FileErrorCode.NOT_DIR, filePath)
                val deleted: Boolean
                if (!recursive) {
                    // list() returns null on an I/O error. That case counts as empty, and delete()
                    // is attempted anyway.
                    val names = file.list()
                    if (names != null && names.isNotEmpty()) {
                        return@withLock ResponseFactory.failure(FileErrorCode.DIR_NOT_EMPTY, "Directory not empty: $filePath")
                    }
                    deleted = file.delete()
                } else {
                    // deleteRecursively keeps going after a failure and returns false at the end.
                    // A false result can therefore leave the tree partly removed.
                    deleted = file.deleteRecursively()
                }
                if (!deleted) ResponseFactory.failure(FileErrorCode.IO_ERROR, "delete fail")
                else ResponseFactory.success(null, mapOf("success" to true))
            }
        }.getOrElse { toErrorResult(it, null) }
        result.result.isSuccess
        return result
    }

    override fun readDir(dirPath: String, callback: (FileOpCallbackData) -> Unit) = runAsync({ readDir0(dirPath) }, callback)

    /**
     * Reads in read mode without a path lock. A null from list() becomes an empty list rather than
     * an error.
     */
    override fun readDir0(dirPath: String): FileOpCallbackData = runCatching {
        val dir = resolveFile(dirPath, false)
        when {
            !dir.exists() -> ResponseFactory.failure(FileErrorCode.NO_SUCH_FILE, dirPath)
            !dir.isDirectory -> ResponseFactory.failure(FileErrorCode.NOT_DIR, dirPath)
            else -> ResponseFactory.success(
                FileEntity(0L, dir.lastModified(), dirPath, true),
                mapOf("files" to (dir.list()?.toList() ?: emptyList()))
            )
        }
    }.getOrElse { toErrorResult(it, null) }

    /**
     * Lists the top level of the user root.
     */
    override fun getSavedFileList(callback: (FileOpCallbackData) -> Unit) = runAsync({ readDir0("ttfile://user") }, callback)

    /**
     * Extracts every entry of the archive into targetPath. With overwrite off, existing files are
     * skipped, but directory entries are still created.
     */
    override fun unzip(zipFilePath: String, targetPath: String, callback: (FileOpCallbackData) -> Unit, overwrite: Boolean) = runAsync({
        runCatching {
            if (zipFilePath.isBlank()) return@runCatching ResponseFactory.failure(FileErrorCode.INVALID_ARG, "Invalid argument")
            val zipFile = resolveFile(zipFilePath, false)
            when {
                !zipFile.exists() -> return@runCatching ResponseFactory.failure(FileErrorCode.NO_SUCH_FILE, zipFilePath)
                zipFile.isDirectory -> return@runCatching ResponseFactory.failure(FileErrorCode.IS_DIR, zipFilePath)
                !zipFile.canRead() -> return@runCatching ResponseFactory.failure(FileErrorCode.PERMISSION_DENIED, "permission denied")
                // A file that exists but lacks the zip header throws ZipException, which
                // toErrorResult maps to UNZIP_FAIL.
                !isZipFile(zipFile) -> throw ZipException("not a zip")
            }
            // The target must be writable, so it must lie under the user or arch root.
            val targetDir = resolveFile(targetPath, true)
            ensureDir(targetDir)
            ZipArchive(zipFile).use { zip ->
                val entries = zip.entries()
                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement()
                    // resolveZipEntry throws SecurityException for an unsafe name. That aborts the
                    // whole extraction with PERMISSION_DENIED and leaves the entries already
                    // written in place.
                    val out = resolveZipEntry(targetDir, entry.name)
                    if (entry.isDirectory) {
                        ensureDir(out)
                        continue
                    }
                    if (out.exists() && !overwrite) continue
                    // Creates parent folders for entries whose directory records are missing from
                    // the archive or come later.
                    out.parentFile?.let { ensureDir(it) }
                    zip.getInputStream(entry).use { input -> FileOutput(out, false).use { input.copyTo(it) } }
                }
            }
            ResponseFactory.success(null, null)
        }.getOrElse { toErrorResult(it, null) }
    }, callback)

    /**
     * Writes text as UTF-8, replacing the whole file. For example, "héllo" is 6 bytes because é
     * takes two.
     */
    override fun chmod(filePath: String, text: String): FileOpCallbackData {
        if (filePath.isBlank()) return ResponseFactory.failure(FileErrorCode.INVALID_ARG, "Invalid argument")
        return runCatching {
            val file = resolveFile(filePath, true)
            val bytes = text.toByteArray(Charsets.UTF_8)
            lockFor(canonicalPath(file)).withLock {
                val parent = file.parentFile
                // The parent must already exist, because no parent folders are created.
                if (parent == null || !parent.exists() || !parent.isDirectory) return@withLock ResponseFactory.failure(FileErrorCode.NO_SUCH_FILE, "no such file or directory ${parent?.path}")
                if (file.exists() && file.isDirectory) return@withLock ResponseFactory.failure(FileErrorCode.IS_DIR, filePath)
                val size = bytes.size.toLong()
                // The limit applies to the encoded byte count, not the character count.
                if (size > fileSizeLimit) return@withLock ResponseFactory.failure(FileErrorCode.STORAGE_EXCEEDED, "file too large ($size B > 100 MB)")
                FileOutput(file, false).use { it.write(bytes) }
                ResponseFactory.success(FileEntity(file.length(), file.lastModified(), filePath, false), mapOf("success" to true))
            }
        }.getOrElse { toErrorResult(it, null) }
    }

    override fun writeFileText(path: String, text: String, callback: (FileOpCallbackData) -> Unit) = runAsync({ chmod(path, text) }, callback)

    override fun open(filePath: String, flag: String, callback: (FileOpCallbackData) -> Unit) = runAsync({ openSync(filePath, flag) }, callback)

    override fun openSync(filePath: String, flag: String): FileOpCallbackData {
        if (filePath.isBlank()) return ResponseFactory.failure(FileErrorCode.INVALID_ARG, "path is empty")
        // A blank or all-space flag means "r".
        var flagName = flag.trim()
        if (flagName.isBlank()) flagName = "r"
        // Matching ignores case and surrounding spaces. Any name not in the table returns
        // INVALID_FLAG before the file system is touched.
        val flags = when (flagName.trim().lowercase(Locale.ROOT)) {
            "a" -> FileOpenOptions(false, true, true, false, true, false)
            "r" -> FileOpenOptions(true, false, false, false, false, false)
            "w" -> FileOpenOptions(false, true, true, true, false, false)
            "a+" -> FileOpenOptions(true, true, true, false, true, false)
            "as" -> FileOpenOptions(false, true, true, false, true, false)
            "ax" -> FileOpenOptions(false, true, true, false, true, true)
            "r+" -> FileOpenOptions(true, true, false, false, false, false)
            "w+" -> FileOpenOptions(true, true, true, true, false, false)
            "wx" -> FileOpenOptions(false, true, true, true, false, true)
            "as+" -> FileOpenOptions(true, true, true, false, true, false)
            "ax+" -> FileOpenOptions(true, true, true, false, true, true)
            "wx+" -> FileOpenOptions(true, true, true, true, false, true)
            else -> return ResponseFactory.failure(FileErrorCode.INVALID_FLAG, "flag=$flagName")
        }
        return runCatching {
            // Allows at most 1024 open fds at a time. closeFd and onExit free slots by removing
            // entries.
            if (fdTable.size >= 1024) return ResponseFactory.failure(FileErrorCode.FD_LIMIT_EXCEEDED, "")
            // Opening with a writable or creating flag needs write mode, which is limited to user
            // and arch. Other flags may read any root.
            val file = resolveFile(filePath, flags.writable || flags.create)
            lockFor(canonicalPath(file)).withLock {
                if (file.exists() && file.isDirectory) return@withLock ResponseFactory.failure(FileErrorCode.IS_DIR, filePath)
                // The checks run in order, so a missing file fails here before the exclusive check
                // is reached.
                if (!file.exists() && !flags.create) return@withLock ResponseFactory.failure(FileErrorCode.NO_SUCH_FILE, filePath)
                if (flags.exclusive && file.exists()) return@withLock ResponseFactory.failure(FileErrorCode.ALREADY_EXISTS, filePath)
                if (flags.create && !file.exists()) {
                    val parent = file.parentFile
                    // Only the file itself is created. Its parent directory must already exist.
                    if (parent == null || !parent.exists() || !parent.isDirectory) return@withLock ResponseFactory.failure(FileErrorCode.NO_SUCH_FILE, "parent not found")
                    // A false return from createNewFile still succeeds when the file exists, for
                    // example when another thread created it first.
                    if (!file.createNewFile() && !file.exists()) return@withLock ResponseFactory.failure(FileErrorCode.IO_ERROR, "create failed")
                }
                // Mode "r" is used only for flags that are readable and not writable. Every other
                // combination opens read-write.
                val raf = RandomAccessFile(file, if (flags.readable && !flags.writable) "r" else "rw")
                // Truncation happens only after the handle is open, so an exclusive "wx" first
                // creates and then empties a new file.
                if (flags.truncate) raf.setLength(0L)
                // Sets the starting offset for appending fds. writeFd also seeks to the end again
                // before each unpositioned write.
                if (flags.append) raf.seek(raf.length())
                // The key is the same canonical path later fd operations lock on, so fd access and
                // path operations on the same file exclude each other.
                val key = canonicalPath(file)
                val fd = nextFd.getAndIncrement()
                // The path is kept for getFdInfo. It falls back to the absolute path if
                // canonicalization fails.
                val path = runCatching { file.canonicalPath }.getOrElse { file.absolutePath }
                fdTable[fd] = KeyedFdEntry(raf, key, path, flags.readable, flags.writable, flags.append)
                ResponseFactory.success(
                    FileEntity(file.length(), file.lastModified(), filePath, false),
                    mutableMapOf("fd" to fd, "flag" to flagName)
                )
            }
        }.getOrElse { toErrorResult(it, null) }
    }

    override fun readFd(position: Int, length: Int, filePath: String, encoding: String, callback: (FileOpCallbackData) -> Unit) = runAsync({
        readFdBytes0(position, length, filePath, encoding)
    }, callback)

    override fun read(fd: Int, length: Int, position: Int?, callback: (FileOpCallbackData) -> Unit) = runAsync({
        readSync(fd, length, position)
    }, callback)

    /**
     * Result data holds the bytes actually read and their count. Before the fd is looked up, a
     * zero length succeeds with empty data and a negative one is rejected.
     */
    override fun readSync(fd: Int, length: Int, position: Int?): FileOpCallbackData = runCatching {
        trackOperation {
            if (length == 0) {
                ResponseFactory.success(null, mutableMapOf("data" to ByteArray(0), "bytesRead" to 0))
            } else if (length < 0) {
                ResponseFactory.failure(FileErrorCode.LENGTH_OUT_OF_RANGE, "length=$length")
            } else {
                val limit = readSizeLimit
                if (length > limit) {
                    ResponseFactory.failure(FileErrorCode.STORAGE_EXCEEDED, "single read > ${limit / 1048576}MB ($length B)")
                } else {
                    // A missing fd throws with "bad fd" in the message, which toErrorResult maps
                    // to BAD_FD.
                    val entry = fdTable[fd] ?: throw IllegalArgumentException("bad fd")
                    lockFor(entry.key).withLock {
                        entry.lock.withLock {
                            // The fd is looked up again after locking. If closeFd removed it while
                            // this call waited, the identity check fails and the call reports a
                            // bad fd instead of using a closed handle.
                            if (fdTable[fd] !== entry) throw IllegalArgumentException("bad fd")
                            if (!entry.readable) {
                                ResponseFactory.failure(FileErrorCode.FLAG_PERMISSION_DENIED, "fd=$fd not readable")
                            } else if (position != null && position < 0) {
                                ResponseFactory.failure(FileErrorCode.POSITION_OUT_OF_RANGE, "position=$position")
                            } else {
                                val buffer = ByteArray(length)
                                // Without a position, the read starts at the fd's current offset
                                // and moves it forward.
                                val read = if (position == null) {
                                    entry.raf.read(buffer)
                                } else {
                                    // With a position, the original offset is restored afterwards,
                                    // even on failure, so positional reads leave later sequential
                                    // reads unaffected.
                                    val saved = entry.raf.filePointer
                                    try {
                                        entry.raf.seek(position.toLong())
                                        entry.raf.read(buffer)
                                    } finally {
                                        entry.raf.seek(saved)
                                    }
                                }
                                // read may return fewer bytes than asked for, or -1 at end of
                                // file. For example, asking for 100 bytes when 30 remain returns a
                                // 30-byte array.
                                val bytes = if (read <= 0) ByteArray(0) else buffer.copyOf(read)
                                ResponseFactory.success(null, mutableMapOf("data" to bytes, "bytesRead" to bytes.size))
                            }
                        }
                    }
                }
            }
        }
    }.getOrElse { toErrorResult(it, null) }

    override fun write(fd: Int, data: ByteArray, position: Int?, callback: (FileOpCallbackData) -> Unit) = runAsync({
        writeFd(fd, data, position)
    }, callback)

    /**
     * Writes all of data through the fd and reports bytesWritten as data.size. With a position,
     * the fd offset is restored afterwards. Without one, the offset advances.
     */
    override fun writeFd(fd: Int, data: ByteArray, position: Int?): FileOpCallbackData = runCatching {
        trackOperation {
            val entry = fdTable[fd] ?: throw IllegalArgumentException("bad fd")
            lockFor(entry.key).withLock {
                entry.lock.withLock {
                    if (fdTable[fd] !== entry) throw IllegalArgumentException("bad fd")
                    if (!entry.writable) return@withLock ResponseFactory.failure(FileErrorCode.FLAG_PERMISSION_DENIED, "fd=$fd not writable")
                    if (position != null && position < 0) return@withLock ResponseFactory.failure(FileErrorCode.POSITION_OUT_OF_RANGE, "position=$position")
                    val raf = entry.raf
                    // A position overrides append mode: the data goes exactly at that offset.
                    if (position != null) {
                        val saved = raf.filePointer
                        try {
                            raf.seek(position.toLong())
                            // Predicts the file size after the write. For example, a 10-byte file
                            // written at position 8 with 5 bytes grows to 13 bytes, which is then
                            // checked against fileSizeLimit.
                            val end = maxOf(raf.length(), raf.filePointer + data.size)
                            val limit = fileSizeLimit
                            // This early return still runs the finally block, so the offset is
                            // restored.
                            if (end > limit) return@withLock ResponseFactory.failure(FileErrorCode.STORAGE_EXCEEDED, "file too large ($end B > $limit B)")
                            raf.write(data)
                        } finally {
                            raf.seek(saved)
                        }
                    } else {
                        // Appending fds seek to the end before each unpositioned write, so data
                        // written by others in the meantime is not overwritten.
                        if (entry.append) raf.seek(raf.length())
                        val end = maxOf(raf.length(), raf.filePointer + data.size)
                        val limit = fileSizeLimit
                        if (end > limit) return@withLock ResponseFactory.failure(FileErrorCode.STORAGE_EXCEEDED, "file too large ($end B > $limit B)")
                        raf.write(data)
                    }
                    ResponseFactory.success(null, mapOf("bytesWritten" to data.size))
                }
            }
        }
    }.getOrElse { toErrorResult(it, null) }

    override fun closeFd(fd: Int, callback: (FileOpCallbackData) -> Unit) = runAsync({ closeFd(fd) }, callback)

    override fun closeFd(fd: Int): FileOpCallbackData = runCatching {
        trackOperation {
            // Removes the entry before locking. Operations already waiting on its locks then fail
            // the identity check once they get in.
            val entry = fdTable.remove(fd)
            if (entry == null) {
                ResponseFactory.failure(FileErrorCode.BAD_FD, "")
            } else {
                // Closing under both locks waits for any read or write in progress on this fd to
                // finish.
                lockFor(entry.key).withLock {
                    entry.lock.withLock {
                        entry.raf.close()
                    }
                }
                ResponseFactory.success(null, null)
            }
        }
    }.getOrElse { toErrorResult(it, null) }

    override fun ftruncate(fd: Int, length: Long, callback: (FileOpCallbackData) -> Unit) = runAsync({ ftruncate(fd, length) }, callback)

    /**
     * A negative length is rejected before the fd is looked up.
     */
    override fun ftruncate(fd: Int, length: Long): FileOpCallbackData {
        if (length < 0L) return ResponseFactory.failure(FileErrorCode.LENGTH_OUT_OF_RANGE, "length=$length")
        return runCatching {
            trackOperation {
                val entry = fdTable[fd] ?: throw IllegalArgumentException("bad fd")
                lockFor(entry.key).withLock {
                    entry.lock.withLock {
                        if (fdTable[fd] !== entry) throw IllegalArgumentException("bad fd")
                        if (!entry.writable) {
                            ResponseFactory.failure(FileErrorCode.FLAG_PERMISSION_DENIED, "fd=$fd not writable")
                        } else {
                            // If the current offset lies beyond the new length,
                            // RandomAccessFile.setLength moves it to the new end.
                            entry.raf.setLength(length)
                            ResponseFactory.success(null, null)
                        }
                    }
                }
            }
        }.getOrElse { toErrorResult(it, null) }
    }

    override fun link(path: String, algorithm: String, callback: (FileOpCallbackData) -> Unit) = runAsync({ link(path, algorithm) }, callback)

    /**
     * Returns the size and digest of a file under the user, temp or arch root. Other roots and
     * unknown algorithms fail before any file is opened.
     */
    override fun link(path: String, algorithm: String): FileOpCallbackData = runCatching {
        val normalized = FileDigests.normalizeAlgorithm(algorithm)
        if (normalized == null) {
            ResponseFactory.failure(FileErrorCode.INVALID_ARG, "digestAlgorithm")
        } else {
            val type = resolveRoot(path).first
            if (type != FileType.USER && type != FileType.TEMP && type != FileType.ARCH) {
                // In this branch, PLUGIN gets PERMISSION_DENIED and PKG gets
                // ILLEGAL_OP_ON_PKG_DIR.
                val code = when (type) {
                    FileType.PLUGIN, FileType.USER, FileType.TEMP -> FileErrorCode.PERMISSION_DENIED
                    FileType.PKG -> FileErrorCode.ILLEGAL_OP_ON_PKG_DIR
                    FileType.ARCH -> FileErrorCode.USER_PATH_PERMISSION_DENIED
                }
                ResponseFactory.failure(code, path)
            } else {
                val file = resolveFile(path, AccessMode.READ)
                when {
                    !file.exists() -> ResponseFactory.failure(FileErrorCode.NO_SUCH_FILE, path)
                    file.isDirectory -> ResponseFactory.failure(FileErrorCode.OPERATION_NOT_PERMITTED, path)
                    else -> ResponseFactory.success(null, mapOf("size" to file.length(), "digest" to FileDigests.computeDigest(file, normalized)))
                }
            }
        }
    }.getOrElse { toErrorResult(it, null) }

    override fun realpath(sourcePath: String, destPath: String?, callback: (FileOpCallbackData) -> Unit) = runAsync({
        realpath(sourcePath, destPath)
    }, callback)

    /**
     * Moves a temp file into the user root and records it in the manifest. The SAVE_SRC mode makes
     * resolveFile reject any source outside temp.
     */
    override fun realpath(sourcePath: String, destPath: String?): FileOpCallbackData {
        return runCatching {
            val source = resolveFile(sourcePath, AccessMode.SAVE_SRC)
            if (!source.exists()) return ResponseFactory.failure(FileErrorCode.TEMP_FILE_NOT_EXIST, sourcePath)
            if (source.isDirectory) return ResponseFactory.failure(FileErrorCode.OPERATION_NOT_PERMITTED, sourcePath)
            // The source size is checked against fileSizeLimit before anything is moved.
            if (source.length() > fileSizeLimit) return ResponseFactory.failure(FileErrorCode.STORAGE_EXCEEDED, "file too large (${source.length()} B > 100 MB)")
            // When destPath is absent or blank, FileDigests picks the destination from the source
            // file.
            var inputPath = if (destPath != null && !destPath.isBlank()) destPath else FileDigests.resolveTargetPath(source)
            val type = resolveRoot(inputPath).first
            // Only a user-root destination is accepted. Other roots get the code from
            // permissionErrorFor.
            if (type != FileType.USER) return ResponseFactory.failure(permissionErrorFor(type), inputPath)
            val dest = resolveFile(inputPath, AccessMode.WRITE)
            fun renameBody(): FileOpCallbackData {
                val parent = dest.parentFile
                if (parent != null) {
                    // Missing parent folders are created only for a generated destination. An
                    // explicit destPath needs an existing parent and otherwise gets NO_SUCH_FILE.
                    if (destPath.isNullOrBlank()) parent.mkdirs()
                    if (parent.exists() && parent.isDirectory) {
                        if (dest.exists() && dest.isDirectory) return ResponseFactory.failure(FileErrorCode.OPERATION_NOT_PERMITTED, inputPath)
                        // An existing destination file is deleted first, so the move replaces it.
                        if (dest.exists() && !dest.delete()) return ResponseFactory.failure(FileErrorCode.IO_ERROR, "rename fail")
                        if (!source.renameTo(dest)) throw IOException("rename fail")
                        // The reported and recorded path becomes the stored form when toStoredPath
                        // returns one. Otherwise, the input path is kept.
                        val storedPath = FileDigests.toStoredPath(dest, cacheRoots)
                        if (storedPath != null) inputPath = storedPath
                        FileManifest.record(manifest, inputPath)
                        return ResponseFactory.success(null, mapOf("savedFilePath" to inputPath))
                    }
                }
                return ResponseFactory.failure(FileErrorCode.NO_SUCH_FILE, "no such file or directory ${parent?.path}")
            }
            // Both the source and destination paths are locked for the whole check-and-move
            // sequence.
            withPathLocks(canonicalPath(source), canonicalPath(dest)) { renameBody() }
        }.getOrElse { toErrorResult(it, null) }
    }

    override fun copyFile(srcPath: String, destPath: String, callback: (FileOpCallbackData) -> Unit) = runAsync({
        copyFile(srcPath, destPath)
    }, callback)

    /**
     * Copies in read mode from any root to a user or arch destination, with both paths locked.
     */
    override fun copyFile(srcPath: String, destPath: String): FileOpCallbackData = runCatching {
        val src = resolveFile(srcPath, false)
        val dest = resolveFile(destPath, true)
        fun copyBody(): FileOpCallbackData {
            if (src.isDirectory) return ResponseFactory.failure(FileErrorCode.IS_DIR, srcPath)
            if (!src.exists()) return ResponseFactory.failure(FileErrorCode.NO_SUCH_FILE, "no such file or directory $srcPath")
            if (!src.canRead()) return ResponseFactory.failure(FileErrorCode.PERMISSION_DENIED, "permission denied")
            val length = src.length()
            if (length > fileSizeLimit) return ResponseFactory.failure(FileErrorCode.STORAGE_EXCEEDED, "file too large ($length B > 100 MB)")
            val parent = dest.parentFile
            if (parent == null || !parent.exists() || !parent.isDirectory) {
                return ResponseFactory.failure(FileErrorCode.NO_SUCH_FILE, "no such file or directory ${parent?.path}")
            }
            if (!parent.canWrite()) return ResponseFactory.failure(FileErrorCode.PERMISSION_DENIED, "permission denied (parent not writable)")
            // A directory at the destination is deleted with its contents and replaced by the
            // copied file.
            if (dest.exists() && dest.isDirectory) {
                if (!dest.deleteRecursively()) return ResponseFactory.failure(FileErrorCode.IO_ERROR, "failed to remove dest dir $destPath")
                // copyTo is called with overwrite on, so an existing destination file is replaced.
                src.copyTo(dest, true)
                return ResponseFactory.success(null, null)
            }
            if (dest.exists() && !dest.canWrite()) return ResponseFactory.failure(FileErrorCode.PERMISSION_DENIED, "permission denied (dest not writable)")
            src.copyTo(dest, true)
            return ResponseFactory.success(null, null)
        }
        withPathLocks(canonicalPath(src), canonicalPath(dest)) { copyBody() }
    }.getOrElse { toErrorResult(it, null) }

    override fun readZip(
        filePath: String,
        entries: List<ZipEntryReadRequest>,
        readAll: Boolean,
        encoding: String,
        callback: (FileOpCallbackData) -> Unit
    ) = runAsync({ listFiles(filePath, encoding, entries, readAll) }, callback)

    /**
     * Reads chosen zip entries, or all of them, into a map keyed by entry path. A failure in one
     * entry goes into that entry's errMsg and does not fail the whole call.
     */
    override fun listFiles(filePath: String, encoding: String, entries: List<ZipEntryReadRequest>, readAll: Boolean): FileOpCallbackData {
        // With readAll off, at least one entry must be requested.
        if (!readAll && entries.isEmpty()) return ResponseFactory.failure(FileErrorCode.INVALID_ARG, "entries")
        val result = runCatching {
            val file = resolveFile(filePath, AccessMode.READ)
            when {
                !file.exists() -> ResponseFactory.failure(FileErrorCode.NO_SUCH_FILE, filePath)
                file.isDirectory -> ResponseFactory.failure(FileErrorCode.IS_DIR, filePath)
                !file.canRead() -> ResponseFactory.failure(FileErrorCode.PERMISSION_DENIED, "permission denied")
                else -> ZipArchive(file).use { zip ->
                    var requests = entries
                    // readAll replaces any given requests with one per non-directory entry. Each
                    // uses the call's encoding and has no position or length.
                    if (readAll) {
                        val all = ArrayList<ZipEntryReadRequest>()
                        requests = all
                        val enumeration = zip.entries()
                        while (enumeration.hasMoreElements()) {
                            val entry = enumeration.nextElement()
                            if (!entry.isDirectory) all.add(ZipEntryReadRequest(entry.name, encoding, null, null))
                        }
                    }
                    // Keeps entries in request order. A path requested twice keeps only the later
                    // result.
                    val map = LinkedHashMap<String, Map<String, Any>>()
                    for (request in requests) {
                        map[request.path] = readZipEntry(zip, request)
                    }
                    ResponseFactory.success(null, mapOf("entries" to map))
                }
            }
        }
        val error = result.exceptionOrNull() ?: return result.getOrThrow()
        // An archive that cannot be opened is reported as UNZIP_OPEN_FAIL instead of the generic
        // UNZIP_FAIL.
        return if (error is ZipException) toErrorResult(error, FileErrorCode.UNZIP_OPEN_FAIL) else toErrorResult(error, null)
    }

    /**
     * Never throws. Every failure, including a missing entry, a directory entry or too many bytes,
     * becomes a map whose only key is an errMsg starting with "readZipEntry:fail".
     */
    fun readZipEntry(zip: ZipArchive, request: ZipEntryReadRequest): Map<String, Any> {
        return runCatching<Map<String, Any>> {
            val entry = zip.getEntry(request.path)
            if (entry == null) {
                return@runCatching mapOf("errMsg" to zipEntryErrMsg(ResponseFactory.failure(FileErrorCode.NO_SUCH_FILE, request.path)))
            }
            if (entry.isDirectory) {
                return@runCatching mapOf("errMsg" to zipEntryErrMsg(ResponseFactory.failure(FileErrorCode.IS_DIR, request.path)))
            }
            val limit = readSizeLimit
            // Decompresses in 128 KiB chunks and stops as soon as the total passes readSizeLimit,
            // so a large entry is never buffered in full.
            var bytes = zip.getInputStream(entry).use { input ->
                val output = ByteArrayOutputStream()
                val buffer = ByteArray(131072)
                var total = 0L
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    total += read.toLong()
                    if (total > limit) {
                        return@runCatching mapOf("errMsg" to zipEntryErrMsg(ResponseFactory.failure(FileErrorCode.STORAGE_EXCEEDED, "single read > ${limit / 1048576}MB ($total B)")))
                    }
                    output.write(buffer, 0, read)
                }
                output.toByteArray()
            }
            if (bytes.size.toLong() > limit) {
                mapOf("errMsg" to zipEntryErrMsg(ResponseFactory.failure(FileErrorCode.STORAGE_EXCEEDED, "single read > ${limit / 1048576}MB (${bytes.size} B)")))
            } else {
                val position = request.position
                val length = request.length
                var start = 0
                // The position is clamped into the range 0 to the entry size. A position past the
                // end yields empty data rather than an error.
                if (position != null) {
                    start = position
                    if (start < 0) start = 0
                    if (start > bytes.size) start = bytes.size
                }
                if (start >= bytes.size) {
                    bytes = ByteArray(0)
                } else {
                    var end: Int
                    if (length == null) {
                        end = bytes.size
                    } else {
                        // The end is clamped to the entry size. For example, 10 bytes with
                        // position 4 and length 10 gives bytes 4 to 10, which is 6 bytes. A
                        // negative length makes copyOfRange throw, and the catch at the end
                        // reports it as an errMsg.
                        end = length + start
                        if (end > bytes.size) end = bytes.size
                    }
                    if (start != 0 || end != bytes.size) {
                        bytes = bytes.copyOfRange(start, end)
                    }
                }
                val encoding = request.encoding
                // A non-blank encoding returns a string built by decodeBytes. Otherwise, the raw
                // bytes are returned.
                val data: Any = if (encoding != null && !encoding.isBlank()) decodeBytes(encoding, bytes) else bytes
                mapOf("data" to data, "errMsg" to "readZipEntry:ok")
            }
        }.getOrElse { mapOf("errMsg" to zipEntryErrMsg(toErrorResult(it, null))) }
    }

    override fun getFdInfo(fd: Int, callback: (FileOpCallbackData) -> Unit) = runAsync({ getFdInfo(fd) }, callback)

    /**
     * Returns stat data for the file behind an fd, using the same lookup, locking and identity
     * check as readSync.
     */
    override fun getFdInfo(fd: Int): FileOpCallbackData = runCatching {
        trackOperation {
            val entry = fdTable[fd] ?: throw IllegalArgumentException("bad fd")
            lockFor(entry.key).withLock {
                entry.lock.withLock {
                    if (fdTable[fd] !== entry) throw IllegalArgumentException("bad fd")
                    val file = LocalFile(entry.path)
                    // The stat is read from the stored path, so a file deleted after it was opened
                    // reports NO_SUCH_FILE even though the fd stays open.
                    if (!file.exists()) {
                        ResponseFactory.failure(FileErrorCode.NO_SUCH_FILE, "not found")
                    } else {
                        val stats = LinkedHashMap<String, Any?>(FileDigests.statFile(file))
                        val isDir = stats["__amgMinigameIsDirectory"] as? Boolean == true
                        if (!isDir) {
                            // For non-directories, size comes from the open handle, so it includes
                            // writes made through this fd.
                            stats["size"] = entry.raf.length()
                        }
                        ResponseFactory.success(null, mapOf("stats" to stats))
                    }
                }
            }
        }
    }.getOrElse { toErrorResult(it, null) }

    override fun moveFile(oldPath: String, newPath: String, callback: (FileOpCallbackData) -> Unit) = runAsync({
        rename(oldPath, newPath)
    }, callback)

    /**
     * Moves a single file. The source must be under user, temp or arch, and the destination under
     * user or arch.
     */
    override fun rename(oldPath: String, newPath: String): FileOpCallbackData {
        val result = runCatching {
            val sourceType = resolveRoot(oldPath).first
            if (sourceType != FileType.USER && sourceType != FileType.TEMP && sourceType != FileType.ARCH) {
                // In this branch, PLUGIN gets PERMISSION_DENIED and PKG gets
                // ILLEGAL_OP_ON_PKG_DIR.
                val code = when (sourceType) {
                    FileType.PLUGIN, FileType.USER, FileType.TEMP -> FileErrorCode.PERMISSION_DENIED
                    FileType.PKG -> FileErrorCode.ILLEGAL_OP_ON_PKG_DIR
                    FileType.ARCH -> FileErrorCode.USER_PATH_PERMISSION_DENIED
                }
                return@runCatching ResponseFactory.failure(code, oldPath)
            }
            val destType = resolveRoot(newPath).first
            if (destType != FileType.USER && destType != FileType.ARCH) {
                return@runCatching ResponseFactory.failure(permissionErrorFor(destType), newPath)
            }
            val src = resolveFile(oldPath, AccessMode.READ)
            val dst = resolveFile(newPath, AccessMode.WRITE)
            // All checks and the move run with both paths locked, so no other locked operation on
            // either path can run in between.
            withPathLocks(canonicalPath(src), canonicalPath(dst)) {
                val parent = dst.parentFile
                when {
                    !src.exists() -> ResponseFactory.failure(FileErrorCode.NO_SUCH_FILE, oldPath)
                    src.isDirectory -> ResponseFactory.failure(FileErrorCode.OPERATION_NOT_PERMITTED, oldPath)
                    parent == null -> ResponseFactory.failure(FileErrorCode.NO_SUCH_FILE, newPath)
                    !parent.exists() -> ResponseFactory.failure(FileErrorCode.NO_SUCH_FILE, parent.path)
                    !parent.isDirectory -> ResponseFactory.failure(FileErrorCode.NOT_DIR, parent.path)
                    dst.exists() && dst.isDirectory -> ResponseFactory.failure(FileErrorCode.OPERATION_NOT_PERMITTED, newPath)
                    // An existing destination file is deleted before the move. Failing to delete
                    // it reports IO_ERROR, and the source is left in place.
                    dst.exists() && !dst.delete() -> ResponseFactory.failure(FileErrorCode.IO_ERROR, "rename fail")
                    else -> {
                        if (!src.renameTo(dst)) throw IOException("rename fail")
                        // The manifest is renamed using stored paths when toStoredPath gives them.
                        // Otherwise, the paths as passed in are used.
                        val fromStored = FileDigests.toStoredPath(src, cacheRoots) ?: oldPath
                        val toStored = FileDigests.toStoredPath(dst, cacheRoots) ?: newPath
                        manifest.rename(fromStored, toStored)
                        ResponseFactory.success(null, null)
                    }
                }
            }
        }
        val error = result.exceptionOrNull()
        if (error == null) {
            val data = result.getOrThrow()
            data.result.isSuccess
            return data
        }
        return toErrorResult(error, null)
    }

    private fun canonicalPathOf(file: File): String = canonicalPath(file)

    override fun readCompressed(filePath: String, compression: String, callback: (FileOpCallbackData) -> Unit) = runAsync({
        readCompressedBytes(filePath, compression)
    }, callback)

    override fun readCompressedBytes(filePath: String, compression: String): FileOpCallbackData = readCompressedFile(filePath, compression, true)

    /**
     * Reads a Brotli-compressed file and returns the decompressed bytes, either raw or as Base64
     * without line breaks.
     */
    override fun readCompressedFile(filePath: String, compression: String, asArrayBuffer: Boolean): FileOpCallbackData {
        if (filePath.isBlank()) return ResponseFactory.failure(FileErrorCode.INVALID_ARG, "empty path")
        // Only "br" is accepted, ignoring case and surrounding spaces.
        if (compression.trim().lowercase(Locale.ROOT) != "br") return ResponseFactory.failure(FileErrorCode.INVALID_ARG, "compression must be br")
        return runCatching {
            val file = resolveFile(filePath, false)
            if (!file.exists()) return ResponseFactory.failure(FileErrorCode.NO_SUCH_FILE, filePath)
            if (file.isDirectory) return ResponseFactory.failure(FileErrorCode.IS_DIR, filePath)
            if (!file.canRead()) return ResponseFactory.failure(FileErrorCode.PERMISSION_DENIED, "permission denied")
            LocalFileInputStream(file).use { fileStream ->
                BrotliDecodeStream(fileStream).use { stream ->
                    val output = ByteArrayOutputStream()
                    // Decompresses in 128 KiB chunks and fails once the running total passes
                    // fileSizeLimit, so the size check is made on the output and not on the
                    // compressed file.
                    val buffer = ByteArray(131072)
                    var total = 0L
                    while (true) {
                        val read = stream.read(buffer)
                        if (read <= 0) break
                        total += read.toLong()
                        val limit = fileSizeLimit
                        if (total > limit) {
                            return ResponseFactory.failure(FileErrorCode.STORAGE_EXCEEDED, "decompressed > ${limit / 1048576}MB ($total B)")
                        }
                        output.write(buffer, 0, read)
                    }
                    val bytes = output.toByteArray()
                    if (asArrayBuffer) {
                        ResponseFactory.success(null, mutableMapOf("data" to bytes, "encoding" to "arraybuffer", "length" to bytes.size))
                    } else {
                        val encoded = Base64.encodeToString(bytes, Base64.NO_WRAP)
                        ResponseFactory.success(null, mutableMapOf("data" to encoded, "encoding" to "base64", "length" to bytes.size))
                    }
                }
            }
        }.getOrElse { toErrorResult(it, FileErrorCode.BROTLI_DECOMPRESS_FAIL) }
    }

    override fun readBytes(path: String, callback: (FileOpCallbackData) -> Unit) = runAsync({
        // Position 0 with length -1 reads the whole file.
        readFdBytes0(0, -1, path, "binary")
    }, callback)

    /**
     * The encoding is not applied here. The data is always raw bytes, and encoding is only echoed
     * back in the empty-read result.
     */
    override fun readFdBytes0(position: Int, length: Int, filePath: String, encoding: String): FileOpCallbackData {
        if (filePath.isBlank()) return ResponseFactory.failure(FileErrorCode.INVALID_ARG, "Invalid argument")
        return runCatching {
            val file = resolveFile(filePath, false)
            // The read runs under the file's path lock, so a locked writer cannot change the file
            // between the size check and the read.
            lockFor(canonicalPath(file)).withLock {
                if (file.isDirectory) return@withLock ResponseFactory.failure(FileErrorCode.IS_DIR, filePath)
                if (!file.exists()) return@withLock ResponseFactory.failure(FileErrorCode.NO_SUCH_FILE, filePath)
                RandomAccessFile(file, "r").use { raf ->
                    val fileLength = raf.length().toInt()
                    fun emptyRead(): FileOpCallbackData = ResponseFactory.success(
                        FileEntity(0L, file.lastModified(), filePath, false),
                        mutableMapOf("data" to ByteArray(0), "length" to 0, "position" to position, "encoding" to encoding)
                    )
                    if (position < 0) {
                        return@use ResponseFactory.failure(FileErrorCode.POSITION_OUT_OF_RANGE, "path=$filePath, position=$position, fileLen=$fileLength")
                    }
                    // A position past the end gives an empty success when a length is given, but
                    // an error when reading to the end with -1.
                    if (position > fileLength) {
                        return@use if (length >= 0) emptyRead()
                        else ResponseFactory.failure(FileErrorCode.POSITION_OUT_OF_RANGE, "path=$filePath, position=$position, fileLen=$fileLength")
                    }
                    if (length < -1) {
                        return@use ResponseFactory.failure(FileErrorCode.LENGTH_OUT_OF_RANGE, "path=$filePath, position=$position, length=$length, fileLen=$fileLength")
                    }
                    // length 为 -1 时读到文件末尾
                    val readLength = when {
                        length == 0 -> 0
                        length < 0 -> fileLength - position
                        else -> minOf(length, fileLength - position)
                    }
                    val limit = readSizeLimit
                    if (readLength.toLong() > limit) {
                        return@use ResponseFactory.failure(FileErrorCode.STORAGE_EXCEEDED, "single read > ${limit / 1048576}MB ($readLength B)")
                    }
                    // A read of zero length, or one starting exactly at the end, returns the empty
                    // result with its file entity.
                    if (readLength == 0 || position == fileLength) {
                        emptyRead()
                    } else {
                        val bytes = ByteArray(readLength)
                        raf.seek(position.toLong())
                        // readFully either fills the whole buffer or throws, so the result is
                        // exactly readLength bytes.
                        raf.readFully(bytes)
                        ResponseFactory.success(null, mapOf("data" to bytes))
                    }
                }
            }
        }.getOrElse { toErrorResult(it, null) }
    }

    /**
     * Writes or appends under the file's path lock. In write mode, only user and arch paths are
     * accepted.
     */
    override fun writeBytes(filePath: String, data: ByteArray, append: Boolean): FileOpCallbackData {
        if (filePath.isBlank()) return ResponseFactory.failure(FileErrorCode.INVALID_ARG, "Invalid argument")
        return runCatching {
            val file = resolveFile(filePath, true)
            lockFor(canonicalPath(file)).withLock {
                val parent = file.parentFile
                if (parent == null || !parent.exists() || !parent.isDirectory) return@withLock ResponseFactory.failure(FileErrorCode.NO_SUCH_FILE, "no such file or directory ${parent?.path}")
                if (file.exists() && file.isDirectory) return@withLock ResponseFactory.failure(FileErrorCode.IS_DIR, filePath)
                // Appending needs an existing file. This path never creates one.
                if (append && !file.exists()) return@withLock ResponseFactory.failure(FileErrorCode.NO_SUCH_FILE, "no such file or directory, open $filePath")
                val existing = if (append && file.exists()) file.length() else 0L
                val finalSize = existing + data.size
                // For example, appending 20 MiB to a 90 MiB file gives 110 MiB, which exceeds the
                // default 100 MiB limit and writes nothing.
                if (finalSize > fileSizeLimit) return@withLock ResponseFactory.failure(FileErrorCode.STORAGE_EXCEEDED, "file too large ($finalSize B > 100 MB)")
                // The append seeks to the length measured above while holding the path lock.
                if (append) RandomAccessFile(file, "rw").use { it.seek(existing); it.write(data) }
                else FileOutput(file, false).use { it.write(data) }
                ResponseFactory.success(FileEntity(file.length(), file.lastModified(), filePath, false), mapOf("success" to true))
            }
        }.getOrElse { toErrorResult(it, null) }
    }

    @Throws(IOException::class, IllegalAccessException::class)
    fun resolveFile(path: String, write: Boolean): File =
        resolveFile(path, if (write) AccessMode.WRITE else AccessMode.READ)

    // 把虚拟路径映射到对应根目录，并拒绝越出根目录或系统不允许访问的路径。
    @Throws(IOException::class, IllegalAccessException::class)
    fun resolveFile(path: String, mode: AccessMode): File {
        // Fails with IllegalArgumentException before onStart, which toErrorResult maps to
        // INVALID_ARG.
        require(!pkgDir.isBlank()) { "FileSystemManager not initialised; call init() first." }
        val (type, relative) = resolveRoot(path)
        when (mode) {
            AccessMode.READ -> Unit
            // Only user and arch paths may be written. Any other root fails with
            // PERMISSION_DENIED.
            AccessMode.WRITE -> if (type != FileType.USER && type != FileType.ARCH) throw IllegalAccessException("permission denied")
            // SAVE_SRC accepts only temp paths, which is the source side of realpath.
            AccessMode.SAVE_SRC -> if (type != FileType.TEMP) throw IllegalAccessException("permission denied")
        }
        val dirs = context.directories
        val rootPath = when (type) {
            FileType.PLUGIN -> dirs.pluginRoot.path.trimEnd('/')
            FileType.USER -> dirs.userRoot.path.trimEnd('/')
            FileType.PKG -> dirs.pkgRoot.path.trimEnd('/')
            FileType.ARCH -> dirs.archRoot.path.trimEnd('/')
            FileType.TEMP -> dirs.tempRoot.path.trimEnd('/')
        }
        val root = LocalFile(rootPath)
        val child = relative.substringAfter("://", relative).trimStart('/', '\\')
        // The canonical form resolves ".." and symbolic links before the containment check below.
        val resolved = (if (child.isEmpty()) root else LocalFile(root, child)).canonicalFile
        val canonicalRoot = root.canonicalFile
        val endsWithSlash = canonicalRoot.path.endsWith("/")
        var rootPrefix = canonicalRoot.path
        if (!endsWithSlash) rootPrefix = "$rootPrefix/"
        if (resolved.path != rootPrefix.removeSuffix("/") && !resolved.path.startsWith(rootPrefix)) {
            throw SecurityException("Path escape attempt: $path")
        }
        if (mode == AccessMode.WRITE) {
            val parent = resolved.parentFile
            // Write mode needs a writable parent, or a parent not yet created, and a target that
            // is missing or writable.
            val parentOk = parent != null && (!parent.exists() || parent.canWrite())
            val selfOk = !(resolved.exists() && !resolved.canWrite())
            if (!parentOk || !selfOk) {
                resolved.path
                throw SecurityException("WRITE denied by system: $path")
            }
        } else if (resolved.exists() && !resolved.canRead()) {
            resolved.path
            throw SecurityException("READ denied by system: $path")
        }
        return resolved
    }

    companion object {
        const val NO_FD = 0

        /**
         * Used as the key for every path lock, so two spellings of the same file share a lock.
         */
        @JvmStatic
        fun canonicalPath(file: File): String = try {
            file.canonicalPath
        } catch (e: Throwable) {
            absolutizeAndNormalize(file.absolutePath)
        }

        // canonicalPath 失败时的降级：纯语法地去掉 "." 和 ".."。
        private fun absolutizeAndNormalize(absolutePath: String): String {
            // Example: "/a/./b/../c" becomes "/a/c". On an absolute path, a ".." at the top is
            // dropped, so "/.." becomes "/".
            if (absolutePath.isEmpty()) return absolutePath
            val sep = File.separatorChar
            val normalizedToSep = if (sep == '/') absolutePath else absolutePath.replace('/', sep)
            val isAbsolute = normalizedToSep.isNotEmpty() && normalizedToSep[0] == sep
            val parts = normalizedToSep.split(sep).filter { it.isNotEmpty() && it != "." }
            val ds = ArrayDeque<String>(parts.size)
            for (p in parts) {
                if (p == "..") {
                    // Relative paths keep leading ".." parts that cannot be resolved, for example
                    // "../x" stays "../x".
                    if (ds.isEmpty() || ds.last() == "..") {
                        if (!isAbsolute) ds.addLast("..")
                    } else {
                        ds.removeLast()
                    }
                } else {
                    ds.addLast(p)
                }
            }
            val joined = ds.joinToString(sep.toString())
            return if (isAbsolute) "$sep$joined" else joined
        }

        /**
         * Does nothing if anything already exists at the path, including a regular file. The
         * result of mkdirs is ignored.
         */
        @JvmStatic
        fun ensureDir(file: File) {
            if (!file.exists()) file.mkdirs()
        }

        // 以文件头 "PK" 判断是否为 zip
        @JvmStatic
        fun isZipFile(file: File): Boolean {
            // Files shorter than 4 bytes, unreadable files and read errors all count as not a zip.
            // Only the first two header bytes are compared.
            if (file.exists() && file.isFile && file.length() >= 4L) {
                try {
                    return LocalFileInputStream(file).use { stream ->
                        val header = ByteArray(4)
                        stream.read(header) == 4 && header[0] == 80.toByte() && header[1] == 75.toByte()
                    }
                } catch (e: Throwable) {
                }
            }
            return false
        }

        /**
         * Splits a path into its root type and the part relative to that root. Matching ignores
         * case, but the returned part keeps the caller's case.
         */
        @JvmStatic
        fun resolveRoot(path: String): Pair<FileType, String> {
            var normalized = path.trim().trimStart('/', '\\')
            normalized = Regex("^ttfile:/+").replaceFirst(normalized, "ttfile://")
            normalized = Regex("^ttpluginfile:/+").replaceFirst(normalized, "ttpluginfile://")
            val lower = normalized.lowercase(Locale.ROOT)
            // Plugin paths return the whole string, scheme included. resolveFile removes the
            // scheme later.
            if (lower.startsWith("ttpluginfile://")) return Pair(FileType.PLUGIN, normalized)

            // 命中 ttfile://<root> 或 <root> 前缀时返回去掉前缀后的相对路径
            fun stripRoot(root: String): String? {
                val prefix = "ttfile://$root"
                if (lower != prefix) {
                    if (lower.startsWith("$prefix/")) return normalized.substring(prefix.length).trimStart('/')
                    if (lower != root) {
                        if (lower.startsWith("$root/")) return normalized.substring(root.length).trimStart('/')
                        return null
                    }
                }
                return ""
            }

            val user = stripRoot("user")
            if (user != null) return Pair(FileType.USER, user)
            val temp = stripRoot("temp")
            if (temp != null) return Pair(FileType.TEMP, temp)
            val arch = stripRoot("arch")
            if (arch != null) return Pair(FileType.ARCH, arch)
            // Any path that matches no named root, including bare names like "a.txt", is treated
            // as a package path.
            return Pair(FileType.PKG, normalized)
        }

        /**
         * Returns the canonical target file for an archive entry. An unsafe entry name throws
         * SecurityException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun resolveZipEntry(targetDir: File, name: String): File {
            // Rejects blank, absolute and backslash names, names with a colon and names with an
            // encoded dot, before any file system check.
            if (name.isBlank() || name.startsWith('/') || name.startsWith('\\') || name.contains('\\') || name.contains(':')
                || name.lowercase(Locale.ROOT).contains("%2e")) {
                throw SecurityException("invalid zip entry name: $name")
            }
            val canonicalDir = targetDir.canonicalFile
            val canonicalEntry = LocalFile(canonicalDir, name).canonicalFile
            val dirPath = canonicalDir.path
            val separator = File.separator
            val prefix = if (!dirPath.endsWith(separator)) dirPath + separator else dirPath
            // Names like "../x" pass the text checks but resolve outside targetDir, so they are
            // caught here.
            if (canonicalEntry.path != canonicalDir.path && !canonicalEntry.path.startsWith(prefix)) {
                throw SecurityException("Path escape attempt: $name")
            }
            return canonicalEntry
        }

        /**
         * Turns bytes into text for a named encoding. Aliases such as "utf-8" are mapped to a
         * short form first.
         */
        @JvmStatic
        fun decodeBytes(encoding: String, bytes: ByteArray): String {
            val lower = encoding.lowercase(Locale.ROOT)
            val normalized = when (lower) {
                "utf-16le" -> "utf16le"
                "utf-8" -> "utf8"
                "ucs-2" -> "ucs2"
                else -> encoding.lowercase(Locale.ROOT)
            }
            return when (normalized) {
                "base64" -> Base64.encodeToString(bytes, Base64.NO_WRAP)
                "binary", "latin1" -> String(bytes, Charsets.ISO_8859_1)
                "utf16le", "ucs2" -> String(bytes, Charset.forName("UTF-16LE"))
                "", "json", "utf8" -> String(bytes, Charsets.UTF_8)
                "hex" -> bytes.joinToString("") { "%02x".format(it) }
                "ascii" -> String(bytes, Charsets.US_ASCII)
                else -> String(bytes, Charset.forName(encoding))
            }
        }

        /**
         * Turns an exception into a failure result. A non-null code is used as is. Otherwise, the
         * code is chosen from the exception type, and the message becomes e.message or empty.
         */
        @JvmStatic
        fun toErrorResult(e: Throwable, code: FileErrorCode?): FileOpCallbackData {
            val errorCode = code ?: when {
                e is SecurityException || e is FileAccessDeniedException || e is IllegalAccessException -> FileErrorCode.PERMISSION_DENIED
                // FileNotFoundException and ZipException are both IOException subclasses, so they
                // have to be checked before the general IOException case.
                e is FileNotFoundException -> FileErrorCode.NO_SUCH_FILE
                e is IllegalArgumentException -> {
                    val message = e.message
                    // fd lookups throw with "bad fd" in the message, which this case turns into
                    // BAD_FD.
                    if (message != null && message.contains("bad fd", true)) FileErrorCode.BAD_FD else FileErrorCode.INVALID_ARG
                }
                e is IndexOutOfBoundsException || e is StringIndexOutOfBoundsException -> FileErrorCode.OFFSET_OUT_OF_RANGE
                e is ZipException -> FileErrorCode.UNZIP_FAIL
                e is IOException -> {
                    val message = e.message
                    if (message != null && message.contains("Directory not empty", true)) FileErrorCode.DIR_NOT_EMPTY else FileErrorCode.IO_ERROR
                }
                // Covers "FileService closed" from trackOperation once onExit has started.
                e is IllegalStateException -> FileErrorCode.IO_ERROR
                else -> FileErrorCode.SYSTEM_ERROR
            }
            return ResponseFactory.failure(errorCode, e.message ?: "")
        }

        @JvmStatic
        fun permissionErrorFor(type: FileType): FileErrorCode = when (type) {
            FileType.PLUGIN, FileType.TEMP -> FileErrorCode.PATH_PERMISSION_DENIED
            FileType.USER -> FileErrorCode.USER_PATH_PERMISSION_DENIED
            FileType.PKG -> FileErrorCode.ILLEGAL_OP_ON_PKG_DIR
            FileType.ARCH -> FileErrorCode.USER_PATH_PERMISSION_DENIED
        }

        /**
         * Formats a per-entry failure for readZipEntry. It falls back to the SYSTEM_ERROR text
         * when the result has no error message.
         */
        @JvmStatic
        fun zipEntryErrMsg(result: FileOpCallbackData): String {
            val message = result.result.error?.errMsg ?: FileErrorCode.SYSTEM_ERROR.msg
            return "readZipEntry:fail $message"
        }
    }
}
