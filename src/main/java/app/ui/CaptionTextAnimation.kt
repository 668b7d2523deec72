/*
 * Reveals a caption block's text word by word: each word waits for its start time, then the view
 * shows the text up to the block's visible length; the full text is shown at the end.
 */
package app.ui

import android.widget.TextView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * Reveals the block's text word by word as the clock reaches each word's start time,
 * then shows the whole text.
 */
public suspend fun captionTextAnimation(
    firstWord: CaptionWord?,
    clock: CaptionClock,
    line: CaptionBlock,
    idx: Ref.IntRef,
    self: CaptionAnimationAdapter,
    allText: StringBuilder,
    view: TextView,
    allTextCopy: StringBuilder,
) {
    TraceSection.begin("CaptionAnimationAdapter@686b.captionTextAnimation\$1\$1")
    if (firstWord != null) {
        var word: CaptionWord = firstWord
        while (true) {
            // Re-reads the clock after every sleep, so a word proceeds only once now() has truly
            // reached its start.
            while (clock.now() < word.startTime) {
                delay(word.startTime - clock.now())
            }
            line.advance(clock.now())
            idx.element = line.visibleLength
            val cw = line.currentWord
            if (cw != null) {
                if (cw.text != " ") {
                    val visLen = idx.element
                    // Clamps the visible length to the copy; e.g. 12 on a 10-character copy shows
                    // 10, and a negative value also shows the full copy.
                    val endIdx = if (0 <= visLen && visLen <= allTextCopy.length) visLen else allTextCopy.length
                    view.text = allTextCopy.subSequence(0, endIdx)
                }
            }
            self.reportWord(word)
            word = line.nextWord ?: break
        }
    }
    view.text = allText.subSequence(0, allText.length)
    self.reportLineWords(line)
    TraceSection.end("CaptionAnimationAdapter@686b.captionTextAnimation\$1\$1")
}
