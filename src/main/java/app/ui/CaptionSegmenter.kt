package app.ui

import kotlin.math.abs

/**
 * Splits a caption sticker's words into timed text segments.
 *
 * Four-step pipeline:
 * 1. Build one segment per word with timestamps relative to the first word.
 * 2. Align the segments with the sticker text via [SubtitleAligner].
 * 3. For non-animated stickers with text content, split by line breaks via [TextLineBreaker].
 * 4. Shift the segment timings onto the clip via [adjustSegments].
 */
class CaptionSegmenter(
    val sticker: CaptionSource,
    val trimLeading: Boolean,
) : TextStickerLogger(sticker) {

    /**
     * clipEndMs is the timestamp minus the span from the first word's start to the last word's
     * end. For example, words from 1000 to 4000 give a 3000 ms span, so a 5000 ms timestamp gives
     * a clipEndMs of 2000. With no words the span is 0.
     */
    fun computeMotionRange(): MotionRange {
        val motionRange = MotionRange(0)
        val wordStart = sticker.words.firstOrNull()?.startTime ?: 0L
        val duration = (sticker.words.lastOrNull()?.endTime ?: 0L) - wordStart

        motionRange.clipStartMs = sticker.clipStart.toMillis()
        motionRange.clipEndMs = sticker.timestamp.toMillis() - duration.toInt()
        return motionRange
    }

    fun segment(): List<TextSegment> {
        try {
            val words = sticker.words
            // A null displayText returns an empty list before anything is logged or computed.
            val text = sticker.displayText ?: return emptyList()

            logSticker { "segment algorithm start" }

            val motionRange = computeMotionRange()

            val firstWordStart = words.firstOrNull()?.startTime ?: 0L

            // Step 1: build raw word-to-segment mapping using relative timestamps
            val rawSegments = ArrayList<TextSegment>()
            for (word in words) {
                val segment = TextSegment()
                segment.text = word.text
                // Times are relative to the first word, so the first segment always starts at 0.
                // For example, a first word at 1200–1500 becomes 0–300.
                segment.startMs = (word.startTime - firstWordStart).toInt()
                segment.endMs = (word.endTime - firstWordStart).toInt()
                rawSegments.add(segment)
            }
            logSticker { "initial word segmentation: $rawSegments" }

            // Step 2: align raw words with the sticker text
            val aligner = SubtitleAligner(rawSegments, text)
            val alignedSegments = ArrayList(aligner.align())
            logSticker { "compute SubtitleAligner alignment: $alignedSegments" }

            var finalSegments: List<TextSegment> = alignedSegments

            // Step 3: split by line breaks
            val rawTextContent = sticker.textContent
            // Line-break splitting runs only for non-animated stickers whose textContent is
            // non-empty. Otherwise the aligned segments pass through unchanged.
            if (!sticker.isAnimated && TextCheck.isNotEmpty(rawTextContent)) {
                val splitSegments = TextLineBreaker(finalSegments).splitByNewlines(text, rawTextContent)
                logSticker { "text with line breaks: $text" }
                logSticker { "text content with missing line breaks: $rawTextContent" }
                logSticker { "segments after newline processing: $splitSegments" }
                finalSegments = splitSegments
            }

            // Step 4: shift segment timings onto the clip
            val adjustedSegments = ArrayList(
                adjustSegments(motionRange.clipStartMs, motionRange.clipEndMs, finalSegments)
            )

            logSticker { "search sticker segments: $motionRange $adjustedSegments" }
            logSticker { "segment algorithm end" }

            return adjustedSegments
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            return emptyList()
        }
    }

    /**
     * Moves segment timings onto the clip.
     *
     * @param clipStartMs clip start in ms; a negative value delays every segment but the first
     * @param trimMs end adjustment in ms; a positive value extends the last segment, a negative one
     * cuts the segments when [trimLeading] is set
     */
    fun adjustSegments(clipStartMs: Int, trimMs: Int, segments: List<TextSegment>): List<TextSegment> {
        val result = mutableListOf<TextSegment>()
        // The threshold is the last segment's end plus the negative trimMs. Segments ending at or
        // before it are kept. A segment that straddles it is cut to end there, in place. Later
        // segments are dropped. For example, last end 3000 and trimMs -500 give 2500, so 2200–2800
        // becomes 2200–2500.
        if (trimLeading && trimMs < 0) {
            val trimThresholdMs = segments.lastOrNull()?.let { it.endMs + trimMs } ?: 0
            segments.forEachIndexed { _, segment ->
                if (segment.endMs <= trimThresholdMs) {
                    result.add(segment)
                } else if (segment.startMs <= trimThresholdMs) {
                    segment.endMs = trimThresholdMs
                    result.add(segment)
                }
            }
        } else {
            result.addAll(segments)
            // Without trimLeading, a negative trimMs changes nothing.
            if (trimMs >= 0) {
                result.lastOrNull()?.let { it.endMs += trimMs }
            }
        }

        // The first segment keeps its start and only its end grows. For example, clipStartMs -200
        // turns 0–300 into 0–500 and 300–600 into 500–800.
        if (clipStartMs < 0) {
            val offset = abs(clipStartMs)
            result.forEachIndexed { index, segment ->
                if (index == 0) {
                    segment.endMs += offset
                } else {
                    segment.startMs += offset
                    segment.endMs += offset
                }
            }
        } else {
            // Times shift earlier by clipStartMs and clamp at 0. For example, 400 turns 0–300 into
            // 0–0 and 300–900 into 0–500.
            result.forEachIndexed { _, segment ->
                if (segment.startMs <= clipStartMs) {
                    segment.startMs = 0
                } else {
                    segment.startMs -= clipStartMs
                }
                if (segment.endMs <= clipStartMs) {
                    segment.endMs = 0
                } else {
                    segment.endMs -= clipStartMs
                }
            }
        }

        return result
    }
}
