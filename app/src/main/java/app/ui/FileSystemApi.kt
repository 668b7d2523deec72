package app.ui

/**
 * The mini-game runtime's file system, as its file API handlers call it. Methods that take a
 * callback deliver their result through it; the others return it.
 */
interface FileSystemApi : LifecycleHook {
    fun closeFd(fd: Int): FileOpCallbackData
    fun closeFd(fd: Int, callback: (FileOpCallbackData) -> Unit)
    fun checkExists(path: String): FileOpCallbackData
    fun rmdirSync(filePath: String, recursive: Boolean): FileOpCallbackData
    fun rename(oldPath: String, newPath: String): FileOpCallbackData
    fun openSync(filePath: String, flag: String): FileOpCallbackData
    fun readDir0(dirPath: String): FileOpCallbackData
    fun readDir(dirPath: String, callback: (FileOpCallbackData) -> Unit)
    fun listFiles(filePath: String, encoding: String, entries: List<ZipEntryReadRequest>, readAll: Boolean): FileOpCallbackData
    fun ftruncate(fd: Int, length: Long): FileOpCallbackData
    fun readSync(fd: Int, length: Int, position: Int?): FileOpCallbackData
    fun read(fd: Int, length: Int, position: Int?, callback: (FileOpCallbackData) -> Unit)
    fun getFdInfo(fd: Int): FileOpCallbackData
    fun copyFile(srcPath: String, destPath: String): FileOpCallbackData
    fun readFdBytes0(position: Int, length: Int, filePath: String, encoding: String): FileOpCallbackData
    fun realpath(sourcePath: String, destPath: String?): FileOpCallbackData
    fun writeBytesSync(filePath: String, data: ByteArray): FileOpCallbackData
    fun getFileInfo(path: String, algorithm: String): FileOpCallbackData
    fun getFileInfo(path: String, algorithm: String, callback: (FileOpCallbackData) -> Unit)
    fun statSync(filePath: String): FileOpCallbackData
    fun exists4(filePath: String, recursive: Boolean): FileOpCallbackData
    fun exists3(filePath: String, recursive: Boolean, callback: (FileOpCallbackData) -> Unit)
    fun readFd(position: Int, length: Int, filePath: String, encoding: String, callback: (FileOpCallbackData) -> Unit)
    fun append(filePath: String, data: ByteArray, callback: (FileOpCallbackData) -> Unit)
    fun removeFile(path: String, callback: (FileOpCallbackData) -> Unit)
    fun readCompressed(filePath: String, compression: String, callback: (FileOpCallbackData) -> Unit)
    fun readCompressedFile(filePath: String, compression: String, asArrayBuffer: Boolean): FileOpCallbackData
    fun readCompressedBytes(filePath: String, compression: String): FileOpCallbackData
}
