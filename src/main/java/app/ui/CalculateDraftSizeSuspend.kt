/*
 * Computes the draft's size and keeps it per creation id in sizeCache, then hands the new size to
 * notifyDraftSize through pub. It ends by clearing isCalculating under lock.
 */
package app.ui

import com.ss.android.ugc.aweme.publish.service.InternalDraftSizeCalculatorImpl
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

internal suspend fun InternalDraftSizeCalculatorImpl.calculateDraftSizeSuspend(model: VideoPublishEditModel) {
    runCatching {
        ToolsLog.log(DraftLog, "$tag calculateDraftSize, start calculate")
        val size = calculateSize(model)
        val creationId = model.creativeInfo.creationId
        ToolsLog.log(DraftLog, "$tag calculateDraftSize, calculate result: $size")
        val last = sizeCache[creationId]
        // With a positive cached size such as 100, a new size of 105 gives 0.05 and is ignored,
        // while 115 gives 0.15 and is stored. Any smaller size is ignored too.
        if (last != null && last > 0L) {
            val gap = size - last
            // only replace the cached size when it grew by more than 10%
            if (gap.toDouble() / last > 0.1) {
                sizeCache[creationId] = size
            } else {
                ToolsLog.log(DraftLog, "$tag calculateDraftSize, ignore, gap: $gap, last: $last")
            }
        } else {
            sizeCache[creationId] = size
        }
        pub(0L) {
            notifyDraftSize(model, size)
        }
    }.exceptionOrNull()
    // This runs even when the calculation threw, because runCatching swallows the exception, so
    // the flag is always reset.
    synchronized(lock) {
        isCalculating = false
    }
}
