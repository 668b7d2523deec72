/*
 * Captures bitmaps for a list of priority frames from the video file at `path` and `size`. A
 * FrameCollector feeds them into one shared list, which is handed back once capture returns.
 */
package app.ui

import android.graphics.Bitmap
import android.util.Size
import java.util.Collections

// 精确文件帧提取
class AccurateFileFrameExtraction(
    private val size: Size,
    private val path: String,
    private val sourceKey: String,
    private val priorityFrames: List<PriorityFrame>
) {
    suspend fun extract(): List<Bitmap> {
        TraceLogger.begin("VideoFileFrameExtraction@f9e7.extractAccurateFileFrame\$2")
        
        // The list is synchronized because the collector appends each bitmap as capture produces
        // it, possibly off the calling thread.
        val resultList = Collections.synchronizedList(ArrayList<Bitmap>())
        val collector = FrameCollector(resultList)
        
        ToolsLog.info(LogTag2.editor, "VideoFileFrameExtraction",
            StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("extractAccurateFileFrame start: ").append(priorityFrames)))
            
        // Suspends until capture returns, so the list is read only afterwards, in the order the
        // collector received frames.
        BitmapCapturer.instance.captureFrames(path, "", priorityFrames, size,
                collector, sourceKey, true, null)
                
        ToolsLog.info(LogTag2.editor, "VideoFileFrameExtraction", "extractAccurateFileFrame finish")
        
        // The caller gets the result of copyToList, not the list the collector writes into.
        val copiedList = ListUtils10.copyToList(resultList)
        TraceLogger.end("VideoFileFrameExtraction@f9e7.extractAccurateFileFrame\$2")
        return copiedList
    }
}
