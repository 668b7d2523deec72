/*
 * Fades in appended text segment by segment, keeping its per-segment alphas, timestamps and spans
 * in a MarkdownSpanStateCopy. updateText adds a segment at 0 for the first text, or at the old
 * length when the text grows, attaches one span per segment and posts the frame loop. On each
 * frame doFrame derives alphas from elapsed time and calls applyAlphas, which updates the spans
 * and invalidates every view it has seen. State, frameScheduled and views persist until reset.
 */
package app.ui

import android.text.Spannable
import android.view.Choreographer
import android.widget.TextView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.markdown.ui.span.ForegroundAlphaSpanV2

class AlphaTextHighlighterAlt : TextChangeListener3 {
    var state: MarkdownSpanStateCopy? = null
    /**
     * Set whenever frameCallback is posted, so updateText never posts a duplicate and
     * stopFrameCallback removes only a pending callback.
     */
    var frameScheduled = false
    val fadeDurationNanos = 500_000_000L
    val views = mutableSetOf<TextView>()

    val choreographer by lazy {
        Choreographer.getInstance()
    }

    val frameCallback: Choreographer.FrameCallback =
        object : Choreographer.FrameCallback {
            override fun doFrame(frameTimeNanos: Long) {
                // Re-posts itself each frame while any segment alpha remains. Each alpha rises
                // from 0 to 255 over fadeDurationNanos from its segment's timestamp; a segment at
                // 255 leaves the maps, and an empty alpha map ends the loop.
                frameScheduled = false
                // Example: 100_000_000 ns elapsed gives 100_000_000 * 255 / 500_000_000 = 51. A
                // frame time before the segment's timestamp yields a negative value, which the
                // clamp lifts to 0.
                state?.let { s ->
                    s.timestamps.forEach { (start, time) ->
                        s.alphas[start] = ((frameTimeNanos - time) * 255 / fadeDurationNanos).coerceIn(0L, 255L).toInt()
                    }
                }
                applyAlphas()
                val st = state
                // filterValues returns a separate map, so these removals do not affect the keys
                // being iterated.
                st?.alphas?.filterValues { it >= 255 }?.keys?.forEach {
                    st.alphas.remove(it)
                    st.timestamps.remove(it)
                }
                if (st != null && st.alphas.isNotEmpty()) {
                    frameScheduled = true
                    choreographer.postFrameCallback(this)
                }
            }
        }

    override fun updateText(
        tv: FoldTextView,
        text: CharSequence,
    ) {
        // With no state yet, the text seeds a new state and oldText is null, making the whole text
        // segment 0.
        var st = state
        val oldText = st?.text
        if (st == null) {
            st = MarkdownSpanStateCopy(text).also { state = it }
        }
        if (st == null) return

        val now = System.nanoTime()
        if (oldText == null) {
            st.alphas[0] = 0
            st.timestamps[0] = now
        } else if (text.length > oldText.length) {
            val start = oldText.length
            st.alphas[start] = 0
            st.timestamps[start] = now
        }

        st.text = text

        // Once all segments have finished and been removed, a non-growing update stops here
        // without touching spans or frames.
        if (st.alphas.isEmpty()) return

        if (text is Spannable) {
            // Sorted keys let each segment end where the next begins. Keys 0 and 10 on 25
            // characters give ranges 0 to 10 and 10 to 25.
            val keys = st.alphas.keys.toList().sorted()
            if (keys.isNotEmpty()) {
                // One alpha span per appended segment, from its start to the next segment's start.
                keys.forEachIndexed { index, start ->
                    if (start in 0 until text.length) {
                        val end =
                            (
                                if (index + 1 < keys.size) {
                                    (ListProtector.get(keys, index + 1) as Number).toInt()
                                } else {
                                    text.length
                                }
                            ).coerceAtMost(text.length)
                        if (end > start) {
                            val span =
                                st.spans.getOrPut(start) {
                                    ForegroundAlphaSpanV2(st.alphas[start] ?: 0)
                                }
                            // Calling setSpan on an attached span relocates it, so it is skipped
                            // when the span already covers exactly this range.
                            val cs = text.getSpanStart(span) == start && text.getSpanEnd(span) == end
                            if (!cs) {
                                try {
                                    text.setSpan(
                                        span,
                                        start,
                                        end,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                                    )
                                } catch (_: Throwable) {
                                }
                            }
                        }
                    }
                }
            }
        }

        views.add(tv)
        applyAlphas()

        val st2 = state
        if (st2 != null && st2.alphas.isNotEmpty() && !frameScheduled) {
            frameScheduled = true
            choreographer.postFrameCallback(frameCallback)
        }
    }

    fun applyAlphas() {
        val st = state ?: return
        val alphaSnapshot = st.alphas
        val text = st.text
        if (text is Spannable) {
            val keys = alphaSnapshot.keys.toList().sorted()
            keys.forEachIndexed { index, start ->
                if (text.length > start) {
                    val end =
                        if (index + 1 < keys.size) {
                            (ListProtector.get(keys, index + 1) as Number).toInt().coerceAtMost(text.length)
                        } else {
                            text.length
                        }
                    val alpha = alphaSnapshot[start] ?: return@forEachIndexed
                    st.spans[start]?.setAlpha(alpha)
                    // Every ForegroundSpanMarker overlapping the segment receives the segment's
                    // alpha as well.
                    text.getSpans(start, end, ForegroundSpanMarker::class.java).forEach { it.alpha = alpha }
                }
            }
            views.forEach { it.invalidate() }
        }
    }

    fun stopFrameCallback() {
        if (!frameScheduled) return
        frameScheduled = false
        choreographer.removeFrameCallback(frameCallback)
    }

    /**
     * Clearing state makes the next updateText start over with a fresh segment at 0.
     */
    override fun reset() {
        stopFrameCallback()
        state = null
        views.clear()
    }
}
