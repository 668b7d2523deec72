/*
 * Declares the file-system operations that the handlers call on host.fileManager, and extends
 * LifecycleHook. Apart from setListener and post, each operation takes one of two shapes: a
 * synchronous form that returns a FileOpCallbackData directly, or an asynchronous form that
 * returns nothing and passes its FileOpCallbackData to a callback. Many operations exist in both
 * shapes, such as rename and renameSync or truncate and truncateSync.
 */
package app.ui

import java.nio.charset.Charset

interface FileManager : LifecycleHook {
    fun copyFile(filePath: String, digestAlgorithm: String, callback: (FileOpCallbackData) -> Unit)
    fun exists(path: String): FileOpCallbackData
    fun mkdir(path: String, recursive: Boolean): FileOpCallbackData
    fun setListener(id: Int, listener: FsListener)
    fun readText(filePath: String, encoding: String): FileOpCallbackData
    /**
     * Because overwrite comes after callback, the callback must be passed inside the parentheses
     * rather than as a trailing lambda.
     */
    fun copyFileTo(sourcePath: String, destPath: String, callback: (FileOpCallbackData) -> Unit, overwrite: Boolean)
    fun saveFile(tempFilePath: String, filePath: String, callback: (FileOpCallbackData) -> Unit)
    fun readBytes(filePath: String, callback: (FileOpCallbackData) -> Unit)
    fun release(fd: Int): FileOpCallbackData
    fun readEntriesSync(path: String, encoding: String, entries: List<*>, readAll: Boolean): FileOpCallbackData
    /**
     * Lengths for truncation are Long, while read and readFd lengths are Int.
     */
    fun ftruncateSync(fd: Int, length: Long): FileOpCallbackData
    fun writeBytes(path: String, data: ByteArray, append: Boolean): FileOpCallbackData
    fun rename(oldPath: String, newPath: String, callback: (FileOpCallbackData) -> Unit)
    fun Fsync(fd: Int, callback: (FileOpCallbackData) -> Unit)
    /**
     * readZip and writeZip take their request as a raw JSON string rather than parsed options.
     */
    fun readZip(zipPath: String, reqJson: String): FileOpCallbackData
    /**
     * Position and length come before the path, and the encoding is a Charset, while readFileText
     * takes the same order with an encoding name.
     */
    fun readFileSync(position: Int, length: Int, filePath: String, charset: Charset): FileOpCallbackData
    fun fstatSync(fd: Int): FileOpCallbackData
    fun writeZip(zipPath: String, reqJson: String): FileOpCallbackData
    fun stat(path: String, recursive: Boolean): FileOpCallbackData
    fun writeText(path: String, data: String, append: Boolean): FileOpCallbackData
    fun copyFileSync(sourcePath: String, destPath: String): FileOpCallbackData
    fun removeFileSync(path: String): FileOpCallbackData
    /**
     * Entries here are a typed list of ZipEntryOption, while readEntriesSync takes an untyped
     * List.
     */
    fun readZipEntry(
        zipPath: String,
        entries: List<ZipEntryOption>,
        readAll: Boolean,
        encoding: String,
        callback: (FileOpCallbackData) -> Unit
    )
    fun readFileBytes(path: String, callback: (FileOpCallbackData) -> Unit)
    /**
     * Position is nullable here and in readSync, readFdBytes and writeFd, while readFd and
     * readFileSync take a plain Int.
     */
    fun write(fd: Int, data: ByteArray, position: Int?): FileOpCallbackData
    /**
     * ReadFileHandler calls this with position 0 and length -1 when those options are absent.
     */
    fun readFd(position: Int, length: Int, filePath: String, encoding: String, callback: (FileOpCallbackData) -> Unit)
    fun access(path: String, callback: (FileOpCallbackData) -> Unit)
    fun post(task: () -> Unit)
    /**
     * The length comes before the path here and in truncate, while ftruncateSync and ftruncate
     * take the fd first.
     */
    fun truncateSync(length: Long, path: String): FileOpCallbackData
    fun readSync(fd: Int, length: Int, position: Int?): FileOpCallbackData
    fun truncate(length: Long, path: String, callback: (FileOpCallbackData) -> Unit)
    fun ftruncate(fd: Int, len: Long, callback: (FileOpCallbackData) -> Unit)
    /**
     * Unlike appendFileBytes and appendFileSync, this form takes an explicit append flag.
     */
    fun appendBytes(path: String, data: ByteArray, append: Boolean, callback: (FileOpCallbackData) -> Unit)
    fun unlink(path: String, callback: (FileOpCallbackData) -> Unit)
    fun renameSync(oldPath: String, newPath: String): FileOpCallbackData
    fun readFileText(position: Int, length: Int, filePath: String, encoding: String): FileOpCallbackData
    fun readFdBytes(fd: Int, length: Int, position: Int?, callback: (FileOpCallbackData) -> Unit)
    fun openFile(path: String, flag: String, callback: (FileOpCallbackData) -> Unit)
    fun readdir(path: String): FileOpCallbackData
    fun createDirectory(path: String, recursive: Boolean, callback: (FileOpCallbackData) -> Unit)
    fun unzip(zipPath: String, targetPath: String, callback: (FileOpCallbackData) -> Unit)
    fun openSync(path: String, flag: String): FileOpCallbackData
    fun readCompressedFile(path: String, algorithm: String, callback: (FileOpCallbackData) -> Unit)
    fun writeFd(fd: Int, data: ByteArray, position: Int?, callback: (FileOpCallbackData) -> Unit)
    fun fileExists(path: String): FileOpCallbackData
    fun saveFileSync(tempFilePath: String, filePath: String): FileOpCallbackData
    fun removeFile(path: String, callback: (FileOpCallbackData) -> Unit)
    fun appendFileSync(path: String, data: ByteArray): FileOpCallbackData
    fun listSavedFiles(callback: (FileOpCallbackData) -> Unit)
    fun removeDir(path: String, recursive: Boolean, callback: (FileOpCallbackData) -> Unit)
    fun appendFileBytes(path: String, data: ByteArray, callback: (FileOpCallbackData) -> Unit)
    fun moveFile(sourcePath: String, destPath: String, callback: (FileOpCallbackData) -> Unit)
}
