package Y

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.viewModelScope
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.setRank
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchCLASubtitleAssem
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.assem.SearchCLASubtitleCommonAssem
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.EntityStruct
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.VisualSearchGeneralResponse
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchDetailSharedVM
import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.vm.SmartSearchRootVM
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AFwS183S0000000_9
import kotlin.jvm.internal.AFwS231S0000000_9
import kotlin.jvm.internal.AwS136S0201000_9
import kotlin.jvm.internal.AwS144S0101000_9
import kotlin.jvm.internal.AwS368S0200000_9
import kotlin.jvm.internal.AwS395S0200000_1
import kotlin.jvm.internal.AwS396S0200000_2
import kotlin.jvm.internal.AwS528S0100000_1
import kotlin.jvm.internal.AwS529S0100000_2
import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.jvm.internal.AwS536S0100000_9
import kotlin.jvm.internal.AwS571S0100000_9
import kotlin.jvm.internal.AwS67S0100100_1
import kotlin.jvm.internal.AwS72S0100100_9
import kotlin.text.a0
import app.ui.AiOverviewState
import shared.AppDispatchers
import shared.CoroutineLauncher
import shared.IndexPairLogMessage
import app.ui.IntHolder
import shared.IntLogMessage
import shared.ListLogMessage
import shared.LoadFailedAction
import app.ui.LoadPhase
import app.ui.LoadingStatus2
import shared.LongLogMessage
import app.ui.MixDataEvent
import app.ui.MixEvent
import app.ui.MixEventDispatcher
import app.ui.MixItemChangedEvent
import shared.MixListState
import shared.MixLogger
import app.ui.MixPageRequest
import shared.MixRefreshConfig
import shared.MixRefreshType
import app.ui.MixSearchItem
import shared.MixSection
import shared.MixStateEvent
import shared.PageAppendAction
import shared.RankUpdateConfig
import shared.ResultCountEvent
import app.ui.SearchMixFeedKt
import shared.SectionIdLogMessage
import shared.StringUtil
import shared.TextUtil
import shared.ValueCollector
import shared.VisionChunkType
import app.ui.VisualSearchActionImpl
import app.ui.VisualSearchLogTag
import app.ui.VisualSearchObserverContinuation
import app.ui.VisualSearchResultListData
import app.ui.VisualSearchSessionTracker
import app.ui.VisualSearchStatusData
import shared.fromView

