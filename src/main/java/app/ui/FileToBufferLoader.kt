/*
 * Processor step that turns a local File into a direct ByteBuffer holding the file's whole
 * contents. processResource reads asynchronously through AsynchronousFileChannel when the platform
 * is API 26 or newer, async reads are enabled in config and the request allows online; otherwise
 * it reads synchronously. Both paths wrap the buffer in a ResourceResult, and a failure is logged
 * and reported to the function as null.
 */
package app.ui

import android.os.Build

import androidx.annotation.RequiresApi

import java.io.File
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.channels.AsynchronousFileChannel
import java.nio.channels.FileChannel
import java.nio.file.Paths
import java.nio.file.StandardOpenOption

@ProcessorInfo(inputClass = File::class, outputClass = ByteBuffer::class)
class FileToBufferLoader : ResourceProcessor<File, ByteBuffer>(File::class.java, ByteBuffer::class.java) {

    override fun isCacheable(): Boolean = false

    /**
     * Runs asynchronously unless memory is under stress.
     */
    override fun isAsync(): Boolean = !StatusHolder4.isMemoryStressful()

    override fun getPriority() = if (ContainerForestConfig.lowPriorityEnabled) {
        3
    } else 100

    override fun processResource(
        gk: GeckoRequest,
        hd: EventLogger15,
        fl: ChainState2,
        db: LocalSource,
        dd: ResourceResult,
        function: (ResourceResult?) -> Unit
    ) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                    ContainerForestConfig.asyncReadEnabled &&
                    gk.allowOnline) {
                // Errors from the async read arrive through this callback, not through the catch
                // below.
                readFileAsync(db.value) { buffer, exception ->
                    if (exception != null) {
                        hd.logFailure(0, exception.message ?: "unknown error")
                        function(null)
                    } else {
                        function(ResourceResult(ResultBuffer(buffer), null))
                    }
                }
            } else {
                readFileToBuffer(db.value).let {
                    function(ResourceResult(ResultBuffer(it), null))
                }
            }
        } catch (e: Throwable) {
            hd.logFailure(0, e.message ?: "unknown error")
            function(null)
        }
    }

    override val name: String
        get() = "File2Buffer"

    companion object {

        @JvmStatic
        fun readFileToBuffer(file: File): ByteBuffer {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = FileChannel.open(Paths.get(file.absolutePath), StandardOpenOption.READ)
                val buffer = ByteBuffer.allocateDirect(channel.size().toInt())
                while (channel.read(buffer) != 0) {
                    // repeat reading
                }
                (buffer as Buffer).flip()
                try {
                    channel.close()
                } catch (ignore: Throwable) {
                }
                buffer
            } else {
                // Below API 26 the channel is taken from a CacheFileInputStream instead of opened
                // by path.
                val outputStream = CacheFileInputStream(file)
                val channel = outputStream.channel
                val buffer = ByteBuffer.allocateDirect(channel.size().toInt())
                while (channel.read(buffer) != 0) {
                    // repeat reading
                }
                try {
                    outputStream.close()
                } catch (ignore: Throwable) {
                }
                (buffer as Buffer).flip()
                try {
                    channel.close()
                } catch (ignore: Throwable) {
                }
                buffer
            }
        }

        @RequiresApi(Build.VERSION_CODES.O)
        @JvmStatic
        fun readFileAsync(file: File, callback: (ByteBuffer?, Throwable?) -> Unit) {
            try {
                val channel = AsynchronousFileChannel.open(Paths.get(file.absolutePath), StandardOpenOption.READ)
                val buffer = ByteBuffer.allocateDirect(channel.size().toInt())
                channel.read(buffer, 0L, buffer, FileReadHandler(channel, callback, buffer))
            } catch (t: Throwable) {
                callback(null, t)
            }
        }

        @JvmField
        val instance = FileToBufferLoader()
    }
}
