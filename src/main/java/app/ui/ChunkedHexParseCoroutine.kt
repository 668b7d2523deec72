/*
 * Parses a stream of hexadecimal size lines, each followed by that many bytes of data and a line
 * break, and emits each chunk as a ChunkEvent. A chunk is held until the next size line is read.
 * That way its event can say whether it is the last one (the next size is zero) and carry its
 * size-line read time, its data read time and their difference.
 */
package app.ui

import java.io.IOException
import kotlin.time.Duration
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

internal suspend fun ChunkedHexStreamParser.parseChunks(FlowCollector: FlowCollector<ChunkEvent>) {
    TraceLogger.begin("ChunkedHexStreamParser@db56.parse$1")
    // 读取块大小那一行所用的时间
    var lineTimeMark: Duration = Duration.ZERO
    // 读取块数据所用的时间
    var chunkTimeMark: Duration = Duration.ZERO
    var pendingChunk: ByteArray? = null
    while (true) {
        // 当前时刻的时间戳
        val startTime = SystemTimeSource.now()
        // 读取下一行(块大小的十六进制文本)
        val line = readLine() ?: break
        val currentChunk = startTime.elapsedNow()
        val trimmedLine = line.trim()
        if (trimmedLine.isNotEmpty()) {
            val chunkLength = try {
                // For example, "1a" parses to 26, and any parse failure is rethrown as an
                // IOException.
                trimmedLine.toLong(16)
            } catch (e: Exception) {
                throw IOException("Invalid chunk size: $trimmedLine", e)
            }
            if (pendingChunk != null) {
                val isLast = chunkLength == 0L
                FlowCollector.emit(
                    ChunkEvent(
                        pendingChunk, isLast,
                        pendingChunk.size,
                        lineTimeMark,
                        chunkTimeMark,
                        lineTimeMark - chunkTimeMark
                    )
                )
            }
            // 大小为 0 的块表示结束
            if (chunkLength == 0L) {
                break
            }
            val readLineStart = SystemTimeSource.now()
            pendingChunk = readHexData(chunkLength)
            chunkTimeMark = readLineStart.elapsedNow()
            // 跳过块数据后的换行
            readLine()
            // This is set only after the data read, so it still belongs to the pending chunk when
            // that chunk is emitted.
            lineTimeMark = currentChunk
            // 让出执行权
            yield()
        }
    }
    TraceLogger.end("ChunkedHexStreamParser@db56.parse$1")
}
