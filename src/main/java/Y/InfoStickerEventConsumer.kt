/*
 * Takes items emitted by the info-sticker list panels and sends them to one of five handlers,
 * chosen by kind: collected-effect click, GIF visibility, GIF click, sticker-set visibility and
 * sticker-set click. Each handler may report a submit through a PanelActionListener2, then pushes
 * one StickerViewEvent to a DownloadListener4. The four untyped slots hold different objects for
 * each kind, so a caller must fill each slot with exactly the type that kind's handler casts it
 * to. Every handler opens and closes a TraceLogger section with the same label.
 */
package Y

import X.Consumer2
import X.DownloadListener4
import X.DownloadState7
import X.DynamicStickerChecker
import X.EffectMapper
import X.InfoStickerContext
import X.InfoStickerPanelPage
import X.ListSource
import X.ListTabType
import X.ListUtils17
import X.PanelActionListener2
import X.PanelTabType
import X.StaggeredStickerAdapter
import X.StickerCategoryAdapter
import X.StickerEventType
import X.StickerListPanel
import X.StickerViewEvent
import X.TraceLogger
import X.TripleSubscriber

import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffect
import com.ss.android.ugc.effectmanager.effect.model.StickerSetCategory
import com.ss.android.ugc.tools.infosticker.repository.internal.collect.InfoStickerCollectListViewModel
import com.ss.android.ugc.tools.infosticker.repository.internal.gif.InfoStickerGifListViewModel
import com.ss.android.ugc.tools.infosticker.view.internal.base.BaseInfoStickerListViewModel

import kotlin.jvm.internal.AwS267S0300000_21

/**
 * Slot roles by kind. For 0, host is the listener, sink the StickerListPanel and stream the
 * subject. For 1 and 2, host is the StaggeredStickerAdapter, reporter the listener and sink the
 * subject. For 3, host is the listener, sink the StickerCategoryAdapter and stream the subject.
 * For 4, host is the InfoStickerContext, sink the adapter, reporter the listener and stream the
 * subject.
 */
