/*
 * Routes events from list views, download streams and observers into the object held in target.
 * Each handler casts target to the one type it expects: an info sticker panel, a duet layout
 * observer, an info sticker view model, a discover view model or a search input presenter. Panel
 * handlers turn clicks, visibility and bind events into StickerViewEvent values pushed onto the
 * panel's emptySubject, and report analytics through the panel's action listener with 1-based
 * positions. Selection handlers branch on the effect kind and push onto errorSubject, the back
 * stack or a GIF request instead. The item argument is untyped and is cast on entry, so each
 * caller must pass the shape its handler reads.
 */
package Y

import app.Consumer
import app.ui.TraceLogger
import app.ui.ParamsBuilder
import app.ui.TripleSubscriber
import app.ViewUtils
import app.DownloadState
import app.ui.EffectMapper
import app.ui.InfoStickerPanel
import app.ui.PanelTabType
import app.ui.ListTabType
import app.ui.ListSource
import app.ui.StickerEventType
import app.ui.StickerViewEvent
import app.ui.StickerViewLoadState
import app.ExperimentFlags
import app.ui.SearchInputPresenter
import app.ui.InfoStickerPanelPage
import app.ui.DynamicStickerChecker
import app.ui.ShootContextUtils
import app.ui.DuetLayoutObserver
import app.EmptyList
import app.ListUtils
import app.EventTracker
import app.InfoStickerStateEvent
import app.InfoStickerState
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.effectdiscover.EffectDiscoverViewModel
import com.ss.android.ugc.aweme.sticker.repository.params.FetchMode
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tools.infosticker.repository.internal.InfoStickerViewModel
import java.util.Collections

/**
 * Static event handlers that update the info sticker panel, its emoji and sticker lists,
 * the download and provider entrance state, and related view models.
 */
