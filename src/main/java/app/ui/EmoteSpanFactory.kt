/*
 * Turns message text plus indexed emotes into a SpannableStringBuilder. It inserts emote spans at
 * grapheme boundaries, then adds a leading direction mark, an optional click span over the whole
 * text and emoji layout. The spans come from emoteCache.buildSpans. When a callback is supplied
 * and some emote has no loaded resource yet, the request is also queued on a static EmoteCache
 * list so it can be rebuilt later.
 */
package app.ui

import android.content.res.Resources
import android.text.SpannableStringBuilder
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.bytedance.android.live.base.model.emoji.EmoteWithIndex
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.lang.ref.WeakReference
import java.text.BreakIterator
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.jvm.internal.AwS445S0200000_17

class EmoteSpanFactory(val emoteCache: EmoteSpanCache) : GenericPairBase<String, EmoteModel>() {
    fun buildEmoteText(
        emotes: List<EmoteWithIndex>?,
        messageType: MessageType,
        text: String,
        resources: Resources,
        emoteListener: (EmoteModel) -> Unit,
        textListener: (() -> Unit)?,
        textCallback: ((SpannableStringBuilder) -> Unit)?,
        useNextQueue: Boolean,
        lifecycleOwner: LifecycleOwner,
        emoteMap: HashMap<String, EmoteModel>,
        defaultTextLayoutAdjust: Boolean,
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(text)
        if (!emotes.isNullOrEmpty()) {
            // Queue the request again when any emote has no loaded drawable yet
            if (textCallback != null && emotes.any { emoteWithIndex ->
                    val emoteId = emoteWithIndex.emoteModel?.emoteId
                    !(emoteMap.containsKey(emoteId) && emoteMap[emoteId]?.emoteResource != null)
                }) {
                // useNextQueue picks which of the two shared lists receives the holder. The
                // callbacks and listeners are held through weak references, so a queued request
                // does not keep them reachable.
                val callbacks = if (useNextQueue) {
                    EmoteCache.nextStringCallbacks
                } else {
                    EmoteCache.pendingStringCallbacks
                }
                callbacks.add(
                    EmoteTextHolder(
                        WeakReference(textCallback), messageType,
                        emotes, lifecycleOwner, text, resources, WeakReference(emoteListener),
                        WeakReference(textListener)
                    )
                )
            }
            // Emotes without a model are dropped before sorting, so both the span order and the
            // position order follow ascending index.
            val withModel = ArrayList<EmoteWithIndex>()
            for (next in emotes) {
                if (next.emoteModel != null) {
                    withModel.add(next)
                }
            }
            val sortedWith = ListUtils.sortedWith(compareBy<EmoteWithIndex> { it.index }, withModel)
            val spanCache = emoteCache
            val models = ArrayList<EmoteModel>()
            for (next in sortedWith) {
                val emoteModel = next.emoteModel
                if (emoteModel != null) {
                    models.add(emoteModel)
                }
            }

            val buildSpans = spanCache.buildSpans(models, messageType, emoteListener, lifecycleOwner, null, emoteMap)
            var offset = 0
            var inserted = 0
            var lastIndex = 0
            val positions = LinkedHashMap<EmoteWithIndex, Int>()
            val characterInstance: BreakIterator = BreakIterator.getCharacterInstance()
            characterInstance.setText(text)
            // Walk grapheme boundaries so emotes land between whole characters,
            // shifting each position by the emotes already inserted before it
            for (next in sortedWith) {
                // Indices count each earlier emote as one slot, which is why offset is subtracted.
                // For text "abcde" with emotes at 3 and 5: next(3) gives 3, stored as 3; then step
                // is 2, next(1) gives 4, stored as 4+1=5. Adjacent indices 3 and 4 give next(0),
                // the same boundary, stored one higher.
                val step = next.index - lastIndex
                lastIndex = next.index
                val boundary: Int = characterInstance.next(step - offset)
                // DONE (-1) means the index runs past the end of the text, so this emote and every
                // later one get no position.
                if (boundary == -1) {
                    break
                }
                positions[next] = Integer.valueOf(boundary + inserted)
                inserted++
                offset = 1
            }
            var spanIndex = 0
            for (entry in positions.entries) {
                val position = entry.value
                // spanIndex advances only when a span is actually inserted, so spans are taken in
                // order for the positions that fit.
                if (position >= 0 && position <= spannableStringBuilder.length) {
                    spannableStringBuilder.insert(position, ListProtector.get(buildSpans, spanIndex++))
                }
            }
        }
        // The mark is added after the emote inserts, so the positions computed above refer to the
        // text without it.
        if (spannableStringBuilder.length > 0) {
            // Leading direction mark: RLM for right-to-left, LRM otherwise
            val directionMark = SpannableStringBuilder()
            directionMark.append(if (EmoteCache.isRtl) 8207.toChar() else 8206.toChar())
            spannableStringBuilder.insert(0, directionMark)
        }
        if (textListener != null) {
            val clickSpan = TextClickSpan(textListener)
            val length = spannableStringBuilder.length
            try {
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. Any failure here is swallowed, and the text
                // is returned without the click span.
                spannableStringBuilder.setSpan(clickSpan, 0, length, 33)
            } catch (unused: Throwable) {
            }
        }
        EmojiTextHelper.applyEmojiLayout(
            spannableStringBuilder, resources, lifecycleOwner,
            AwS445S0200000_17(textCallback, spannableStringBuilder, 1)
        )
        // When defaultTextLayoutAdjust is set, the callback also receives the finished builder
        // synchronously, before it is returned.
        if (defaultTextLayoutAdjust && textCallback != null) {
            textCallback.invoke(spannableStringBuilder)
        }
        return spannableStringBuilder
    }
}