class InfoStickerEventConsumer(
    var host: Any?,
    var sink: Any?,
    var reporter: Any?,
    var stream: Any?,
    val kind: Int,
) : Consumer2 {

    /**
     * Any kind other than 0 to 4 matches no branch, so the item is dropped without an error.
     */
    override fun accept(o: Any) {
        when (kind) {
            0 -> onCollectedEffect(o)
            1 -> onGifVisible(o)
            2 -> onGifClick(o)
            3 -> onSetVisible(o)
            4 -> onSetClick(o)
        }
    }

    /**
     * Expects a TripleSubscriber whose first value is the Effect, whose second is the zero-based
     * list position and whose third is an optional DownloadState7.
     */
    private fun onCollectedEffect(o: Any) {
        TraceLogger.begin("InfoStickerCollectListView@3604.initObserver\$3")
        val shb = o as TripleSubscriber
        val effect = shb.first as Effect
        
        // The submit report runs only when EffectMapper.isValid returns false; the click event
        // below is sent in both cases.
        if (!EffectMapper.isValid(effect)) {
            val cbListener = host as PanelActionListener2?
            if (cbListener != null) {
                val tabTag = ListTabType.FAVORITE.tag
                val recyclerView = sink as StickerListPanel
                val adapter = recyclerView.dataSource
                // The collect flag is true only if the panel's data source is the collect view
                // model and already holds this effect; any other source gives false.
                val isCollectItem = if (adapter is InfoStickerCollectListViewModel) {
                    adapter.containsEffect(effect)
                } else {
                    false
                }
                val stickerName = effect.effectId
                val resourceId = effect.resourceId
                // The report is one-based: position 0 in the list is sent as 1.
                val position = (shb.second as Number).toInt() + 1
                cbListener.onSubmitWithEffect(
                    false,
                    isCollectItem,
                    false,
                    null,
                    tabTag,
                    DynamicStickerChecker.tagsOf(effect),
                    if (EffectMapper.hasUrlList(effect)) ListUtils17.copyList(
                        effect.fileUrl.urlList
                    ) else null,
                    stickerName,
                    resourceId,
                    position,
                    effect.tags,
                    null,
                    EffectMapper.buildExtra(effect)
                )
            }
        }
        
        // The event is sent even when no listener was set, so downstream observers always see the
        // click.
        val subject = stream as DownloadListener4
        subject.onNext(
            StickerViewEvent(
                StickerEventType.STICKER_CLICK,
                ListSource.COLLECT,
                listOf(shb.first),
                null, 0, null,
                shb.second as Int?,
                shb.third as DownloadState7?,
                null, null, null, null,
                65144
            )
        )
        
        TraceLogger.end("InfoStickerCollectListView@3604.initObserver\$3")
        return
    }

    /**
     * Expects a pair of the visible ProviderEffect items and a count. The count goes into the
     * event as an Int.
     */
    private fun onGifVisible(o: Any) {
        TraceLogger.begin("InfoStickerGifListView@544c.initObserver\$2")
        val pair = o as Pair<List<ProviderEffect>, Number>
        
        val effects = pair.first
        // Sends one submit report per visible effect, then one DATA_VISIBLE event for the whole
        // batch.
        for (effect in effects) {
            val adapter = host as StaggeredStickerAdapter
            val viewModel = adapter.viewModel
            // Reports are sent only while the adapter's view model is the GIF list view model;
            // otherwise the loop sends nothing but the event is still sent.
            if (viewModel is InfoStickerGifListViewModel) {
                val vm = viewModel as BaseInfoStickerListViewModel?
                if (vm != null) {
                    val cbListener = reporter as PanelActionListener2?
                    if (cbListener != null) {
                        // The index is the effect's position in the view model's current items,
                        // plus one. With items [a, b, c] and effect b it is 2. A null list gives
                        // 1, and an effect missing from the list gives 0.
                        val list = vm.items.value as List<ProviderEffect>?
                        val index = (list?.indexOf(effect) ?: 0) + 1
                        val stickerName = effect.id
                        val tabTag = ListTabType.STICKER.tag
                        cbListener.onSubmit(
                            false, false, false, null,
                            tabTag, false, null, stickerName, "",
                            index, listOf("tenor"), null, false
                        )
                    }
                }
            }
        }
        
        val subject = sink as DownloadListener4
        subject.onNext(
            StickerViewEvent(
                StickerEventType.DATA_VISIBLE,
                ListSource.GIF_SUBPAGE,
                null, pair.first, pair.second.toInt(),
                null, null, null, null, null, null, null,
                65492
            )
        )
        
        TraceLogger.end("InfoStickerGifListView@544c.initObserver\$2")
        return
    }

    /**
     * Same checks as onGifVisible, but for a single clicked item. The position comes from the
     * triple instead of a lookup in the list.
     */
    private fun onGifClick(o: Any) {
        TraceLogger.begin("InfoStickerGifListView@544c.initObserver\$3")
        val shb = o as TripleSubscriber
        
        val adapter = host as StaggeredStickerAdapter
        val viewModel = adapter.viewModel
        if (viewModel is InfoStickerGifListViewModel) {
            if (viewModel != null) {
                val cbListener = reporter as PanelActionListener2?
                if (cbListener != null) {
                    // Position 0 from the click becomes 1 in the report.
                    val position = (shb.second as Number).toInt() + 1
                    val stickerId = (shb.first as ProviderEffect).id
                    val tabTag = ListTabType.STICKER.tag
                    cbListener.onSubmitWithEffect(
                        false, false, false, null,
                        tabTag, false, null, stickerId, "",
                        position, listOf("tenor"), null, false
                    )
                }
            }
        }
        
        val subject = sink as DownloadListener4
        subject.onNext(
            StickerViewEvent(
                StickerEventType.STICKER_CLICK,
                ListSource.GIF_SUBPAGE,
                null, listOf(shb.first), 0, null,
                shb.second as Int?,
                shb.third as DownloadState7?,
                null, null, null, null,
                65140
            )
        )
        
        TraceLogger.end("InfoStickerGifListView@544c.initObserver\$3")
        return
    }

    /**
     * Works like onGifVisible but on StickerSetCategory items. The list used for the position
     * comes from the adapter's categorySource, and the report's final flag is true.
     */
    private fun onSetVisible(o: Any) {
        TraceLogger.begin("InfoStickerSetListView@3ab4.initObserver\$2")
        val pair = o as Pair<List<StickerSetCategory>, Number>
        
        val categories = pair.first
        for (category in categories) {
            val cbListener = host as PanelActionListener2?
            if (cbListener != null) {
                val tabTag = ListTabType.STICKER_SET.tag
                val stickerName = category.id
                // If categorySource or its items are null, the index below falls back to 1.
                val vm = sink as StickerCategoryAdapter
                val categorySource = vm.categorySource
                val list = categorySource?.getItems()?.value as List<StickerSetCategory>?
                val index = (list?.indexOf(category) ?: 0) + 1
                cbListener.onSubmit(
                    false, false, false, null,
                    tabTag, false, null, stickerName, "",
                    index, listOf("set_sticker"), null, true
                )
            }
        }
        
        // Unlike the GIF event, the visible categories go into the twelfth argument instead of the
        // fourth.
        val subject = stream as DownloadListener4
        subject.onNext(
            StickerViewEvent(
                StickerEventType.DATA_VISIBLE,
                ListSource.SET_STICKER,
                null, null, pair.second.toInt(),
                null, null, null, null, null, null, pair.first,
                49116
            )
        )
        
        TraceLogger.end("InfoStickerSetListView@3ab4.initObserver\$2")
        return
    }

    /**
     * The order matters: the sticker-set page is posted to the page bus first, then the category
     * is selected and loaded, then the click is reported and sent as an event.
     */
    private fun onSetClick(o: Any) {
        TraceLogger.begin("InfoStickerSetListView@3ab4.initObserver\$4")
        val shb = o as TripleSubscriber
        val category = shb.first as StickerSetCategory
        
        // The posted page holds the adapter, the category and the context, so the page it opens
        // can reach the same selection.
        val context = host as InfoStickerContext
        context.pageBus.post(
            InfoStickerPanelPage(
                PanelTabType.STICKERSET,
                AwS267S0300000_21(sink as StickerCategoryAdapter, category, context, 15)
            )
        )
        
        val vm = sink as StickerCategoryAdapter
        // selectCategory runs before loadData, so the load works on the category that was just
        // clicked.
        vm.effectCallback.selectCategory(category)
        vm.effectCallback.loadData()
        
        val cbListener = reporter as PanelActionListener2?
        if (cbListener != null) {
            val tabTag = ListTabType.STICKER_SET.tag
            val stickerId = category.id
            // The category id is used both as the sticker name and as the resource id in this
            // report. The position is one-based.
            val position = (shb.second as Number).toInt() + 1
            cbListener.onSubmitWithEffect(
                false, false, false, null,
                tabTag, false, null, stickerId, stickerId,
                position, listOf("set_sticker"), null, true
            )
        }
        
        // The click position is sent to the event unchanged (zero-based), and the category goes
        // into the twelfth argument.
        val subject = stream as DownloadListener4
        subject.onNext(
            StickerViewEvent(
                StickerEventType.STICKER_CLICK,
                ListSource.SET_STICKER,
                null, null, 0, null,
                (shb.second as Number).toInt(),
                shb.third as DownloadState7?,
                null, null, null, listOf(shb.first),
                48764
            )
        )
        
        TraceLogger.end("InfoStickerSetListView@3ab4.initObserver\$4")
        return
    }

    // For kind 3 the listener goes into the first slot and the context into the third; otherwise the other way round.
    constructor(
        listener: PanelActionListener2?,
        context: InfoStickerContext?,
        adapter: StickerCategoryAdapter?,
        subject: DownloadListener4?,
        kind: Int,
    ) : this(
        if (kind == 3) listener else context,
        adapter,
        if (kind == 3) context else listener,
        subject,
        kind
    )
}
