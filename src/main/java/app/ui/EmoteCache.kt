/*
 * Keeps the shared emote state for chat rendering: theme color, resources, layout flags, a
 * drawable cache keyed by MessageType6, and a map from emote id to EmoteModel. initialize fills
 * these from a Context and Room, resets SubEmoteManager, subscribes this object to data channels,
 * and seeds the map with the room's game guessing emotes. cacheEmotes merges new models into the
 * map, reruns the callbacks parked in the pending lists, then promotes the next lists to pending.
 * The build methods hand the shared map to a chain of loaders built once, where each layer wraps
 * the one declared before it.
 */
package app.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.bytedance.android.live.base.model.emoji.EmoteWithIndex
import com.bytedance.android.livesdk.dataChannel.EmoteBitmapListChannel
import com.bytedance.android.livesdk.dataChannel.GameGuessEmoteUpdateChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostUser
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

object EmoteCache {
    /**
     * Fallback used until initialize resolves the theme attribute from a Context.
     */
    private const val DEFAULT_COLOR = Color.GRAY

    @JvmField
    var themeColor = DEFAULT_COLOR

    @JvmField
    var resources: Resources? = null

    @JvmField
    var isRtl = false

    @JvmField
    var useCompactLayout = false

    @JvmField
    val drawableCache = HashMap<MessageType6, Drawable>()

    /**
     * Keyed by emoteId, so caching a model whose id is already present replaces the earlier one.
     * The same instance is passed to every builder, so they see later additions.
     */
    @JvmField
    val emoteModelMap = HashMap<String, EmoteModel>()

    @JvmField
    val emoteLoaderHolder = EmoteParameter(0)

    /**
     * Callbacks here are rerun by the next cacheEmotes call and then dropped.
     */
    @JvmField
    val pendingStringCallbacks = ArrayList<EmoteTextHolder<String>>()

    @JvmField
    val pendingMapCallbacks = ArrayList<EmoteLoadTask2<(Map<EmoteModel, Drawable>) -> Unit>>()

    @JvmField
    val pendingTextCallbacks = ArrayList<EmoteLoadTask2<(List<SpannableStringBuilder>) -> Unit>>()

    /**
     * Callbacks here wait one extra round: cacheEmotes moves them into the matching pending list,
     * so they only run on the call after that.
     */
    @JvmField
    val nextStringCallbacks = ArrayList<EmoteTextHolder<String>>()

    @JvmField
    val nextMapCallbacks = ArrayList<EmoteLoadTask2<(Map<EmoteModel, Drawable>) -> Unit>>()

    @JvmField
    val nextTextCallbacks = ArrayList<EmoteLoadTask2<(List<SpannableStringBuilder>) -> Unit>>()

    /**
     * Each loader below is constructed from the one declared just before it, so this order must be
     * kept.
     */
    @JvmField
    val emoteBitmapHelper =
        EmoteLoader2()

    @JvmField
    val emoteMapUpdater = EmoteDrawableLoader(emoteBitmapHelper)

    @JvmField
    val emoteTextUpdater = EmoteSpanBuilder(emoteMapUpdater)

    @JvmField
    val emoteBitmapUpdater = EmoteSpanFactory(emoteTextUpdater)

    /**
     * Must run before the build methods so themeColor, resources and the layout flags reflect the
     * current Context. The unsubscribe comes before every subscribe below, so a repeated call
     * cannot undo the registrations it makes.
     */
    fun initialize(context: Context, lifecycleOwner: LifecycleOwner?, isBlank: Boolean, room: Room?, isCompactLayout: Boolean) {
        isRtl = ResourceUtils4.isRtl()
        themeColor = ThemeUtils2.resolveThemeColor(R.attr.fn7, context)
        resources = context.resources
        useCompactLayout = isCompactLayout
        DataChannelGlobal.INSTANCE.unsubscribe(this)

        // Sub-emote load state is reset on each initialize, and fansClubOnly simply mirrors the
        // compact layout flag.
        SubEmoteManager.loadStates.clear()
        SubEmoteManager.fansClubOnly = useCompactLayout

        // A blank session subscribes forever with no lifecycle; otherwise the subscription is tied
        // to lifecycleOwner. Both handlers are empty.
        if (isBlank) {
            DataChannelGlobal.INSTANCE.subscribeForever(
                EmoteBitmapListChannel::class.java,
                this,
                { }
            )
        } else {
            // Sub-emote detail is loaded only when the owner both qualifies as an anchor and is
            // subscribed; a null room, owner or subscribeInfo fails the check.
            if (room?.owner?.subscribeInfo?.isAnchorQualified == true &&
                room.owner?.isSubscribed == true) {
                context.resources
                val packageId = room.owner?.subscribeInfo?.packageId ?: ""
                SubEmoteManager.loadSubEmoteDetail(
                    packageId,
                    false,
                    ServiceLocator12.getService(IHostUser::class.java).curUserId,
                    room.id
                )
            }

            DataChannelGlobal.INSTANCE.subscribe(
                this,
                lifecycleOwner,
                EmoteBitmapListChannel::class.java,
                { }
            )
        }

        // The map is seeded at once and again on each GameGuessEmoteUpdateChannel event; that
        // handler rereads the room captured here, not data carried by the event.
        room?.gameEmotesTab?.usableGuessingEmotes?.let { cacheEmotes(it.emoteList) }

        DataChannelGlobal.INSTANCE.subscribe(
            this,
            lifecycleOwner,
            GameGuessEmoteUpdateChannel::class.java,
            { room?.gameEmotesTab?.usableGuessingEmotes?.let { cacheEmotes(it.emoteList) } }
        )
    }

