/*
 * Times incoming caption lines and turns them into on-screen blocks. enqueue sorts a line into a
 * timing case by comparing it with the clock and the end of the last pending block, then moves its
 * start and duration so it follows that block. drainPending lays the line out with layoutLine,
 * waits for each new block's start, adds it to the shown list and runs main-thread jobs to insert,
 * trim, show and update. pending and listeners are the shared state, and bindHost gives listeners
 * to the host.
 */
package app.ui

import android.text.TextPaint
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.text.BreakIterator
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Manages caption text display: layout, pending queue, display timing.
 */
open class CaptionTextManager(
    open val clock: CaptionClock,
    private val paint: TextPaint,
    private val maxLines: Int,
    open val lineWidth: Float,
    open val onSegment: ((CaptionLine) -> Unit)?,
    open val onFinish: () -> Unit,
    open val owner: LifecycleOwner,
) {
    /**
     * Cap on a retimed line's duration, in clock units; a later original end can still lengthen
     * the line past it.
     */
    private val maxDelay = 1_000L
    /**
     * Oldest pending entries dropped per overflow; e.g. maxLines 10 gives min(15, 8) = 8, and
     * maxLines 30 gives 15.
     */
    private val removeCount = minOf(15, maxLines - 2)
    /**
     * Blocks in timing order; the end of the last one is the point new lines are pushed after.
     */
    private val pending = mutableListOf<CaptionBlock>()
    /**
     * Blocks handed to display; a copy-on-write list, so the host that gets it in bindHost can
     * iterate it while this class appends.
     */
    private val listeners = CopyOnWriteArrayList<CaptionBlock>()
    /**
     * Set on the first drain, so the insert job is launched only once.
     */
    private var collecting = false
    private var job: Mutex2? = null
    @Volatile
    private var host: CaptionHost? = null

    /**
     * Lazy, so the line source is built on the first layout.
     */
    private val splitterHolder = lazy { CaptionLineSource() }

    open fun bindHost(h: CaptionHost) {
        host = h
        h.onLinesRemoved(listeners)
    }

    /** Launches the line-clearing job in the owner's lifecycle scope. */
    open fun clearLines() {
        owner.lifecycleScope.launch(Dispatchers2.mainDispatcher) {
            ClearCaptionTextLines(this@CaptionTextManager)
        }
    }

    fun currentTime(): Long = clock.now()

    /** Classify and enqueue a new caption line with time correction. */
    open suspend fun enqueue(line: CaptionLine) {
        var now = currentTime()
        val lastBlock = if (pending.isEmpty()) null else pending.last()
        // With nothing pending, lastEnd is 0, so the cases then depend only on the clock.
        val lastEnd = if (lastBlock != null) lastBlock.startTime + lastBlock.duration else 0L
        val end = line.startTime + line.duration

        val state = when {
            end < lastEnd -> TaskState3.DELAY
            end < now -> TaskState3.OVERDUE
            line.startTime > now -> TaskState3.NOT_START
            line.startTime <= lastEnd -> TaskState3.UNDER_WAY_OTHER_RUNNING
            else -> TaskState3.UNDER_WAY_ARRIVE_LATE
        }

        when (state) {
            TaskState3.NOT_START -> {
                if (lastBlock != null) {
                    val oldEnd = line.startTime + line.duration
                    val gap = lastBlock.startTime + lastBlock.duration
                    val newStart = if (gap >= line.startTime) gap else line.startTime
                    line.startTime = newStart
                    val maxDur = maxDelay
                    line.duration = if (maxDur > line.duration) line.duration else maxDur
                    if (line.duration < oldEnd - line.startTime) {
                        line.duration = oldEnd - line.startTime
                    }
                }
            }
            TaskState3.DISCARD -> {
                onSegment?.invoke(line)
                return
            }
            // The line ends before the last block does; it starts at the later of now and that
            // block's end, and its duration is kept but never negative.
            TaskState3.DELAY -> {
                if (lastBlock != null) {
                    val gap = lastBlock.startTime + lastBlock.duration
                    if (now < gap) now = gap
                }
                line.startTime = now
                val dur = line.duration
                line.duration = if (0L < dur) dur else 0L
            }
            // Starts at the later of now and the last block's end, with the duration capped at
            // maxDelay unless the original end lies further out.
            TaskState3.OVERDUE -> {
                val oldStart = line.startTime
                if (lastBlock != null) {
                    val gap = lastBlock.startTime + lastBlock.duration
                    if (now < gap) now = gap
                }
                line.startTime = now
                val oldEnd = oldStart + line.duration
                val maxDur = maxDelay
                line.duration = if (maxDur > line.duration) line.duration else maxDur
                if (line.duration < oldEnd - now) {
                    line.duration = oldEnd - now
                }
            }
            TaskState3.UNDER_WAY_ARRIVE_LATE -> {
                val origEnd = line.startTime + line.duration
                line.duration = if (maxDelay < line.duration) maxDelay else line.duration
                if (line.duration < origEnd - now) {
                    line.duration = origEnd - now
                }
                line.startTime = now
            }
            // Like a late arrival, but it starts no earlier than the end of the last pending
            // block.
            TaskState3.UNDER_WAY_OTHER_RUNNING -> {
                var startFrom = now
                if (lastBlock != null) {
                    val gap = lastBlock.startTime + lastBlock.duration
                    if (startFrom < gap) startFrom = gap
                }
                val origEnd = line.startTime + line.duration
                line.duration = if (maxDelay < line.duration) maxDelay else line.duration
                if (line.duration < origEnd - startFrom) {
                    line.duration = origEnd - startFrom
                }
                line.startTime = startFrom
            }
        }
        drainPending(line, lastBlock)
    }

    /** Layout and drain enqueued lines onto the display. */
    private suspend fun drainPending(line: CaptionLine, last: CaptionBlock?) {
        if (!collecting) {
            collecting = true
            withContext(Dispatchers.Main) {
                CaptionInsertJob(this@CaptionTextManager)
            }
        }

        // Passing the last pending block lets the first words fill its leftover width.
        val blocks = layoutLine(line, last, lineWidth, false)

        // A dirty last shown block is cleared and trimmed on the main thread before new blocks are
        // added.
        if (last != null && listeners.isNotEmpty() && listeners.last().dirty) {
            listeners.last().dirty = false
            withContext(Dispatchers.Main) {
                CaptionTrimJob(this@CaptionTextManager)
            }
        }

        if (blocks.isNotEmpty()) {
            // Added to pending before the waits, so later enqueue calls time against these blocks.
            pending.addAll(blocks)
            for (block in blocks) {
                block.dirty = false
                // Wait until the clock reaches the block's start; a zero clock means no waiting.
                var now = currentTime()
                // A clock reading of 0 skips the wait; otherwise it loops until the block's start
                // is reached.
                while (now != 0L && block.startTime > now) {
                    delay(block.startTime - now)
                    now = currentTime()
                }
                listeners.add(block)
                withContext(Dispatchers.Main) {
                    CaptionShowJob(this@CaptionTextManager)
                }
            }
        }

        // Only when more blocks are shown than maxLines does the update job run and the front of
        // pending get cut by up to removeCount.
        if (listeners.size <= maxLines) return
        withContext(Dispatchers.Main) {
            CaptionUpdateJob(this@CaptionTextManager)
        }

        repeat(removeCount) {
            if (pending.size > 0) ListProtector.remove(pending, 0)
        }
    }

    /** Break a line's words into a sequence of blocks that fit within availableWidth. */
    fun layoutLine(
        line: CaptionLine,
        lastBlock: CaptionBlock?,
        availableWidth: Float,
        reportSegment: Boolean,
    ): List<CaptionBlock> {
        var current = lastBlock
        val splitter = splitterHolder.value
        val text = line.text
        var startTime = line.startTime
        val totalDuration = line.duration

        // Word boundaries split out spaces and punctuation as entries of their own, each timed and
        // measured like a word.
        val iterator = BreakIterator.getWordInstance()
        iterator.setText(text)
        var start = iterator.first()
        val words = mutableListOf<CaptionWord>()
        var end = iterator.next()
        while (start != -1 && end != -1) {
            val wordText = text.subSequence(start, end).toString()
            val widthArr = floatArrayOf(0f)
            // breakText writes the measured width of the part that fits in availableWidth into
            // widthArr[0].
            paint.breakText(wordText, true, availableWidth, widthArr)
            val wordWidth = widthArr[0]
            words.add(CaptionWord(wordText, end, start, wordWidth))
            start = end
            end = iterator.next()
        }

        if (words.isNotEmpty()) {
            // Integer division splits the duration evenly; e.g. 1000 over 3 words gives 333 each
            // at offsets 0, 333 and 666, and the leftover 1 goes to no word.
            val perWord = totalDuration / words.size
            for (w in words) {
                w.startTime = startTime
                w.duration = perWord
                startTime += perWord
            }
        }

        line.text = ""
        for (w in words) line.addWord(w)
        for (w in line.words) w.segment = line

        val allWords = line.words.toMutableList()
        val blocks = mutableListOf<CaptionBlock>()

        // Each pass fills one block: the width starts from that block's existing segments, and
        // words are taken until the next one would pass availableWidth.
        while (allWords.isNotEmpty()) {
            var acc = 0f
            if (current != null) {
                for (seg in current.segments) acc += seg.width
            }
            var segLine: CaptionLine? = null
            while (allWords.isNotEmpty()) {
                acc += allWords[0].weight
                // A last block that is already full takes no words; current is then reset, so the
                // next pass opens a new block.
                if (acc > availableWidth) break
                if (segLine == null) {
                    segLine = CaptionLine(
                        allWords[0].startTime,
                        allWords[0].segment?.baseStart ?: 0L,
                        allWords[0].segment?.baseEnd ?: 0L,
                        line.isLast, line.lineLimit, line.spanLimit, line.spanGap,
                    )
                    segLine.previousSegment = line.previousSegment
                    segLine.addWord(allWords[0])
                    if (current == null) {
                        // Uses a block from the line source when one is given, otherwise creates
                        // one tied to it.
                        current = splitter.lineSource?.acquire() ?: CaptionBlock(splitter.lineSource)
                    }
                } else {
                    segLine.addWord(allWords[0])
                }
                allWords.removeAt(0)
            }
            if (segLine != null) {
                segLine.distributeWordTimes()
                current?.addSegment(segLine, reportSegment)
            }
            if (current != null) {
                // The passed-in last block is already pending, so it is filled but not returned
                // again.
                if (lastBlock == null || current !== lastBlock) {
                    blocks.add(current)
                }
                current = null
            }
        }
        return blocks
    }
}
