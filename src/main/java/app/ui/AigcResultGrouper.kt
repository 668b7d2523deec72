package app.ui

import Y.AComparatorS23S0000000_7
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS217S0000000_1
import kotlin.jvm.internal.AFwS221S0000000_3
import kotlin.jvm.internal.AwS592S0100000_30

class AigcResultGrouper(val panel: AigcResultFragment) : Function1<List<EditorProAIGCMediaItemModel>, Unit> {
    override fun invoke(itemsList: List<EditorProAIGCMediaItemModel>) {
        val sceneCtx = panel.sceneContext
        if (sceneCtx != null) {
            val getRowSelected = AwS592S0100000_30(panel, 190)
            val resultItems = ArrayList<AigcResultItemModel>()
            var dataBlocks: List<List<EditorProAIGCMediaItemModel>> = emptyList()
            if (itemsList.distinctBy { it.type }.size > 1) {
                val classifiedGroups = itemsList.groupBy { it.type }
                val allBlocks = ArrayList<List<EditorProAIGCMediaItemModel>>()
                classifiedGroups.forEach { (k, v) ->
                    when (k) {
                        AIGCGenerationParamType.T2V_TYPE ->
                            allBlocks.addAll(v.groupBy { AigcResultHelper.groupKey(it) }.values)
                        AIGCGenerationParamType.T2I_TYPE ->
                            allBlocks.addAll(AigcResultHelper.splitRows(v))
                        else ->
                            allBlocks.add(v)
                    }
                }
                dataBlocks = CollectionUtils.sortedWith(AComparatorS23S0000000_7(35), allBlocks)
            } else {
                val singleType = CollectionUtils.firstOrNull(itemsList)?.let { AigcResultHelper.resultTypeOf(it) }
                when (singleType) {
                    CreationType.TEXT_TO_IMAGE_RESULT ->
                        dataBlocks = CollectionUtils.sortedWith(
                            AComparatorS23S0000000_7(36),
                            AigcResultHelper.splitRows(itemsList)
                        )
                    CreationType.TEXT_TO_VIDEO_RESULT ->
                        dataBlocks = CollectionUtils.sortedWith(
                            AComparatorS23S0000000_7(37),
                            CollectionUtils.toList(itemsList.groupBy { AigcResultHelper.groupKey(it) }.values)
                        )
                    CreationType.AI_TRANSITION_RESULT ->
                        dataBlocks = CollectionUtils.chunked(itemsList, 3)
                    else -> {
                    }
                }
            }
            var selectedIdx = -1
            dataBlocks.forEachIndexed { currentIdx, block ->
                if (selectedIdx < 0 && block.any { it.isSelected }) {
                    selectedIdx = currentIdx
                }
                val thumbPath = CollectionUtils.firstOrNull(block)
                    ?.param
                    ?.imagePath
                val allUris = buildList {
                    CollectionUtils.firstOrNull(block)?.param?.imagePathList?.let { imagePathList ->
                        val uris = imagePathList.asSequence()
                            .map(AFwS221S0000000_3.`get$arr$`(126))
                            .filter(AFwS217S0000000_1.`get$arr$`(169))
                        for (uri in uris) {
                            add(uri)
                        }
                    }
                }
                val blockType = CollectionUtils.firstOrNull(block)
                    ?.let { AigcResultHelper.resultTypeOf(it) }
                val isBlockSelected = getRowSelected.invoke(block) as Boolean
                if (blockType != null) {
                    when (blockType) {
                        CreationType.AI_TRANSITION_RESULT,
                        CreationType.TEXT_TO_IMAGE_RESULT,
                        CreationType.TEXT_TO_VIDEO_RESULT -> {
                            AigcResultHelper.buildResultState(blockType, sceneCtx, isBlockSelected)
                        }
                        else -> null
                    }?.let { resultState ->
                        val modelKey = CollectionUtils.firstOrNull(block)
                            ?.param
                            ?.imagePathList
                            ?.let { CollectionUtils.joinPaths(it) }
                        resultItems.add(
                            AigcResultItemModel(
                                thumbUrl = thumbPath,
                                sortKey = modelKey,
                                displayTitle = resultState.label,
                                displayType = resultState.type,
                                sourceList = block,
                                extraData = resultState.functionItems,
                                imageUris = allUris,
                            ),
                        )
                    }
                }
            }
            val finalSelectedIdx = selectedIdx
            panel.resultAdapter.run {
                items.clear()
                items.addAll(resultItems)
                notifyDataSetChanged()
            }
            if (finalSelectedIdx >= 0) {
                val rv = panel.recyclerView
                if (rv != null) {
                    val adapter = panel.resultAdapter
                    adapter.refreshSelectedItem(rv)
                    rv.scrollToPosition(finalSelectedIdx)
                    HandlerHook.viewPost(rv, CoverSelectTask(rv, finalSelectedIdx, adapter, 0))
                }
            }
        }
    }
}