    /**
     * The three groups run in the same order: rerun pending with the map, clear pending, move next
     * into pending, clear next. Example: pending holds A and next holds B; after one call A has
     * run once, pending is [B] and next is empty; the following call runs B. Both lambdas given to
     * update are no-ops.
     */
    @JvmStatic
    fun cacheEmotes(emoteList: List<EmoteModel>) {
        for (emote in emoteList) {
            emoteModelMap[emote.emoteId] = emote
        }

        // Pending requests are retried with the updated map, then the queued ones take their place.
        val emoteMap = emoteModelMap
        val pendingStringCallbacks = pendingStringCallbacks
        pendingStringCallbacks.forEach { callback ->
            callback.update(emoteMap, { }, { })
        }
        pendingStringCallbacks.clear()
        pendingStringCallbacks.addAll(nextStringCallbacks)
        nextStringCallbacks.clear()

        val loadedMap = emoteModelMap
        val pendingTextCallbacks = pendingTextCallbacks
        pendingTextCallbacks.forEach { callback ->
            callback.update(loadedMap, { }, { })
        }
        pendingTextCallbacks.clear()
        pendingTextCallbacks.addAll(nextTextCallbacks)
        nextTextCallbacks.clear()

        val model = emoteModelMap
        val pendingMapCallbacks = pendingMapCallbacks
        pendingMapCallbacks.forEach { callback ->
            callback.update(model, { }, { })
        }
        pendingMapCallbacks.clear()
        pendingMapCallbacks.addAll(nextMapCallbacks)
        nextMapCallbacks.clear()
    }

    /**
     * Delegates to the outermost loader, passing false for its extra flag along with the shared
     * emoteModelMap.
     */
    @JvmStatic
    fun buildEmoteText(
        emoteList: List<*>,
        parameter: MessageType6,
        emoteMarkdown: String?,
        resources: Resources?,
        onUpdate: Function1<*, *>?,
        onLoaded: Function0<*>?,
        onResult: Function1<*, *>?,
        owner: LifecycleOwner?,
        matchConfig: Boolean,
    ): SpannableStringBuilder {
        return emoteBitmapUpdater.buildEmoteText(emoteList, parameter, emoteMarkdown, resources, onUpdate, onLoaded, onResult, false, owner, emoteModelMap, matchConfig)
    }

    /**
     * Counts entries whose emote id is cached with a non-null emoteResource; every element must be
     * an EmoteWithIndex or the cast throws. Example: ids a, b, c where a is cached with a
     * resource, b is cached without one and c is unknown gives 1.
     */
    @JvmStatic
    fun countLoaded(emoteList: List<*>): Int {
        val emoteModels = ArrayList<EmoteWithIndex>()
        for (model in emoteList) {
            val model2 = model as EmoteWithIndex
            val emote = emoteModelMap
            val emoteId = model2.emoteModel?.emoteId
            if (emote.containsKey(emoteId)) {
                val localEmote = emote[emoteId]
                if (localEmote?.emoteResource != null) {
                    // The list is built only for its size.
                    emoteModels.add(model2)
                }
            }
        }
        return emoteModels.size
    }

    /**
     * Wraps one model in a singleton list and returns the first span of the built list; onUpdate
     * likewise receives only the first span of each later list.
     */
    @JvmStatic
    fun buildEmoteSpan(
        model: EmoteModel,
        parameter: MessageType6,
        owner: LifecycleOwner?,
        onUpdate: (SpannableStringBuilder) -> Unit,
    ): SpannableStringBuilder {
        val singletonList = Collections.singletonList(model)
        return ListProtector.get(
            emoteTextUpdater.buildSpans(
                singletonList,
                parameter,
                null,
                owner,
                { spans: List<SpannableStringBuilder> -> onUpdate(spans[0]) },
                emoteModelMap
            ),
            0
        ) as SpannableStringBuilder
    }
}
