/*
 * Routes values from a single consumer interface to many unrelated handlers. Each instance holds a
 * target object and an integer action tag, and accept sends the incoming value to the static
 * handler that the tag selects. Every handler casts the target to the object it expects (a preview
 * fragment, a filter panel or an info-sticker view model) and casts the value to that event's
 * payload, so a target/tag mismatch throws ClassCastException. List loads come in success/error
 * pairs for first and next pages: first pages replace the held list, next pages are appended to a
 * copy, and each path sets its own load state. Every handler brackets its work with TraceLogger
 * begin/end calls that use one label.
 */
package Y

import app.ui.Consumer2
import app.ui.DownloadState7
import app.ui.EditorConfig2
import app.ui.FilterBoxActionEvent
import app.ui.FilterBoxEventType
import app.ui.FilterMatcher
import app.ui.FilterSelectionVM
import app.ui.LoadState
import app.ui.MainThreadPoster5
import app.ui.NoWhenBranchException
import app.ui.RangeMath
import app.ui.RangeModePlaying
import app.ui.RangeModeReachedEnd
import app.ui.RangeModeRestart
import app.ui.StateTriple
import app.ui.StringBuilderUtils
import app.ui.TimeUtils3
import app.ui.ToolsLog
import app.ui.TraceLogger
import app.ui.ValueObserver
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.im.creative.edit.impl.filter.IMEditFilterPanelAssem
import com.ss.android.ugc.aweme.sticker.favorite.FavoriteSticker
import com.ss.android.ugc.aweme.subscription.preview.PreviewRangeSelectorFragment
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.ProviderEffectModel
import com.ss.android.ugc.tools.infosticker.repository.internal.InfoStickerRecommendTabViewModel
import com.ss.android.ugc.tools.infosticker.repository.internal.gif.InfoStickerGifListViewModel
import com.ss.android.ugc.tools.infosticker.repository.internal.repository.InfoStickerSetListResp
import com.ss.android.ugc.tools.infosticker.repository.internal.stickerset.InfoStickerSetDetailListViewModel
import com.ss.android.ugc.tools.infosticker.repository.internal.stickerset.InfoStickerSetListViewModel
import com.ss.android.ugc.tools.infosticker.view.internal.base.BaseInfoStickerListViewModel
import com.ss.android.ugc.tools.infosticker.view.internal.base.BaseInfoStickerStateViewModel
import com.ss.android.ugc.tools.infosticker.view.internal.main.InfoStickerListMetaViewModel

