/*
 * Gives a hex fingerprint of a file: files up to 3 MiB go whole to FileDigest.hashFile, while
 * larger ones feed three 1 MiB samples into one SHA-256 digest. readChunks starts at the current
 * file position, so each call follows a seek.
 */
package app.ui

import java.io.RandomAccessFile
import java.security.MessageDigest

object FileHasher {
    // 计算文件哈希值，小文件直接计算，大文件对开头、中间、结尾各取1MB抽样计算SHA-256
    fun computeFileHash(d: LocalFile): String {
        return if (d.length() <= 3 * 1024* 1024){
            FileDigest.hashFile(d)
        }else{
            RandomAccessFile(d,"r").use { randomAccessFile ->
                val digest = MessageDigest.getInstance("SHA-256")


                ////开头部分
                randomAccessFile.seek(0)
                readChunks(randomAccessFile) { buffer, offset, length ->
                    digest.update(buffer, offset, length)
                }

                ////中间部分
                randomAccessFile.seek((d.length()-1024*1024)/2)
                // The seek above centres this sample: a 10 MiB file starts it at 4.5 MiB. Because
                // this branch only runs for files over 3 MiB, the start, middle and end samples
                // never overlap.
                readChunks(randomAccessFile) { buffer, offset, length ->
                    digest.update(buffer, offset, length)
                }

                ////结尾部分
                randomAccessFile.seek(d.length()-1024*1024)
                readChunks(randomAccessFile) { buffer, offset, length ->
                    digest.update(buffer, offset, length)
                }
                ////返回哈希值
                return FileNameUtils.toHexString(digest.digest())
            }
        }
    }

    // 从当前位置按1KB分块读取文件，最多读取1MB
    fun readChunks(file: RandomAccessFile, callback: ThreeArgCallback) {
        val bufferSize = 1024
        val skipSized = 1024*1024
        var totalRead = 0
        val buffer = ByteArray(bufferSize)
        while (true){
            // Each request is capped at what remains of 1 MiB, so exactly 1,048,576 bytes are
            // hashed unless the file ends first.
            val bytesRead = file.read(buffer, 0, minOf(skipSized - totalRead, bufferSize))
            if(bytesRead <= 0)break //没有数据可读，退出循环
            callback.invoke(buffer, 0, bytesRead)

            totalRead += bytesRead
            if (totalRead >= skipSized)break
        }
    }
}