public open class SearchEventCollector(
    public var target: Any,
    public val kind: Int
) : ValueCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> emit0(value)
            1 -> emit1(value)
            2 -> emit2(value)
            3 -> emit3(value)
            4 -> emit4(value)
            5 -> emit5(value)
            6 -> emit6(value)
            7 -> emit7(value)
            8 -> emit8(value)
            9 -> emit9(value)
            10 -> emit10(value)
            11 -> emit11(value)
            12 -> emit12(value)
            13 -> emit13(value)
            14 -> emit14(value)
            15 -> emit15(value)
        }
    }

    private suspend fun emit0(value: Any?) {
        val event = value as MixEvent
        when (event) {
            is MixPageRequest -> {
                val dispatcher = target as MixEventDispatcher
                MixLogger.log(AFwS183S0000000_9.`get$arr$`(65))
                MixLogger.log(AwS536S0100000_9(event, 66))
                MixLogger.log(AwS536S0100000_9(dispatcher, 67))
                MixLogger.log(AwS536S0100000_9(event, 68))
                if (event.refreshType == MixRefreshType.REFRESH_CONTENT.value) {
                    if (MixRefreshConfig.isEnabled()) {
                        MixLogger.log(AwS536S0100000_9(event, 69))
                        val store = dispatcher.itemList
                        val response = event.response
                        val cardType = event.cardType
                        val refreshMode = event.refreshMode
                        val sectionIds = event.sectionIds
                        MixLogger.log(IntLogMessage(cardType, 8))
                        MixLogger.log(AwS528S0100000_1(store, 410))
                        MixLogger.log(AwS528S0100000_1(store, 383))
                        MixLogger.log(AwS528S0100000_1(response, 384))
                        MixLogger.log(AwS528S0100000_1(response, 385))
                        if (response.sections.isNotEmpty()) {
                            store.recordResponse(response)
                            // Position of the first section holding a card of the refreshed type
                            val matched = IntHolder()
                            matched.element = -1
                            for (section in store.sections) {
                                for (item in section.items) {
                                    val info = item.cardInfo
                                    if (info == null || info.cardType != cardType) {
                                        continue
                                    }
                                    matched.element = section.position
                                    MixLogger.log(AwS136S0201000_9(matched, section, cardType, 7))
                                    break
                                }
                                if (matched.element != -1) {
                                    break
                                }
                            }
                            val position = matched.element
                            if (position == -1) {
                                MixLogger.log(AFwS183S0000000_9.`get$arr$`(607))
                            } else {
                                val oldSections = store.sections.toList()
                                // Keep the sections up to the matched position, then merge the newer ones
                                val merged = CopyOnWriteArrayList<MixSection>()
                                for (section in store.sections) {
                                    if (section.position <= position) {
                                        merged.add(section)
                                        MixLogger.log(AwS536S0100000_9(section, 1363))
                                        continue
                                    }
                                    MixLogger.log(AwS144S0101000_9(section, position, 8))
                                }
                                response.sections.map { it.key }.toSet()
                                for (section in response.sections) {
                                    if (section.position > position) {
                                        val index = merged.indexOfFirst { it.key == section.key }
                                        if (index >= 0) {
                                            merged[index] = section
                                            MixLogger.log(AwS536S0100000_9(section, 1364))
                                        } else {
                                            merged.add(section)
                                            MixLogger.log(AwS536S0100000_9(section, 1366))
                                        }
                                        continue
                                    }
                                    MixLogger.log(AwS144S0101000_9(section, position, 9))
                                }
                                if ((refreshMode == 3 || refreshMode == 4) && MixRefreshConfig.isEnabled() &&
                                    sectionIds != null && sectionIds.isNotEmpty()
                                ) {
                                    MixLogger.log(ListLogMessage(sectionIds, 129))
                                    val newIds = response.sections.map { it.sectionId }.toSet()
                                    MixLogger.log(AwS395S0200000_1(oldSections, newIds, 37))
                                    for (rawId in sectionIds) {
                                        val id = rawId.toLong()
                                        MixLogger.log(SectionIdLogMessage(id, rawId))
                                        val fresh = response.sections.firstOrNull { it.sectionId == id }
                                        if (fresh != null) {
                                            // An empty section in the response removes the section
                                            if (fresh.items.isEmpty()) {
                                                val index = merged.indexOfFirst { it.sectionId == id }
                                                if (index >= 0) {
                                                    val removed = merged.removeAt(index)
                                                    removed.items.clear()
                                                    MixLogger.log(AwS72S0100100_9(id, removed, 0))
                                                } else {
                                                    MixLogger.log(LongLogMessage(id, 7))
                                                }
                                                continue
                                            }
                                            val index = merged.indexOfFirst { it.sectionId == id }
                                            if (index >= 0) {
                                                merged[index] = fresh
                                                MixLogger.log(AwS72S0100100_9(id, fresh, 1))
                                            } else {
                                                merged.add(fresh)
                                                MixLogger.log(AwS72S0100100_9(id, fresh, 2))
                                            }
                                            continue
                                        }
                                        val old = oldSections.firstOrNull { it.sectionId == id }
                                        if (old != null) {
                                            val index = merged.indexOfFirst { it.sectionId == id }
                                            if (index >= 0) {
                                                MixLogger.log(LongLogMessage(id, 8))
                                            } else {
                                                merged.add(old)
                                                MixLogger.log(AwS144S0101000_9(old, position, 10))
                                            }
                                            continue
                                        }
                                        MixLogger.log(AwS67S0100100_1(id, oldSections, 1))
                                    }
                                }
                                if (merged.size > 1) {
                                    runCatching {
                                        val sorted = ArrayList(merged)
                                        sorted.sortWith(MixSectionComparator(4))
                                        merged.clear()
                                        merged.addAll(sorted)
                                        MixLogger.log(AwS528S0100000_1(merged, 402))
                                    }
                                }
                                val sections = store.sections
                                sections.clear()
                                sections.addAll(merged)
                                MixLogger.log(AwS528S0100000_1(store, 404))
                                val items = store.items
                                items.clear()
                                for (section in store.sections) {
                                    items.addAll(section.items)
                                }
                                MixLogger.log(AwS528S0100000_1(store, 408))
                                MixLogger.log(AwS536S0100000_9(store, 1370))
                            }
                        } else {
                            MixLogger.log(AFwS183S0000000_9.`get$arr$`(604))
                        }
                    } else {
                        MixLogger.log(AwS536S0100000_9(event, 70))
                        val store = dispatcher.itemList
                        val response = event.response
                        val cardType = event.cardType
                        MixLogger.log(IntLogMessage(cardType, 7))
                        MixLogger.log(AwS528S0100000_1(store, 400))
                        MixLogger.log(AwS528S0100000_1(response, 409))
                        if (response.sections.isNotEmpty()) {
                            store.recordResponse(response)
                            val merged = CopyOnWriteArrayList<MixSection>()
                            // Section and item index of the first card of the refreshed type
                            val sectionIndex = IntHolder()
                            sectionIndex.element = -1
                            val itemIndex = IntHolder()
                            itemIndex.element = -1
                            for ((i, section) in store.sections.withIndex()) {
                                for ((j, item) in section.items.withIndex()) {
                                    val info = item.cardInfo
                                    if (info == null || info.cardType != cardType) {
                                        continue
                                    }
                                    sectionIndex.element = i
                                    itemIndex.element = j
                                    MixLogger.log(AwS396S0200000_2(sectionIndex, itemIndex, 56))
                                    break
                                }
                                if (itemIndex.element >= 0) {
                                    break
                                }
                            }
                            if (sectionIndex.element >= 0 && itemIndex.element >= 0) {
                                MixLogger.log(AwS396S0200000_2(sectionIndex, itemIndex, 57))
                                val position = sectionIndex.element
                                if (position > 0) {
                                    merged.addAll(store.sections.subList(0, position))
                                    MixLogger.log(AwS528S0100000_1(merged, 386))
                                } else {
                                    MixLogger.log(AFwS183S0000000_9.`get$arr$`(606))
                                }
                                val newSectionIndex = IntHolder()
                                newSectionIndex.element = -1
                                val newItemIndex = IntHolder()
                                newItemIndex.element = -1
                                for ((i, section) in response.sections.withIndex()) {
                                    for ((j, item) in section.items.withIndex()) {
                                        val info = item.cardInfo
                                        if (info == null || info.cardType != cardType) {
                                            continue
                                        }
                                        newSectionIndex.element = i
                                        newItemIndex.element = j
                                        MixLogger.log(IndexPairLogMessage(newSectionIndex, newItemIndex, 5))
                                        break
                                    }
                                    if (newItemIndex.element >= 0) {
                                        break
                                    }
                                }
                                if (newSectionIndex.element < 0 || newItemIndex.element < 0) {
                                    MixLogger.log(AFwS183S0000000_9.`get$arr$`(603))
                                }
                                if (newSectionIndex.element >= 0 && newItemIndex.element >= 0) {
                                    MixLogger.log(AFwS183S0000000_9.`get$arr$`(605))
                                    // Old items before the card, then the new items from the card on
                                    val section = store.sections[sectionIndex.element]
                                    val combined = ArrayList<MixSearchItem>()
                                    val keepCount = itemIndex.element
                                    if (keepCount > 0) {
                                        combined.addAll(section.items.subList(0, keepCount))
                                        MixLogger.log(AwS528S0100000_1(combined, 387))
                                    }
                                    val freshSection = ListProtector.get(response.sections, newSectionIndex.element)
                                    val freshItems = freshSection.items
                                    combined.addAll(freshItems.subList(newItemIndex.element, freshItems.size))
                                    MixLogger.log(AwS395S0200000_1(freshSection, newItemIndex, 35))
                                    section.items = combined
                                    merged.add(section)
                                    if (newSectionIndex.element + 1 < response.sections.size) {
                                        val freshSections = response.sections
                                        merged.addAll(freshSections.subList(newSectionIndex.element + 1, freshSections.size))
                                        MixLogger.log(AwS395S0200000_1(response, newSectionIndex, 36))
                                    }
                                    MixLogger.log(AwS528S0100000_1(merged, 388))
                                    val sections = store.sections
                                    sections.clear()
                                    sections.addAll(merged)
                                    MixLogger.log(AwS528S0100000_1(store, 389))
                                    if (store.sections.size > 1) {
                                        runCatching {
                                            val sorted = ArrayList(store.sections)
                                            sorted.sortWith(MixSectionComparator(3))
                                            store.sections.clear()
                                            store.sections.addAll(sorted)
                                            MixLogger.log(AwS528S0100000_1(store, 391))
                                        }
                                    }
                                    val items = store.items
                                    items.clear()
                                    for (storedSection in store.sections) {
                                        items.addAll(storedSection.items)
                                    }
                                    MixLogger.log(AwS528S0100000_1(store, 392))
                                } else {
                                    MixLogger.log(AFwS183S0000000_9.`get$arr$`(608))
                                    MixLogger.log(AwS528S0100000_1(merged, 394))
                                    if (itemIndex.element > 0) {
                                        val section = store.sections[sectionIndex.element]
                                        val kept = ArrayList<MixSearchItem>()
                                        kept.addAll(section.items.subList(0, itemIndex.element))
                                        MixLogger.log(AwS396S0200000_2(kept, itemIndex, 58))
                                        section.items = kept
                                        merged.add(section)
                                    } else {
                                        MixLogger.log(AwS529S0100000_2(itemIndex, 1363))
                                    }
                                    MixLogger.log(AwS528S0100000_1(merged, 396))
                                    MixLogger.log(AwS528S0100000_1(store, 398))
                                    val sections = store.sections
                                    sections.clear()
                                    sections.addAll(merged)
                                    MixLogger.log(AwS528S0100000_1(store, 399))
                                    val items = store.items
                                    items.clear()
                                    for (storedSection in store.sections) {
                                        items.addAll(storedSection.items)
                                    }
                                    MixLogger.log(AwS528S0100000_1(store, 401))
                                    MixLogger.log(AwS528S0100000_1(store, 403))
                                    store.append(response)
                                    MixLogger.log(AwS528S0100000_1(store, 407))
                                }
                            } else {
                                MixLogger.log(AFwS183S0000000_9.`get$arr$`(601))
                            }
                        } else {
                            MixLogger.log(AFwS183S0000000_9.`get$arr$`(609))
                        }
                    }
                } else {
                    MixLogger.log(AFwS183S0000000_9.`get$arr$`(66))
                    val store = dispatcher.itemList
                    val response = event.response
                    store.sections.clear()
                    store.items.clear()
                    if (response.sections.isNotEmpty()) {
                        store.recordResponse(response)
                        for (section in response.sections) {
                            store.sections.add(section)
                            store.items.addAll(section.items)
                        }
                    }
                }
                val store = dispatcher.itemList
                val items = store.items
                val sections = store.sections
                MixLogger.log(AwS395S0200000_1(sections, items, 6))
                MixLogger.log(AwS528S0100000_1(sections, 59))
                MixLogger.log(AwS532S0100000_5(items, 100))
                dispatcher.state.value = MixListState(items, event.isLoadMore, event.response, event.refreshType)
                MixLogger.log(AFwS183S0000000_9.`get$arr$`(64))
            }

            is PageAppendAction -> {
                val dispatcher = target as MixEventDispatcher
                dispatcher.itemList.append(event.result)
                dispatcher.state.value = MixListState(dispatcher.itemList.items)
            }

            is MixStateEvent -> {
                val dispatcher = target as MixEventDispatcher
                dispatcher.itemList.append(event.response)
                val isRefresh = event.isRefresh
                dispatcher.state.value = MixListState(
                    dispatcher.itemList.items,
                    response = if (isRefresh) event.response else null,
                    isLoading = event.isLoading,
                    isRefresh = isRefresh
                )
            }

            is MixDataEvent -> {
                val dispatcher = target as MixEventDispatcher
                if (event.item != null) {
                    val store = dispatcher.itemList
                    val item = event.item
                    if (item != null && event.source != "top") {
                        val position = event.position
                        MixLogger.log(IntLogMessage(position, 1))
                        // Insert at the flat position, inside the section that covers it
                        var offset = 0
                        for (section in store.sections) {
                            val size = section.items.size
                            if (size > 0 && (offset <= position && position <= offset + size - 1)) {
                                ListProtector.add(section.items, position - offset, item)
                                MixLogger.log(IntLogMessage(position, 2))
                                val items = store.items
                                items.clear()
                                for (storedSection in store.sections) {
                                    items.addAll(storedSection.items)
                                }
                                break
                            }
                            offset += size
                        }
                    }
                    dispatcher.updateState(MixListState(dispatcher.itemList.items))
                }
            }

            is LoadFailedAction -> {
                val dispatcher = target as MixEventDispatcher
                if (TextUtil.isNotEmpty(event.cardId)) {
                    val cardType = event.cardType
                    if (cardType != null) {
                        val store = dispatcher.itemList
                        val cardId = event.cardId
                        // Remove the first card with this id and type
                        sectionLoop@ for (section in store.sections) {
                            for (item in section.items) {
                                if (item.cardInfo?.cardId == cardId) {
                                    val info = item.cardInfo
                                    if (info != null && info.cardType == cardType) {
                                        section.items.remove(item)
                                        val items = store.items
                                        items.clear()
                                        for (storedSection in store.sections) {
                                            items.addAll(storedSection.items)
                                        }
                                        break@sectionLoop
                                    }
                                }
                            }
                        }
                        dispatcher.updateState(MixListState(dispatcher.itemList.items))
                    }
                }
            }

            is MixItemChangedEvent -> {
                val dispatcher = target as MixEventDispatcher
                val store = dispatcher.itemList
                val item = event.item
                var replaced = false
                for (section in store.sections) {
                    val size = section.items.size
                    for (index in 0 until size) {
                        if (TextUtil.isNotEmpty(item.cardInfo?.cardId)) {
                            val currentId = ListProtector.get(section.items, index).cardInfo?.cardId
                            if (currentId == item.cardInfo?.cardId) {
                                val currentType = ListProtector.get(section.items, index).cardInfo?.cardType
                                if (currentType == item.cardInfo?.cardType) {
                                    // Carry over data the replacement does not have yet
                                    if (item.extra == null) {
                                        item.extra = ListProtector.get(section.items, index).extra
                                    }
                                    if (ListProtector.get(section.items, index).extraState != null) {
                                        item.extraState = ListProtector.get(section.items, index).extraState
                                    }
                                    ListProtector.set(section.items, index, item)
                                    replaced = true
                                    break
                                }
                            }
                        }
                    }
                }
                if (replaced) {
                    val items = store.items
                    items.clear()
                    for (section in store.sections) {
                        items.addAll(section.items)
                    }
                }
                dispatcher.updateState(MixListState(dispatcher.itemList.items))
            }
        }
    }

    private suspend fun emit1(value: Any?) {
        val aweme = (target as SearchCLASubtitleAssem).currentAweme
        if (aweme != null) {
            val assem = target as SearchCLASubtitleAssem
            assem.subtitleViewModel().updateAweme(aweme)
            assem.setAweme(aweme)
        }
    }

    private suspend fun emit10(value: Any?) {
        val pair = value as Pair<Boolean, String>
        val base64 = pair.second
        (target as VisualSearchDetailSharedVM).pendingRequest = pair.first && base64.isNotEmpty()
        val vm = target as VisualSearchDetailSharedVM
        val bitmap = runCatching {
            val bytes = Base64.decode(a0.LJJLIIJ(base64, ",", base64), 0)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }.getOrNull()
        if (bitmap != null) {
            val mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            if (mutableBitmap != null) {
                val entity = vm.currentEntity()
                if (entity != null) {
                    entity.bitmap = mutableBitmap
                }
                vm.updateEntityBitmaps(mutableBitmap)
            }
        }
        vm.pendingRequest = false
        if (vm.tagList.isNotEmpty()) {
            vm.updateState(AwS571S0100000_9(vm, 509))
        }
    }

    private suspend fun emit11(value: Any?) {
        var details = value as String
        if ((target as VisualSearchDetailSharedVM).lastVisionSearchId.length > 0) {
            details = (target as VisualSearchDetailSharedVM).lastVisionSearchId
        }
        val vm = target as VisualSearchDetailSharedVM
        vm.preVisualSearchEnterMethod = vm.currentSearchSource()
        vm.preVisualSearchId = details
        val hostFragment = (target as VisualSearchDetailSharedVM).hostFragment
        if (hostFragment != null) {
            val ability = hostFragment.fromView()
            if (ability != null) {
                ability.postEvent(VisualSearchLogTag(details, "visual"))
            }
        }
    }

    private suspend fun emit12(value: Any?) {
        val result = value as List<String>
        if ((target as VisualSearchDetailSharedVM).tagList.isNotEmpty()) return
        val search = target as VisualSearchDetailSharedVM
        search.tagList = result
        if (!search.pendingRequest) {
            search.updateState(AwS571S0100000_9(search, 514))
        }
    }

    private suspend fun emit13(value: Any?) {
        val pair = value as Pair<VisualSearchGeneralResponse, Int>
        val response = pair.first
        val timing = VisualSearchSessionTracker
        timing.appendTiming(LoadPhase.GENERATE_IN_VM, (target as VisualSearchDetailSharedVM).activeSessionKey())
        val result = response.data ?: emptyList<SearchMixFeed>()
        val search = target as VisualSearchDetailSharedVM
        val resultImprId = if (search.lastVisionSearchId.isEmpty()) {
            response.logPb?.imprId ?: ""
        } else {
            search.lastVisionSearchId
        }
        val enterMethod = search.currentSearchSource()
        search.preVisualSearchEnterMethod = enterMethod
        (target as VisualSearchDetailSharedVM).preVisualSearchId = resultImprId
        (target as VisualSearchDetailSharedVM).visualSearchTypeCode = pair.second
        val vm = target as VisualSearchDetailSharedVM
        val entity = vm.entityList.getOrNull(vm.selectedIndex)
        vm.loadingState = vm.loadingState.copy(
            cursor = response.cursor ?: 0,
            entityId = entity?.entityStruct?.entityId ?: "",
            clientRequestId = response.clientRequestId ?: "",
            cells = result,
            hasMore = response.hasMore ?: false,
            isFirstPage = pair.second == 1
        )
        (target as VisualSearchDetailSharedVM).reportSearchEvent(response.clientRequestId ?: "", true)
        timing.appendTiming(LoadPhase.SEND_DATA_TO_FRAGMENT, (target as VisualSearchDetailSharedVM).activeSessionKey())
        val updated = target as VisualSearchDetailSharedVM
        updated.updateState(AwS368S0200000_9(updated, response, 116))
    }

    private suspend fun emit14(value: Any?) {
        val flag = value as Boolean
        if (flag) {
            (target as VisualSearchDetailSharedVM).updateState(AFwS231S0000000_9.`get$arr$`(432))
        }
    }

    private suspend fun emit15(value: Any?) {
        val result = value as VisualSearchGeneralResponse?
        val vm = target as SmartSearchRootVM
        vm.findSimilarResponse = result
        vm.entities = result?.entityList ?: emptyList<EntityStruct>()
        vm.searchLogState = vm.searchLogState.copy(
            takoAdvanceSearchId = vm.visionResponse?.logPb?.imprId
        )
        (target as SmartSearchRootVM).visionKey = (target as SmartSearchRootVM).entities.firstOrNull()?.entityId
        val search = target as SmartSearchRootVM
        if (search.aiOverviewState == AiOverviewState.INIT) {
            search.aiOverviewState = if (result == null) {
                AiOverviewState.FIRST_CHUNK_ERROR
            } else {
                AiOverviewState.FIRST_CHUNK_SUCCESS
            }
        }
        if (search.shouldUseVisualSearchIntent() || (target as SmartSearchRootVM).isSmartSearchMode() ||
            (target as SmartSearchRootVM).takoFinished
        ) {
            (target as SmartSearchRootVM).generateFindSimilarData(result, false)
        }
    }

    private suspend fun emit2(value: Any?) {
        val assem = target as SearchCLASubtitleCommonAssem
        val aweme = assem.subInfoAweme
        if (aweme != null) {
            assem.subtitleViewModel().updateAweme(aweme)
            assem.setAweme(aweme)
        }
    }

    private suspend fun emit3(value: Any?) {
        val action = value as VisualSearchActionImpl
        val vm = target as VisualSearchDetailSharedVM
        val continuation = VisualSearchObserverContinuation(vm, action, null)
        CoroutineLauncher.launchOnWorkerCoroutine(
            vm.viewModelScope,
            AppDispatchers.worker,
            block = continuation
        )
    }

    private suspend fun emit4(value: Any?) {
        val response = value as VisualSearchGeneralResponse
        val feeds = response.data ?: emptyList<SearchMixFeed>()
        var accumulated = mutableListOf<SearchMixFeed>()
        accumulated.addAll((target as VisualSearchDetailSharedVM).loadingState.cells)
        accumulated.addAll(feeds)
        val search = target as VisualSearchDetailSharedVM
        search.loadingState = search.loadingState.copy(
            hasMore = response.hasMore ?: false,
            cursor = response.cursor ?: 0,
            cells = accumulated
        )
        val updated = target as VisualSearchDetailSharedVM
        updated.setState(AwS571S0100000_9(updated, 508))
    }

    private suspend fun emit5(value: Any?) {
        val sessionId = value as String
        if (StringUtil.isNotEmpty(sessionId)) {
            val entity = (target as VisualSearchDetailSharedVM).currentEntity()
            if (entity != null) {
                entity.sessionKey = sessionId
            }
        }
    }

    private suspend fun emit6(value: Any?) {
        val count = (value as Number).toInt().toString()
        val vm = target as VisualSearchDetailSharedVM
        val countEvent = ResultCountEvent(count)
        val hostFragment = vm.hostFragment
        if (hostFragment != null) {
            val ability = hostFragment.fromView()
            if (ability != null) {
                ability.postEvent(countEvent)
            }
        }
    }

    private suspend fun emit7(value: Any?) {
        val response = value as VisualSearchGeneralResponse? ?: return
        val vm = target as VisualSearchDetailSharedVM
        when (response.chunkSource) {
            VisionChunkType.VISION_CHUNK_ENUM_CARD.value -> {
                if (response.data.isNullOrEmpty()) {
                    (target as VisualSearchDetailSharedVM).selectedIndex = -1
                }
                val entity = vm.entityList.getOrNull(vm.selectedIndex)
                (target as VisualSearchDetailSharedVM).loadingState = VisualSearchResultListData(
                    cursor = response.cursor ?: 0,
                    entityId = entity?.entityStruct?.entityId ?: "",
                    cells = response.data ?: emptyList<SearchMixFeed>(),
                    hasMore = response.hasMore == true
                )
                (target as VisualSearchDetailSharedVM).latestResult = vm.loadingState
                (target as VisualSearchDetailSharedVM).updateState(AwS368S0200000_9(vm, response, 115))
            }
            VisionChunkType.VISION_CHUNK_ENUM_BBOX.value -> {
                val imprId = response.logPb?.imprId
                (target as VisualSearchDetailSharedVM).setEntityList(
                    response.selectIndex ?: -1,
                    imprId ?: "",
                    response.entityList,
                    false
                )
            }
        }
    }

    private suspend fun emit8(value: Any?) {
        val state = value as VisualSearchStatusData
        when (state.pageStatus) {
            LoadingStatus2.TAB_EMPTY,
            LoadingStatus2.TAB_NETWORK_ERROR,
            LoadingStatus2.HEADER_LOAD_FAILED -> {
                val vm = target as VisualSearchDetailSharedVM
                val resultImprId = if (vm.lastVisionSearchId.isEmpty()) {
                    state.visionResponse?.logPb?.imprId ?: ""
                } else {
                    vm.lastVisionSearchId
                }
                vm.preVisualSearchEnterMethod = vm.currentSearchSource()
                vm.preVisualSearchId = resultImprId
                (target as VisualSearchDetailSharedVM).reportSearchEvent("", false)
            }
            else -> {}
        }
        (target as VisualSearchDetailSharedVM).updateState(AwS571S0100000_9(state, 512))
    }

    private suspend fun emit9(value: Any?) {
        val response = value as VisualSearchGeneralResponse
        if (!RankUpdateConfig.isEnabled()) return
        val list = ArrayList((target as VisualSearchDetailSharedVM).loadingState.cells)
        val feedList = response.data
        if (!feedList.isNullOrEmpty()) {
            val feedIter = feedList.iterator()
            for (feed in feedIter) {
                val index = SearchMixFeedKt.indexOfFeed(list, feed)
                if (index in 0 until list.size) {
                    feed.rank = index
                    feed.aweme?.setRank(index)
                    feed.singleLive?.aweme?.setRank(index)
                    feed.dynamicPatch?.awemeList?.forEach { aweme ->
                        aweme?.setRank(index)
                    }
                    ListProtector.set(list, index, feed)
                }
            }
            val search = target as VisualSearchDetailSharedVM
            search.loadingState = search.loadingState.copy(cells = list)
            (target as VisualSearchDetailSharedVM).setState(AwS571S0100000_9(feedList, 513))
        }
    }
}