open class StickerEventConsumer(@JvmField var target: Any?) : Consumer {
    /**
     * Handlers are static and take the consumer explicitly, so one consumer with its target can
     * serve many subscriptions. A target of the wrong type fails at the handler's first cast, and
     * every handler brackets its work between TraceLogger.begin and end with the same label.
     */
    companion object {
        /**
         * Expects a TripleSubscriber whose first is the Effect, second its 0-based adapter
         * position and third a nullable DownloadState. Analytics are submitted only for effects
         * that are not featured, while the click event is published either way.
         */
        @JvmStatic
        fun onRecommendStickerClick(consumer: StickerEventConsumer, item: Any?) {
            TraceLogger.begin("InfoStickerView@d31b.initRecommendCategoryListView$2$3")
            val triple = item as TripleSubscriber
            val effect = triple.first as Effect
            if (!EffectMapper.isFeatured(effect)) {
                val listener = (consumer.target as InfoStickerPanel).actionListener
                // The sharable check is used twice: it is sent as the second flag and decides
                // whether a URL is picked from the effect's file URL list, with null sent
                // otherwise. The position is sent as second + 1, so adapter position 0 is reported
                // as 1.
                listener?.onSubmitDetailed(false,
                    EffectMapper.isSharable(effect),
                    false,
                    null,
                    ListTabType.STICKER.tag,
                    DynamicStickerChecker.isUpdating(effect),
                    if (EffectMapper.isSharable(effect)) ListUtils.pickUrl(effect.fileUrl.urlList) else null,
                    effect.effectId,
                    effect.resourceId,
                    triple.second as Int + 1,
                    effect.tags,
                    null,
                    EffectMapper.isReused(effect))
            }
            (consumer.target as InfoStickerPanel).emptySubject.onNext(StickerViewEvent(StickerEventType.STICKER_CLICK, ListSource.MAIN, Collections.singletonList(triple.first), null, 0, null, triple.second as Int?, triple.third as DownloadState?, null, null, null, null))
            TraceLogger.end("InfoStickerView@d31b.initRecommendCategoryListView$2$3")
        }

        /**
         * Expects a pair of the visible effects and an Int that is passed on as the event's
         * position field. Each visible emoji reports its position in the search effect list plus
         * one.
         */
        @JvmStatic
        fun onEmojiVisible(consumer: StickerEventConsumer, item: Any?) {
            TraceLogger.begin("InfoStickerView@d31b.initEmojiListView$1$1")
            @Suppress("UNCHECKED_CAST")
            val pair = item as Pair<List<Effect>, Int>
            pair.first.forEach {
                val listener = (consumer.target as InfoStickerPanel).actionListener
                // indexOf gives -1 for an effect missing from the list, so that effect is reported
                // as 0. Only when the provider, list or value is null does the elvis supply 0, and
                // the report becomes 1.
                listener?.onSubmit(false, false, false, null, ListTabType.EMOJI.tag, false, null, it.effectId, it.resourceId, ((consumer.target as InfoStickerPanel).dataProvider?.searchEffectList?.items?.value?.indexOf(it)
                    ?: 0) + 1, it.tags, null, false)
            }
            (consumer.target as InfoStickerPanel).emptySubject.onNext(StickerViewEvent(StickerEventType.DATA_VISIBLE, ListSource.EMOJI, pair.first, null, pair.second, null, null, null, null, null, null, null))
            TraceLogger.end("InfoStickerView@d31b.initEmojiListView$1$1")
        }

        /**
         * Expects a pair whose second element is passed through as the refresh argument of the
         * fetch; the first element is not read.
         */
        @JvmStatic
        fun onWhitelistSceneChange(consumer: StickerEventConsumer, item: Any?) {
            TraceLogger.begin("DuetLayoutModule@aecb.observeWhitelistSceneChange$1")
            @Suppress("UNCHECKED_CAST")
            val pair = item as Pair<Any?, Int>
            val realNeedRefresh = pair.second
            // skipNextChange is a one-shot guard. The change that finds it set only clears it, so
            // exactly one change is swallowed each time the flag is raised, and the next change
            // fetches.
            if ((consumer.target as DuetLayoutObserver).skipNextChange) {
                (consumer.target as DuetLayoutObserver).skipNextChange = false
            } else {
                (consumer.target as DuetLayoutObserver).shootContext.apply {
                    // The reuse-flow sticker ids are reset before toFetchParams reads the same
                    // shootContext, so the fetch params are built after the reset. The fetch is
                    // then made network-only.
                    creativeModel.recordEffectModel.effectReuseFlowStickerIds = EmptyList
                }
                (consumer.target as DuetLayoutObserver).serviceContainer.registry().effectModule().effectRepository
                    .fetchEffects(ShootContextUtils.toFetchParams((consumer.target as DuetLayoutObserver).shootContext), true, FetchMode.NETWORK_ONLY, realNeedRefresh)
            }
            TraceLogger.end("DuetLayoutModule@aecb.observeWhitelistSceneChange$1")
        }

        /**
         * GIF effects only ask the panel to load GIFs. Every other effect is pushed onto
         * errorSubject paired with true, and featured ones first notify the listener of a
         * selection on the sticker tab.
         */
        @JvmStatic
        fun onRecommendStickerSelected(consumer: StickerEventConsumer, item: Any?) {
            TraceLogger.begin("InfoStickerView@d31b.initRecommendCategoryListView$2$4")
            val effect = item as Effect
            if (DynamicStickerChecker.isGifEffect(effect)) {
                (consumer.target as InfoStickerPanel).requestGifLoad()
            } else {
                if (EffectMapper.isFeatured(effect)) {
                    val listener = (consumer.target as InfoStickerPanel).actionListener
                    listener?.onSelect(ListTabType.STICKER.tag, false)
                }
                (consumer.target as InfoStickerPanel).errorSubject.onNext(Pair(effect, true))
            }
            TraceLogger.end("InfoStickerView@d31b.initRecommendCategoryListView$2$4")
        }

        /**
         * Forwards the effect list as a BIND_DATA event for the emoji source with position 0. A
         * null list is passed through unchanged.
         */
        @JvmStatic
        fun onEmojiListBind(consumer: StickerEventConsumer, item: Any?) {
            TraceLogger.begin("InfoStickerView@d31b.initEmojiListView$1$2")
            @Suppress("UNCHECKED_CAST")
            val list = item as List<Effect>?
            (consumer.target as InfoStickerPanel).emptySubject.onNext(StickerViewEvent(StickerEventType.BIND_DATA, ListSource.EMOJI, null, null, 0, null, null, null, null, list, null, null))
            TraceLogger.end("InfoStickerView@d31b.initEmojiListView$1$2")
        }

        /**
         * Unlike the sticker click handlers, emoji clicks always report analytics, using the
         * adapter position plus one and no share URL. The click is then published with the
         * position and download state taken from the triple.
         */
        @JvmStatic
        fun onEmojiClick(consumer: StickerEventConsumer, item: Any?) {
            TraceLogger.begin("InfoStickerView@d31b.initEmojiListView$1$3")
            val triple = item as TripleSubscriber
            val effect = triple.first as Effect
            val listener = (consumer.target as InfoStickerPanel).actionListener
            listener?.onSubmitDetailed(false, false, false, null, ListTabType.EMOJI.tag, false, null, effect.effectId, effect.resourceId, triple.second as Int + 1, effect.tags, null, false)
            (consumer.target as InfoStickerPanel).emptySubject.onNext(StickerViewEvent(StickerEventType.STICKER_CLICK, ListSource.EMOJI, Collections.singletonList(triple.first), null, 0, null, triple.second as Int?, triple.third as DownloadState?, null, null, null, null))
            TraceLogger.end("InfoStickerView@d31b.initEmojiListView$1$3")
        }

        /**
         * Null states, and any state other than download success or failure, are ignored. The two
         * terminal states become STICKER_LOAD events for the main list carrying LOAD_SUCCESS or
         * LOAD_FAIL.
         */
        @JvmStatic
        fun onRecommendStickerLoadState(consumer: StickerEventConsumer, item: Any?) {
            TraceLogger.begin("InfoStickerView@d31b.initRecommendCategoryListView$2$6")
            val state = item as DownloadState?
            if (state != null) {
                when (state) {
                    DownloadState.DOWNLOAD_SUCCESS -> (consumer.target as InfoStickerPanel).emptySubject.onNext(StickerViewEvent(StickerEventType.STICKER_LOAD, ListSource.MAIN, null, null, 0, null, null, null, null, null, StickerViewLoadState.LOAD_SUCCESS, null))
                    DownloadState.DOWNLOAD_FAILED -> (consumer.target as InfoStickerPanel).emptySubject.onNext(StickerViewEvent(StickerEventType.STICKER_LOAD, ListSource.MAIN, null, null, 0, null, null, null, null, null, StickerViewLoadState.LOAD_FAIL, null))
                    else -> Unit
                }
            }
            TraceLogger.end("InfoStickerView@d31b.initRecommendCategoryListView$2$6")
        }

        /**
         * For each visible sticker, computes a 1-based position and submits a show report. It then
         * publishes DATA_VISIBLE for the main list and hands the same effects to the panel's
         * onDismiss.
         */
        @JvmStatic
        fun onStickerVisible(consumer: StickerEventConsumer, item: Any?) {
            TraceLogger.begin("InfoStickerView@d31b.initStickerListView$1")
            @Suppress("UNCHECKED_CAST")
            val pair = item as Pair<List<Effect>, Int>
            pair.first.forEach {
                // 1-based position of the effect reported with the show event
                val index = if (ExperimentFlags.isCountEnabled() && !(consumer.target as InfoStickerPanel).isEmbedded) {
                    val collectionIndex = (consumer.target as InfoStickerPanel).dataProvider?.collectionCategoryRepo?.items?.value?.indexOf(it)
                        ?: -1
                    val offset = if (collectionIndex >= 0) collectionIndex + 1 else 1
                    val trendingIndex = (consumer.target as InfoStickerPanel).dataProvider?.trendingCategoryRepo?.items?.value?.indexOf(it)
                        ?: -1
                    if (trendingIndex >= 0) {
                        trendingIndex + 1
                    } else {
                        offset + ((consumer.target as InfoStickerPanel).dataProvider?.trendingCategoryRepo?.items?.value?.size
                            ?: 0)
                    }
                } else {
                    // Otherwise each category's effect list is searched and every match overwrites
                    // i. An effect present in several categories therefore reports its position in
                    // the last one, and an effect in none, or missing category data, reports 1.
                    var i = 1
                    (consumer.target as InfoStickerPanel).dataProvider?.collectionCategoryRepo?.categoryLiveData?.value?.let { list ->
                        val size = list.size
                        for (position in 0 until size) {
                            // The position stays within 0 until size. The pair's second is the
                            // category's effect list that is searched.
                            val found = ListProtector.get(list, position).second.indexOf(it)
                            if (found >= 0) {
                                i = found + 1
                            }
                        }
                    }
                    i
                }
                val listener = (consumer.target as InfoStickerPanel).actionListener
                listener?.onSubmit(false, false, false, null, ListTabType.STICKER.tag, DynamicStickerChecker.isUpdating(it), null, it.effectId, it.resourceId, index, it.tags, null, EffectMapper.isReused(it))
            }
            (consumer.target as InfoStickerPanel).emptySubject.onNext(StickerViewEvent(StickerEventType.DATA_VISIBLE, ListSource.MAIN, pair.first, null, pair.second, null, null, null, null, null, null, null))
            (consumer.target as InfoStickerPanel).onDismiss(pair.first)
            TraceLogger.end("InfoStickerView@d31b.initStickerListView$1")
        }

        /**
         * Same as onEmojiListBind, but the event is tagged with the main list source.
         */
        @JvmStatic
        fun onStickerListBind(consumer: StickerEventConsumer, item: Any?) {
            TraceLogger.begin("InfoStickerView@d31b.initStickerListView$2")
            @Suppress("UNCHECKED_CAST")
            val list = item as List<Effect>?
            (consumer.target as InfoStickerPanel).emptySubject.onNext(StickerViewEvent(StickerEventType.BIND_DATA, ListSource.MAIN, null, null, 0, null, null, null, null, list, null, null))
            TraceLogger.end("InfoStickerView@d31b.initStickerListView$2")
        }

        /**
         * Submits analytics only when DynamicStickerChecker says the effect is not available. This
         * is the opposite of onStickerSelected, which notifies the listener only when the effect
         * is available. The click event is published in both cases.
         */
        @JvmStatic
        fun onStickerClick(consumer: StickerEventConsumer, item: Any?) {
            TraceLogger.begin("InfoStickerView@d31b.initStickerListView$3")
            val triple = item as TripleSubscriber
            val effect = triple.first as Effect
            if (!DynamicStickerChecker.isAvailable(effect)) {
                val listener = (consumer.target as InfoStickerPanel).actionListener
                listener?.onSubmitDetailed(false, false, false, null, ListTabType.STICKER.tag, DynamicStickerChecker.isUpdating(effect), null, effect.effectId, effect.resourceId, triple.second as Int + 1, effect.tags, null, EffectMapper.isReused(effect))
            }
            (consumer.target as InfoStickerPanel).emptySubject.onNext(StickerViewEvent(StickerEventType.STICKER_CLICK, ListSource.MAIN, Collections.singletonList(triple.first), null, 0, null, triple.second as Int?, triple.third as DownloadState?, null, null, null, null))
            TraceLogger.end("InfoStickerView@d31b.initStickerListView$3")
        }

        /**
         * Either terminal state ends the download: the downloading flag is cleared and then
         * pending effects are processed. Any other state leaves both untouched.
         */
        @JvmStatic
        fun onDownloadStateChange(consumer: StickerEventConsumer, item: Any?) {
            TraceLogger.begin("InfoStickerViewModel@eb00.downloadOnce\$d\$1")
            when ((item as InfoStickerStateEvent).payload.state) {
                InfoStickerState.INFO_STICKER_STATE_DOWNLOAD_SUCCESS, InfoStickerState.INFO_STICKER_STATE_DOWNLOAD_FAILED -> {
                    (consumer.target as InfoStickerViewModel).downloading = false
                    (consumer.target as InfoStickerViewModel).processPendingEffects()
                }
                else -> {
                }
            }
            TraceLogger.end("InfoStickerViewModel@eb00.downloadOnce\$d\$1")
        }

        /**
         * Three exclusive branches. GIF effects request a GIF load. Social avatar stickers push a
         * social avatar page onto the panel back stack, with dismissLayer as its callback, and log
         * a panel show event. Any other effect notifies the listener when it is available, then is
         * pushed onto errorSubject paired with true.
         */
        @JvmStatic
        fun onStickerSelected(consumer: StickerEventConsumer, item: Any?) {
            TraceLogger.begin("InfoStickerView@d31b.initStickerListView$4")
            val effect = item as Effect
            if (DynamicStickerChecker.isGifEffect(effect)) {
                (consumer.target as InfoStickerPanel).requestGifLoad()
            } else if (DynamicStickerChecker.isSocialAvatarSticker(effect)) {
                (consumer.target as InfoStickerPanel).apply {
                    backStack.push(InfoStickerPanelPage(PanelTabType.SOCIAL_AVATAR, this::dismissLayer))
                    val builder = ParamsBuilder()
                    builder.appendParam("action_type", "show")
                    builder.appendParam("social_avatar_sticker_type", "")
                    EventTracker.onEvent("social_avatar_sticker_panel", builder.params)
                }
            } else {
                if (DynamicStickerChecker.isAvailable(effect)) {
                    val listener = (consumer.target as InfoStickerPanel).actionListener
                    listener?.onSelect(ListTabType.STICKER.tag, false)
                }
                (consumer.target as InfoStickerPanel).errorSubject.onNext(Pair(effect, true))
            }
            TraceLogger.end("InfoStickerView@d31b.initStickerListView$4")
        }

        /**
         * An error from the download stream runs the same two steps as the terminal states in
         * onDownloadStateChange. So an error also ends the download and lets pending effects
         * proceed; the item is not read.
         */
        @JvmStatic
        fun onDownloadError(consumer: StickerEventConsumer, item: Any?) {
            TraceLogger.begin("InfoStickerViewModel@eb00.downloadOnce\$d\$2")
            (consumer.target as InfoStickerViewModel).downloading = false
            (consumer.target as InfoStickerViewModel).processPendingEffects()
            TraceLogger.end("InfoStickerViewModel@eb00.downloadOnce\$d\$2")
        }

        /**
         * Mirrors a Boolean into the state's refreshing field through setStateImmediate. The two
         * branches differ only in the value copied, so the new refreshing equals item, and a null
         * item throws at the cast.
         */
        @JvmStatic
        fun onRefreshingChange(consumer: StickerEventConsumer, item: Any?) {
            TraceLogger.begin("EffectDiscoverViewModel@e213.<init>$2")
            if (item as Boolean) {
                (consumer.target as EffectDiscoverViewModel).setStateImmediate {
                    copy(refreshing = true)
                }
            } else {
                (consumer.target as EffectDiscoverViewModel).setStateImmediate {
                    copy(refreshing = false)
                }
            }
            TraceLogger.end("EffectDiscoverViewModel@e213.<init>$2")
        }

        /**
         * Copies the query string, which may be null, into the presenter's search view.
         */
        @JvmStatic
        fun onSearchQueryChange(consumer: StickerEventConsumer, item: Any?) {
            TraceLogger.begin("InfoStickerProviderEntranceView@e43b.initObserver\$d\$1")
            (consumer.target as SearchInputPresenter).searchView.setQuery(item as String?)
            TraceLogger.end("InfoStickerProviderEntranceView@e43b.initObserver\$d\$1")
        }

        /**
         * The tab container's visibility value follows the flag and is set only when pagerHolder
         * exists. selectSubject receives the flag together with the current effect source hint in
         * either case.
         */
        @JvmStatic
        fun onProviderEntranceChange(consumer: StickerEventConsumer, item: Any?) {
            TraceLogger.begin("InfoStickerView@d31b.initProviderEntrance$1")
            val enabled = item as Boolean
            (consumer.target as InfoStickerPanel).apply {
                pagerHolder?.let { ViewUtils.setVisibility(if (enabled) 0x08 else 0x0, it.tabContainer) }
                selectSubject.onNext(Pair(enabled, effectSource.hint))
            }
            TraceLogger.end("InfoStickerView@d31b.initProviderEntrance$1")
        }
    }
}