// Static callbacks that react to sticker, filter and preview events by updating
// view models and their live data.
class StickerEventConsumer(

    @JvmField var target: Any?,

    @JvmField val action: Int

) : Consumer2<Any> {

    /**
     * The effect argument is dropped, so such an instance holds only the sticker as its target and
     * behaves like any other with the same action.
     */
    constructor(sticker: FavoriteSticker, effect: Effect, action: Int) : this(sticker, action)

    /**
     * The tag is read on every call, so one instance always runs the same handler. An unknown tag
     * returns without touching the value or the target, and the value is never checked against the
     * tag beforehand.
     */
    @Throws(Throwable::class)
    override fun accept(value: Any) {
        // Runs the callback that the action tag selects.
        when (action) {
            0 -> onVideoProgress(this, value)
            1 -> forwardLiveEvent(this, value)
            10 -> clearFilterSelection(this, value)
            11 -> onFilterBoxAction(this, value)
            100 -> onRecommendListLoaded(this, value)
            101 -> onRecommendListError(this, value)
            102 -> onGifListLoaded(this, value)
            103 -> onGifListError(this, value)
            104 -> onMoreGifListLoaded(this, value)
            105 -> onMoreGifListError(this, value)
            106 -> onSetDetailListError(this, value)
            107 -> onSetListLoaded(this, value)
            108 -> onSetListError(this, value)
            109 -> onMoreSetListLoaded(this, value)
            110 -> onMoreSetListError(this, value)
            111 -> onStickerListLoaded(this, value)
            112 -> onStickerListError(this, value)
            113 -> onMoreStickerListLoaded(this, value)
            114 -> onMoreStickerListError(this, value)
            115 -> onStickerDownloadState(this, value)
            116 -> onListMetaLoaded(this, value)
            117 -> onListMetaError(this, value)
            else -> {
                return
            }
        }
    }

    /**
     * The handlers take the consumer as an explicit argument rather than using this, and JvmStatic
     * exposes each as a plain static method, so they can also be called without going through
     * accept.
     */
    companion object {

        @JvmStatic
        fun onVideoProgress(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("PreviewRangeSelectorFragment@241f.observeVideoProgress\$2")
            val progress = value as Int
            val model = (consumer.target as PreviewRangeSelectorFragment).viewModel
            val mode = model.currentRangeState().mode
            if (mode == RangeModePlaying.INSTANCE) {
                // The incoming progress is an Int, which TimeUtils3 converts into the position
                // type that the range state and RangeMath work with.
                val position = TimeUtils3.toPosition(progress)
                var newState = model.currentRangeState().withProgress(position)
                val current = model.currentRangeState()
                // Reaching the end of the range switches the mode instead of moving the position.
                if (RangeMath.round(position) == RangeMath.round(current.endPosition)) {
                    // The copy is taken from the current state, not from newState, so the stored
                    // position stays where it was and only the mode changes. The next tick then
                    // enters the RangeModeReachedEnd branch below.
                    newState = model.currentRangeState().copy(mode = RangeModeReachedEnd.INSTANCE)
                }
                // postValue is used here, while the other handlers assign value directly.
                model.rangeLive.postValue(newState)
            } else if (mode is RangeModeReachedEnd) {
                // In the reached-end mode the tick's progress is not used at all: the stored
                // position is re-applied and the mode becomes a restart that carries that same
                // position, so the restart starts from where playback stopped.
                val position = model.currentRangeState().currentPosition
                val newState = model.currentRangeState().withProgress(position)
                    .copy(mode = RangeModeRestart(position))
                model.rangeLive.postValue(newState)
            }
            TraceLogger.end("PreviewRangeSelectorFragment@241f.observeVideoProgress\$2")
        }

        @JvmStatic
        fun forwardLiveEvent(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("RxLiveEvent@657d.observe\$disposable\$1")
            val observer = consumer.target as ValueObserver
            observer.onChanged(value)
            TraceLogger.end("RxLiveEvent@657d.observe\$disposable\$1")
        }

        @JvmStatic
        fun clearFilterSelection(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("IMEditFilterPanelAssem@4829.onViewCreated\$6")
            val panel = consumer.target as IMEditFilterPanelAssem
            // The filter view model comes from a lazy holder on the panel's view model, so reading
            // value here creates it on first use.
            val filterVm = panel.getVm().filterVmLazy.value as FilterSelectionVM
            filterVm.applySelection(null)
            TraceLogger.end("IMEditFilterPanelAssem@4829.onViewCreated\$6")
        }

        @JvmStatic
        fun onRecommendListLoaded(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerRecommendTabViewModel@8058.requestData\$d\$1")
            val result = value as List<*>
            val viewModel = consumer.target as InfoStickerRecommendTabViewModel
            viewModel.loadRecommendEffects(result)
            viewModel.effectsLiveData.observe(viewModel.owner, Listener14(viewModel, result, 14))
            TraceLogger.end("InfoStickerRecommendTabViewModel@8058.requestData\$d\$1")
        }

        @JvmStatic
        fun onRecommendListError(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerRecommendTabViewModel@8058.requestData\$d\$2")
            (consumer.target as InfoStickerRecommendTabViewModel).loadState.value = LoadState.ERROR
            TraceLogger.end("InfoStickerRecommendTabViewModel@8058.requestData\$d\$2")
        }

        @JvmStatic
        fun onGifListLoaded(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerGifListViewModel@7bd1.requestDataActual\$3")
            // The payload is the second half of a Pair, and a null second half is allowed. It is
            // stored as-is, so gifResult can become null.
            val payload = (value as Pair<*, *>).second as ProviderEffectModel?
            (consumer.target as InfoStickerGifListViewModel).gifResult.value = payload
            // hasMore becomes null rather than false when the payload is missing, and that null is
            // passed to the report.
            val hasMore = if (payload != null) payload.hasMore else null
            // Success reports pass 0 with a -1 code and an empty message, and failure reports pass
            // 1 with the derived code and the throwable's message. The last flag is false for
            // first-page loads and true for next-page loads.
            InfoStickerGifListViewModel.reportLoadResult(0, -1, hasMore, "", false)
            ToolsLog.info("custom_sticker_upload : success to get gif sticker list")
            TraceLogger.end("InfoStickerGifListViewModel@7bd1.requestDataActual\$3")
        }

        @JvmStatic
        fun onGifListError(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerGifListViewModel@7bd1.requestDataActual\$4")
            val fail = value as Throwable
            val message = fail.message
            // The numeric code comes from MainThreadPoster5.codeOf for the throwable. The log line
            // below asks for it again rather than reusing this value.
            val code = MainThreadPoster5.codeOf(fail)
            InfoStickerGifListViewModel.reportLoadResult(1, code, false, message, false)
            ToolsLog.info(
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire()
                        .append("custom_sticker_upload : fail to get gif sticker list, code = ")
                        .append(MainThreadPoster5.codeOf(fail)).append(", message = ").append(fail.message)
                )
            )
            TraceLogger.end("InfoStickerGifListViewModel@7bd1.requestDataActual\$4")
        }

        @JvmStatic
        fun onMoreGifListLoaded(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerGifListViewModel@7bd1.requestMoreDataActual\$1")
            // Unlike the list handlers further down, a next page of GIFs replaces gifResult
            // instead of being merged with what was shown before.
            val effectModel = (value as Pair<*, *>).second as ProviderEffectModel?
            (consumer.target as InfoStickerGifListViewModel).gifResult.value = effectModel
            val hasMore = if (effectModel != null) effectModel.hasMore else null
            InfoStickerGifListViewModel.reportLoadResult(0, -1, hasMore, "", true)
            ToolsLog.info("custom_sticker_upload : success to get more gif sticker list")
            TraceLogger.end("InfoStickerGifListViewModel@7bd1.requestMoreDataActual\$1")
        }

        @JvmStatic
        fun onMoreGifListError(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerGifListViewModel@7bd1.requestMoreDataActual\$2")
            val err = value as Throwable
            val message = err.message
            val code = MainThreadPoster5.codeOf(err)
            // Same report as the first-page failure, but with the next-page flag set to true.
            InfoStickerGifListViewModel.reportLoadResult(1, code, false, message, true)
            ToolsLog.info(
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire()
                        .append("custom_sticker_upload : fail to get more gif sticker list, code = ")
                        .append(MainThreadPoster5.codeOf(err)).append(", message = ").append(err.message)
                )
            )
            TraceLogger.end("InfoStickerGifListViewModel@7bd1.requestMoreDataActual\$2")
        }

        @JvmStatic
        fun onSetDetailListError(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerSetDetailListViewModel@d64d.requestData\$stickerData\$2")
            val err = value as Throwable
            (consumer.target as InfoStickerSetDetailListViewModel).loadState.value = LoadState.ERROR
            val message = err.message
            val code = MainThreadPoster5.codeOf(err)
            InfoStickerSetDetailListViewModel.sendDetailEvent(1, code, message)
            ToolsLog.info(
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire()
                        .append("custom_sticker_upload : fail to get sticker set detail list, code = ")
                        .append(MainThreadPoster5.codeOf(err)).append(", message = ").append(err.message)
                )
            )
            TraceLogger.end("InfoStickerSetDetailListViewModel@d64d.requestData\$stickerData\$2")
        }

        @JvmStatic
        fun onSetListLoaded(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerSetListViewModel@661c.requestData\$stickerData\$1")
            val setListResp = value as InfoStickerSetListResp?
            val vm = consumer.target as InfoStickerSetListViewModel
            if (setListResp != null && setListResp.statusCode == 0 && !setListResp.setList.isEmpty()) {
                vm.items.value = setListResp.setList
                // Items are published before the load state, so anything reacting to the state
                // change already sees the new list.
                vm.loadState.value = if (setListResp.setList.isEmpty()) LoadState.EMPTY else LoadState.NONE
                vm.onLoadSucceeded(setListResp, false)
            } else {
                vm.loadState.value = LoadState.ERROR
                // A null response reports code -1 with a null message. For example, a response
                // with status 3 and message "x" reports 3 and "x", with the next-page flag false.
                val message = if (setListResp != null) setListResp.message else null
                val code = if (setListResp != null) setListResp.statusCode else -1
                vm.onLoadFailed(code, message, false)
            }
            TraceLogger.end("InfoStickerSetListViewModel@661c.requestData\$stickerData\$1")
        }

        @JvmStatic
        fun onSetListError(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerSetListViewModel@661c.requestData\$stickerData\$2")
            // A thrown error skips the response checks entirely and reports the code derived from
            // the throwable.
            val err = value as Throwable
            val vm = consumer.target as InfoStickerSetListViewModel
            vm.loadState.value = LoadState.ERROR
            val message = err.message
            vm.onLoadFailed(MainThreadPoster5.codeOf(err), message, false)
            TraceLogger.end("InfoStickerSetListViewModel@661c.requestData\$stickerData\$2")
        }

        @JvmStatic
        fun onMoreSetListLoaded(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerSetListViewModel@661c.requestMoreData\$stickerData\$1")
            val setListResp = value as InfoStickerSetListResp?
            val vm = consumer.target as InfoStickerSetListViewModel
            // Same success test as the first-page load, but failures and successes update
            // moreLoadState, so the first-page state shown elsewhere is left alone.
            if (setListResp != null && setListResp.statusCode == 0 && !setListResp.setList.isEmpty()) {
                val itemsLive = vm.items
                // The current list is copied into a new ArrayList before appending, so the live
                // value is replaced by a fresh instance rather than mutated in place. A null
                // current list starts an empty one. For example, 3 held sets plus 2 new ones
                // publish a new list of 5.
                val current = itemsLive.value as Collection<*>?
                val merged = if (current != null) ArrayList<Any?>(current) else ArrayList<Any?>()
                merged.addAll(setListResp.setList)
                itemsLive.value = merged
                vm.moreLoadState.value = if (setListResp.setList.isEmpty()) LoadState.EMPTY else LoadState.NONE
                vm.onLoadSucceeded(setListResp, true)
            } else {
                vm.moreLoadState.value = LoadState.ERROR
                val message = if (setListResp != null) setListResp.message else null
                val code = if (setListResp != null) setListResp.statusCode else -1
                // The true flag marks the failure as a next-page load for the view model's report.
                vm.onLoadFailed(code, message, true)
            }
            TraceLogger.end("InfoStickerSetListViewModel@661c.requestMoreData\$stickerData\$1")
        }

        @JvmStatic
        fun onFilterBoxAction(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("IMEditFilterPanelAssem@4829.onViewCreated\$7")
            val box = value as FilterBoxActionEvent
            val panelVm = (consumer.target as IMEditFilterPanelAssem).getVm()
            // Only builtin clicks and inserts apply a filter; a REMOVE event changes nothing, and
            // any other type throws NoWhenBranchException.
            when (box.type) {
                FilterBoxEventType.BUILTIN_CLICK, FilterBoxEventType.INSERT -> {
                    val configAware = panelVm.sessionLazy.value as EditorConfig2
                    // The candidate filters come from the session's filter configuration, which is
                    // also reached through a lazy holder. A null list means no filter is applied.
                    val items = configAware.filterConfig().filterList().value as List<*>?
                    if (items != null) {
                        // The first filter whose id matches the event's filter is applied.
                        val found = items.firstOrNull { FilterMatcher.match(it as FilterBean?, box.filter.id) } as FilterBean?
                        if (found != null) {
                            // The second argument is passed as null. Nothing happens when no
                            // filter matches the event's id.
                            panelVm.applyFilter(found, null)
                        }
                    }
                }
                FilterBoxEventType.REMOVE -> {
                }
                else -> throw NoWhenBranchException()
            }
            TraceLogger.end("IMEditFilterPanelAssem@4829.onViewCreated\$7")
        }

        @JvmStatic
        fun onMoreSetListError(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerSetListViewModel@661c.requestMoreData\$stickerData\$2")
            val err = value as Throwable
            val vm = consumer.target as InfoStickerSetListViewModel
            // Mirrors the first-page error handler but writes moreLoadState and passes true, so a
            // failed next page does not replace the list already shown.
            vm.moreLoadState.value = LoadState.ERROR
            val message = err.message
            vm.onLoadFailed(MainThreadPoster5.codeOf(err), message, true)
            TraceLogger.end("InfoStickerSetListViewModel@661c.requestMoreData\$stickerData\$2")
        }

        @JvmStatic
        fun onStickerListLoaded(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("BaseInfoStickerListViewModel@693c.requestData\$d\$1")
            // The new list replaces the held items wholesale. An empty result is published as
            // EMPTY, not as an error.
            val items = value as List<*>
            val vm = consumer.target as BaseInfoStickerListViewModel
            vm.items.value = items
            vm.loadState.value = if (items.isEmpty()) LoadState.EMPTY else LoadState.NONE
            TraceLogger.end("BaseInfoStickerListViewModel@693c.requestData\$d\$1")
        }

        @JvmStatic
        fun onStickerListError(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("BaseInfoStickerListViewModel@693c.requestData\$d\$2")
            (consumer.target as BaseInfoStickerListViewModel).loadState.value = LoadState.ERROR
            TraceLogger.end("BaseInfoStickerListViewModel@693c.requestData\$d\$2")
        }

        @JvmStatic
        fun onMoreStickerListLoaded(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("BaseInfoStickerListViewModel@693c.requestMoreData\$d\$1")
            val moreItems = value as List<*>
            val itemsLive = (consumer.target as BaseInfoStickerListViewModel).items
            // A copy of the held items is extended with the new page and published as a new list.
            // A null current value starts an empty list. For example, 10 items plus 5 more publish
            // 15.
            val current = itemsLive.value as Collection<*>?
            val merged = if (current != null) ArrayList<Any?>(current) else ArrayList<Any?>()
            merged.addAll(moreItems)
            itemsLive.value = merged
            (consumer.target as BaseInfoStickerListViewModel).moreLoadState.value =
                if (moreItems.isEmpty()) LoadState.EMPTY else LoadState.NONE
            TraceLogger.end("BaseInfoStickerListViewModel@693c.requestMoreData\$d\$1")
        }

        @JvmStatic
        fun onMoreStickerListError(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("BaseInfoStickerListViewModel@693c.requestMoreData\$d\$2")
            (consumer.target as BaseInfoStickerListViewModel).moreLoadState.value = LoadState.ERROR
            TraceLogger.end("BaseInfoStickerListViewModel@693c.requestMoreData\$d\$2")
        }

        @JvmStatic
        fun onStickerDownloadState(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("BaseInfoStickerStateViewModel@1e08.requestSelectSticker\$d\$1")
            // The triple carries the item key, a DownloadState7, and extra data that is kept only
            // for the in-progress states.
            val triple = value as StateTriple
            val key = triple.first
            val tripleState = triple.second as DownloadState7
            val tripleData = triple.third
            // Every branch copies the state map into a new LinkedHashMap and publishes the copy,
            // so observers always receive a new instance. A null map starts empty.
            when (tripleState) {
                DownloadState7.DOWNLOAD_SUCCESS -> {
                    val vm = consumer.target as BaseInfoStickerStateViewModel
                    val current = vm.itemStates.value as Map<*, *>?
                    val derived = if (current != null) LinkedHashMap<Any?, Any?>(current) else LinkedHashMap<Any?, Any?>()
                    // A finished download drops the key from the in-progress map and adds it to
                    // the success list. If the key was never in the map, the remove does nothing
                    // and the key is still appended.
                    derived.remove(key)
                    vm.itemStates.value = derived
                    BaseInfoStickerStateViewModel.appendToLiveList((consumer.target as BaseInfoStickerStateViewModel).successItems, key)
                }
                DownloadState7.DOWNLOAD_FAILED -> {
                    val vm2 = consumer.target as BaseInfoStickerStateViewModel
                    val current = vm2.itemStates.value as Map<*, *>?
                    val dval = if (current != null) LinkedHashMap<Any?, Any?>(current) else LinkedHashMap<Any?, Any?>()
                    dval.remove(key)
                    vm2.itemStates.value = dval
                    // Failures take the same removal path but append the key to failedItems
                    // instead.
                    BaseInfoStickerStateViewModel.appendToLiveList((consumer.target as BaseInfoStickerStateViewModel).failedItems, key)
                }
                else -> {
                    val derived = consumer.target as BaseInfoStickerStateViewModel
                    val current = derived.itemStates.value as Map<*, *>?
                    val result = if (current != null) LinkedHashMap<Any?, Any?>(current) else LinkedHashMap<Any?, Any?>()
                    // Any other state stores a (state, data) pair under the key and replaces an
                    // earlier pair for that key. LinkedHashMap keeps the key at its first-inserted
                    // position, so for keys A then B, updating A leaves the order A, B.
                    result.put(key, Pair(tripleState, tripleData))
                    derived.itemStates.value = result
                }
            }
            TraceLogger.end("BaseInfoStickerStateViewModel@1e08.requestSelectSticker\$d\$1")
        }

        @JvmStatic
        fun onListMetaLoaded(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerListMetaViewModel@67b9.loadListMeta\$3")
            // The meta list replaces metaItems wholesale, and metaLoadState becomes EMPTY for an
            // empty list and NONE otherwise.
            val metaPayload = value as List<*>
            (consumer.target as InfoStickerListMetaViewModel).metaItems.value = metaPayload
            (consumer.target as InfoStickerListMetaViewModel).metaLoadState.value =
                if (metaPayload.isEmpty()) LoadState.EMPTY else LoadState.NONE
            TraceLogger.end("InfoStickerListMetaViewModel@67b9.loadListMeta\$3")
        }

        @JvmStatic
        fun onListMetaError(consumer: StickerEventConsumer, value: Any?) {
            TraceLogger.begin("InfoStickerListMetaViewModel@67b9.loadListMeta\$4")
            (consumer.target as InfoStickerListMetaViewModel).metaLoadState.value = LoadState.ERROR
            TraceLogger.end("InfoStickerListMetaViewModel@67b9.loadListMeta\$4")
        }
    }
}
