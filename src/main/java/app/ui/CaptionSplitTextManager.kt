/*
 * Keeps the current caption as a list of blocks and rebuilds it for each new caption line. The
 * rebuild removes segments that share the new line's timestamp. Blocks that lose some segments are
 * copied and marked dirty, and blocks that lose all of them are dropped. The list is trimmed when
 * it grows too long, and the new line is laid out after the last remaining block. layout starts
 * the timing loop once on Main, stores the list in lines, and posts a snapshot to Main for
 * publishing and render notification. clearCaptionTextLines empties lines on Default under the
 * inherited job mutex.
 */
package app.ui

import android.text.TextPaint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * 字幕拆行管理器：按时间戳替换字幕片段，并把片段排成多行展示。
 *
 * 行数超过 `maxBlockCount` 时，只保留最近的 `maxLineCount` 行。
 */
internal class CaptionSplitTextManager(
    override val clock: CaptionClock,
    paint: TextPaint,
    override val maxWidth: Float,
    override val onLineUpdate: (CaptionLine) -> Unit,
    override val onFinish: () -> Unit,
    override val lifecycleOwner: LifecycleOwner,
) : CaptionTextManager(
    clock = clock,
    paint = paint,
    maxBlockCount = 30,
    lineWidth = maxWidth,
    onLineUpdate = onLineUpdate,
    onFinish = onFinish,
    lifecycleOwner = lifecycleOwner,
) {

    /**
     * Replaced as a whole by layout with the list built in enqueue; clearCaptionTextLines empties
     * it in place under the mutex.
     */
    private var lines = mutableListOf<CaptionBlock>()

    private val maxLineCount = 10

    override fun clearCaptionTextLines() {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            // When the inherited job is null nothing is cleared; otherwise it serves as the lock
            // around the clear.
            val mutex = job ?: return@launch
            mutex.withLock {
                lines.clear()
            }
        }
    }

    override fun bindTextListener(listener: CaptionTextListener) {
        textListener = listener
    }

    /**
     * Untouched blocks are reused as the same instance, while changed blocks are copied, so the
     * blocks already held in lines keep their old segments.
     */
    override suspend fun enqueue(line: CaptionLine) {
        // 先剔除各行中与新字幕同一时间戳的片段，再用新字幕重新排版。
        val batch = lines.mapNotNull { block ->
            val filtered = block.segments.filter { it.timestamp != line.timestamp }
            // A block whose segments all carry the new timestamp becomes null here and drops out
            // of the batch.
            if (filtered.isNotEmpty()) {
                if (filtered.size == block.segments.size) block
                else {
                    // 优先从池中取对象，取不到时新建，再复制一份当前行
                    val updated = ((block.pool?.acquire() as CaptionBlock?) ?: CaptionBlock(block.pool)).apply {
                        text = block.text
                        startTime = block.startTime
                        endTime = block.endTime
                        width = block.width
                        translation = block.translation
                        lineIndex = block.lineIndex
                        finished = block.finished
                        dirty = block.dirty
                        segments = CopyOnWriteArrayList(block.segments)
                    }
                    // Flags the copy as changed for layout, which resets dirty on every block
                    // afterwards.
                    updated.dirty = true
                    updated.segments = CopyOnWriteArrayList(filtered)
                    updated
                }
            } else null
        }.toMutableList()

        // 超过 maxBlockCount 行时，裁剪到最多 maxLineCount 行
        if (batch.size > maxBlockCount) {
            // With maxBlockCount 30, a batch of 31 blocks loses its first 21 entries and keeps 10;
            // at 30 or fewer nothing is removed.
            while (batch.size > maxLineCount) {
                batch.removeFirstCompat()
            }
        }
        // Layout continues from the last surviving block, or from none when the batch is empty.
        layout(line, batch.lastOrNull(), batch)

    }

    suspend fun layout(line: CaptionLine, block: CaptionBlock?, list: MutableList<CaptionBlock>) {
        // collecting is set before switching to Main, so later calls skip resuming the timing
        // loop.
        if (!collecting) {
            collecting = true
            withContext(Dispatchers.Main) {
                collectCaption()
            }
        }

        val layout = layoutLine(line, block, maxWidth, true)
        list.addAll(layout)
        var index = 0
        var last = list.size - 1
        list.forEachIndexed { index2, item ->
            if (item.dirty) {
                if (index > index2) index = index2
            }
            // Dirty is cleared on every block, so a copy marked in enqueue counts as changed for
            // one pass only.
            item.dirty = false
        }
        lines = list

        // The copy keeps a later clearCaptionTextLines, which empties this same list object, from
        // changing what the Main coroutine publishes.
        val list2 = list.toList()
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            collectLayout(list2, index, last, layout)
        }

    }

    /**
     * Publishes the whole snapshot with the index range first, then reports only the newly
     * laid-out blocks.
     */
    private suspend fun collectLayout(list: List<CaptionBlock>, firstDirtyIndex: Int, lastIndex: Int, layout: List<CaptionBlock>) {
        publishCaptionLines(firstDirtyIndex, list, lastIndex)
        notifyCaptionLineRenders(layout)
    }

    private suspend fun collectCaption() {
        resumeCaptionTimingLoop()
    }

}
