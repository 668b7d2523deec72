package app.ui

import lambdas.SortComparator
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCInfoModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModelStatus
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.EditorProNleSync
import kotlin.jvm.internal.AFwS228S0000000_7
import kotlin.text.a0

object AigcEditorHelper {

    init {
        AigcLabelProviders.registerPredicate(
            "tiktok_ep_ai_create",
            HasPendingAigcItemPredicate()
        )
        AigcLabelProviders.registerSecondaryProvider(
            "tiktok_ep_ai_create",
            AFwS228S0000000_7.`get$arr$`(405)
        )
    }

    @JvmStatic
    fun addMediaItemModel(
        videoPublishEditModel: VideoPublishEditModel?,
        editorProAIGCMediaItemModel: EditorProAIGCMediaItemModel?
    ) {
        ToolsLog.logWithTag(
            AigcAlogLogger,
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("addNewMediaItemModel: ")
                    .append(editorProAIGCMediaItemModel)
            )
        )
        if (videoPublishEditModel != null) {
            val creativeModel = videoPublishEditModel.creativeModel
            if (creativeModel != null) {
                val editorProAIGCInfoModel = creativeModel.editorProAIGCInfoModel
                if (editorProAIGCInfoModel != null) {
                    val editorProAIGCMediaItemModelList =
                        editorProAIGCInfoModel.editorProAIGCMediaItemModelList
                    if (editorProAIGCMediaItemModelList != null) {
                        editorProAIGCMediaItemModelList.add(editorProAIGCMediaItemModel)
                    }
                }
            }
        }
    }

    @JvmStatic
    fun isMagicI2ISlot(
        videoPublishEditModel: VideoPublishEditModel?,
        nLETrackSlot: NLETrackSlot?
    ): Boolean {
        val cacheUrl: String? =
            TimelineUtils.getCacheUrl(nLETrackSlot)
        if (StringParser.isValid(cacheUrl)) {
            if (videoPublishEditModel != null) {
                val creativeModel = videoPublishEditModel.creativeModel
                if (creativeModel != null) {
                    val editorProAIGCInfoModel: EditorProAIGCInfoModel? =
                        creativeModel.editorProAIGCInfoModel
                    if (editorProAIGCInfoModel != null) {
                        val hashMap =
                            editorProAIGCInfoModel.magicI2IInfoModelMap
                        if (hashMap == null || !hashMap.containsKey(cacheUrl)) {
                            return false
                        }
                        val isSettingPositive: Boolean = CombinedPrimaryGate.isSettingPositive()
                        if (isSettingPositive) {
                            return MagicSlotUtils.isMagicCategory(nLETrackSlot)
                        }
                    } else {
                        return false
                    }
                } else {
                    return false
                }
            } else {
                return false
            }
        }
        return false
    }

    @JvmStatic
    fun getAigcHistoryList(
        videoPublishEditModel: VideoPublishEditModel?,
        str: String?,
        aIGCGenerationParamType: AIGCGenerationParamType?,
        list: List<EditorProAIGCMediaItemModelStatus>
    ): List<EditorProAIGCMediaItemModel> {
        if (str!!.length == 0) {
            return emptyList()
        }
        if (videoPublishEditModel != null) {
            val creativeModel = videoPublishEditModel.creativeModel
            if (creativeModel != null) {
                val editorProAIGCInfoModel = creativeModel.editorProAIGCInfoModel
                if (editorProAIGCInfoModel != null) {
                    val editorProAIGCMediaItemModelList =
                        editorProAIGCInfoModel.editorProAIGCMediaItemModelList
                    if (editorProAIGCMediaItemModelList != null) {
                        val arrayList: ArrayList<EditorProAIGCMediaItemModel> =
                            ArrayList<EditorProAIGCMediaItemModel>()
                        for (next: EditorProAIGCMediaItemModel in editorProAIGCMediaItemModelList) {
                            if (next.epAIGCId == str && list.contains(
                                    next.status
                                )
                            ) {
                                arrayList.add(next)
                            }
                        }
                        val arrayList2: ArrayList<EditorProAIGCMediaItemModel> =
                            ArrayList<EditorProAIGCMediaItemModel>()
                        val it: Iterator<EditorProAIGCMediaItemModel?> =
                            arrayList.iterator()
                        while (it.hasNext()) {
                            val editorProAIGCMediaItemModel: EditorProAIGCMediaItemModel? =
                                it.next()
                            if (editorProAIGCMediaItemModel!!.type === aIGCGenerationParamType || aIGCGenerationParamType == null) {
                                arrayList2.add(
                                    editorProAIGCMediaItemModel
                                )
                            }
                        }
                        val sortedCopy: List<EditorProAIGCMediaItemModel>? =
                            SortUtils.sortedCopy(
                                SortComparator(60),
                                arrayList2
                            )
                        if (sortedCopy != null) {
                            for (editorProAIGCMediaItemModel2 in sortedCopy) {
                                // The debug message is built but not written to the log.
                                StringBuilderUtils.build(
                                    StringBuilderUtils.newBuilder()
                                        .append("getAIGCHistoryList: epId: ").append(str)
                                        .append(" \n type : ").append(aIGCGenerationParamType)
                                        .append("  \n statusList: ").append(list)
                                        .append("\n model: ")
                                        .append(editorProAIGCMediaItemModel2)
                                )
                                ToolsLog.debugEnabled
                            }
                            return sortedCopy
                        }
                        return emptyList()
                    }
                    return emptyList()
                }
                return emptyList()
            }
            return emptyList()
        }
        return emptyList()
    }

    @JvmStatic
    fun collectAigcIds(nLEModel: NLEModel?): List<String> {
        val arrayList: ArrayList<String> = ArrayList<String>()
        if (nLEModel == null) {
            return arrayList
        }
        val allTracks = nLEModel.getTracks()
        val arrayList2: ArrayList<NLETrack> = ArrayList<NLETrack>()
        for (next: NLETrack in allTracks) {
            if (next.LJIIJJI() || TimelineQueries.isVisibleVideoTrack(next)) {
                arrayList2.add(next)
            }
        }
        val arrayList3: ArrayList<NLETrackSlot> = ArrayList<NLETrackSlot>()
        val it: Iterator<NLETrack> = arrayList2.iterator()
        while (it.hasNext()) {
            CollectionUtils.addAllTo(
                it.next().LJIILLIIL(),
                arrayList3
            )
        }
        for (next2: NLETrackSlot in arrayList3) {
            val resolveSlotUuidOrNull: String? = AigcSlotHelper.resolveSlotUuidOrNull(
                next2
            )
            if (resolveSlotUuidOrNull != null && resolveSlotUuidOrNull.length > 0) {
                arrayList.add(resolveSlotUuidOrNull)
            }
        }
        return arrayList
    }

    @JvmStatic
    fun getAllUsedMediaItemList(
        videoPublishEditModel: VideoPublishEditModel?,
        nLEModel: NLEModel?
    ): List<EditorProAIGCMediaItemModel?> {
        val arrayList = ArrayList<EditorProAIGCMediaItemModel>()
        for (next in collectAigcIds(nLEModel)) {
            val mediaItemByItemId: EditorProAIGCMediaItemModel? =
                getMediaItemByItemId(videoPublishEditModel, next)
            if (mediaItemByItemId != null) {
                arrayList.add(mediaItemByItemId)
            }
        }
        for (editorProAIGCMediaItemModel in arrayList) {
            // The debug message is built but not written to the log.
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("getAllUsedMediaItemList: \n model: ")
                    .append(arrayList)
            )
            ToolsLog.debugEnabled
        }
        return arrayList
    }

    @JvmStatic
    fun findGreyBackgroundSlot(
        videoPublishEditModel: VideoPublishEditModel?,
        nLEModel: NLEModel?
    ): NLETrackSlot? {
        var nLETrackSlot: NLETrackSlot? = null
        val mainTrack: NLETrack? = nLEModel?.getMainTrack()
        if (mainTrack != null) {
            val it: Iterator<NLETrackSlot> =
                mainTrack.LJIILLIIL().iterator()
            while (true) {
                if (!it.hasNext()) {
                    nLETrackSlot = null
                    break
                }
                nLETrackSlot = it.next()
                val resourceFile: String? = nLETrackSlot.LJIJJLI()?.LIZIZ()?.LIZJ()
                val creativeInfo: CreativeInfo? =
                    if ((videoPublishEditModel != null)) videoPublishEditModel.getCreativeInfo() else null
                val resolvePath: String? = if ((creativeInfo != null)) ExternalServiceProvider.get()
                    .getStorageService().getPathService()
                    .resolvePath(
                        creativeInfo,
                        PathScene.EDITOR_PRO_AIGC,
                        "grey_editor_bg.png",
                        false
                    ) else null
                if (resourceFile == resolvePath) {
                    break
                }
            }
        }
        if (videoPublishEditModel == null || !PublishEditChecks.removeStaleStickers(
                videoPublishEditModel
            ) || nLETrackSlot != null
        ) {
            return nLETrackSlot
        }
        // Fall back to the first main-track slot whose resource matches the grey background file name.
        return if (nLEModel == null) null else nLEModel.getMainTrack()?.let { nLETrack ->
            nLETrack.LJIILLIIL().firstOrNull { nLETrackSlot2 ->
                a0.LJJIIJZLJL(
                    nLETrackSlot2.LJIJJLI()?.LIZIZ()?.LIZJ() ?: return@firstOrNull false,
                    "grey_editor_bg.png",
                    false
                )
            }
        }
    }

    @JvmStatic
    fun getMediaItemsByEpId(
        videoPublishEditModel: VideoPublishEditModel?,
        str: String?
    ): List<EditorProAIGCMediaItemModel?>? {
        if (videoPublishEditModel != null) {
            val creativeModel: CreativeModel? = videoPublishEditModel.creativeModel
            if (creativeModel != null) {
                val editorProAIGCInfoModel: EditorProAIGCInfoModel? =
                    creativeModel.editorProAIGCInfoModel
                if (editorProAIGCInfoModel != null) {
                    val editorProAIGCMediaItemModelList =
                        editorProAIGCInfoModel.editorProAIGCMediaItemModelList
                    if (editorProAIGCMediaItemModelList != null) {
                        val arrayList = ArrayList<EditorProAIGCMediaItemModel>()
                        for (next: EditorProAIGCMediaItemModel in editorProAIGCMediaItemModelList) {
                            if (next.epAIGCId == str) {
                                arrayList.add(next)
                            }
                        }
                        for (editorProAIGCMediaItemModel in arrayList) {
                            // The debug message is built but not written to the log.
                            StringBuilderUtils.build(
                                StringBuilderUtils.newBuilder()
                                    .append("getMediaItemModelByAsyncEPId: epID：")
                                    .append(str).append(" \n model: ")
                                    .append(editorProAIGCMediaItemModel)
                            )
                            ToolsLog.debugEnabled
                        }
                        return arrayList
                    }
                    return null
                }
                return null
            }
            return null
        }
        return null
    }

    @JvmStatic
    fun getMediaItemsByAsyncTaskId(
        videoPublishEditModel: VideoPublishEditModel?,
        str: String?
    ): List<EditorProAIGCMediaItemModel?>? {
        if (videoPublishEditModel != null) {
            val creativeModel: CreativeModel? = videoPublishEditModel.creativeModel
            if (creativeModel != null) {
                val editorProAIGCInfoModel: EditorProAIGCInfoModel? =
                    creativeModel.editorProAIGCInfoModel
                if (editorProAIGCInfoModel != null) {
                    val editorProAIGCMediaItemModelList =
                        editorProAIGCInfoModel.editorProAIGCMediaItemModelList
                    if (editorProAIGCMediaItemModelList != null) {
                        val arrayList = ArrayList<EditorProAIGCMediaItemModel>()
                        for (next: EditorProAIGCMediaItemModel in editorProAIGCMediaItemModelList) {
                            if (next.epAIGCAsyncTaskId == str) {
                                arrayList.add(next)
                            }
                        }
                        for (editorProAIGCMediaItemModel in arrayList) {
                            // The debug message is built but not written to the log.
                            StringBuilderUtils.build(
                                StringBuilderUtils.newBuilder()
                                    .append("getMediaItemModelByAsyncTaskId: asyncTaskId：")
                                    .append(str).append(" \n model: ")
                                    .append(editorProAIGCMediaItemModel)
                            )
                            ToolsLog.debugEnabled
                        }
                        return arrayList
                    }
                    return null
                }
                return null
            }
            return null
        }
        return null
    }

    @JvmStatic
    fun getMediaItemByItemId(
        videoPublishEditModel: VideoPublishEditModel?,
        str: String?
    ): EditorProAIGCMediaItemModel? {
        if (videoPublishEditModel != null) {
            val creativeModel: CreativeModel? = videoPublishEditModel.creativeModel
            if (creativeModel != null) {
                val editorProAIGCInfoModel: EditorProAIGCInfoModel? =
                    creativeModel.editorProAIGCInfoModel
                if (editorProAIGCInfoModel != null) {
                    val editorProAIGCMediaItemModelList =
                        editorProAIGCInfoModel.editorProAIGCMediaItemModelList
                    if (editorProAIGCMediaItemModelList != null) {
                        val it: Iterator<EditorProAIGCMediaItemModel?> =
                            editorProAIGCMediaItemModelList.iterator()
                        var editorProAIGCMediaItemModel: Any? = null
                        while (true) {
                            if (!it.hasNext()) {
                                editorProAIGCMediaItemModel = null
                                break
                            }
                            editorProAIGCMediaItemModel = it.next()
                            if ((editorProAIGCMediaItemModel as EditorProAIGCMediaItemModel?)!!.itemID == str
                            ) {
                                break
                            }
                        }
                        val editorProAIGCMediaItemModel2 =
                            editorProAIGCMediaItemModel as EditorProAIGCMediaItemModel?
                        if (editorProAIGCMediaItemModel2 != null) {
                            // The debug message is built but not written to the log.
                            StringBuilderUtils.build(
                                StringBuilderUtils.newBuilder()
                                    .append("getMediaItemModelByMediaID: \n model: ")
                                    .append(editorProAIGCMediaItemModel2)
                            )
                            ToolsLog.debugEnabled
                            return editorProAIGCMediaItemModel2
                        }
                        return null
                    }
                    return null
                }
                return null
            }
            return null
        }
        return null
    }

    @JvmStatic
    fun getMediaItemsByAsyncTaskIdAndStatus(
        videoPublishEditModel: VideoPublishEditModel?,
        str: String?,
        list: List<EditorProAIGCMediaItemModelStatus>
    ): List<EditorProAIGCMediaItemModel> {
        if (videoPublishEditModel != null) {
            val creativeModel = videoPublishEditModel.creativeModel
            if (creativeModel != null) {
                val editorProAIGCInfoModel = creativeModel.editorProAIGCInfoModel
                if (editorProAIGCInfoModel != null) {
                    val editorProAIGCMediaItemModelList =
                        editorProAIGCInfoModel.editorProAIGCMediaItemModelList
                    if (editorProAIGCMediaItemModelList != null) {
                        val arrayList: ArrayList<EditorProAIGCMediaItemModel> =
                            ArrayList<EditorProAIGCMediaItemModel>()
                        for (next: EditorProAIGCMediaItemModel in editorProAIGCMediaItemModelList) {
                            if (next.epAIGCAsyncTaskId == str && list.contains(
                                    next.status
                                )
                            ) {
                                arrayList.add(next)
                            }
                        }
                        val sortedCopy: List<EditorProAIGCMediaItemModel>? =
                            SortUtils.sortedCopy(
                                SortComparator(61),
                                arrayList
                            )
                        if (sortedCopy != null) {
                            for (editorProAIGCMediaItemModel in sortedCopy) {
                                // The debug message is built but not written to the log.
                                StringBuilderUtils.build(
                                    StringBuilderUtils.newBuilder()
                                        .append("getMediaModelItemByAsyncTaskId: taskID：")
                                        .append(str).append(" \n model: ")
                                        .append(editorProAIGCMediaItemModel)
                                )
                                ToolsLog.debugEnabled
                            }
                            return sortedCopy
                        }
                        return emptyList()
                    }
                    return emptyList()
                }
                return emptyList()
            }
            return emptyList()
        }
        return emptyList()
    }

    @JvmStatic
    fun getSelectedMediaItem(
        videoPublishEditModel: VideoPublishEditModel?,
        str: String?,
        aIGCGenerationParamType: AIGCGenerationParamType?,
        list: List<EditorProAIGCMediaItemModelStatus>
    ): EditorProAIGCMediaItemModel? {
        val it: Iterator<EditorProAIGCMediaItemModel?> =
            getAigcHistoryList(videoPublishEditModel, str, aIGCGenerationParamType, list)
                .iterator()
        while (true) {
            if (!it.hasNext()) {
                return null
            }
            val next: Any? = it.next()
            if ((next as EditorProAIGCMediaItemModel?)!!.isSelected) {
                return next as EditorProAIGCMediaItemModel?
            }
        }
    }

    @JvmStatic
    fun getT2IHistoryList(
        videoPublishEditModel: VideoPublishEditModel?,
        str: String?
    ): List<EditorProAIGCMediaItemModel?> {
        return getAigcHistoryList(
            videoPublishEditModel,
            str,
            AIGCGenerationParamType.T2I_TYPE,
            listOf(
                EditorProAIGCMediaItemModelStatus.LOADING,
                EditorProAIGCMediaItemModelStatus.COMPLETE,
                EditorProAIGCMediaItemModelStatus.ERROR
            )
        )
    }

    @JvmStatic
    @JvmOverloads
    fun getHistoryListWithDefaults(
        videoPublishEditModel: VideoPublishEditModel?,
        str: String?,
        aIGCGenerationParamType: AIGCGenerationParamType? = AIGCGenerationParamType.T2V_TYPE,
        list: List<EditorProAIGCMediaItemModelStatus> = listOf(
            EditorProAIGCMediaItemModelStatus.LOADING,
            EditorProAIGCMediaItemModelStatus.COMPLETE,
            EditorProAIGCMediaItemModelStatus.ERROR
        )
    ): List<EditorProAIGCMediaItemModel?> {
        return getAigcHistoryList(
            videoPublishEditModel,
            str,
            aIGCGenerationParamType,
            list
        )
    }

    @JvmStatic
    fun hasErrorItems(
        videoPublishEditModel: VideoPublishEditModel?,
        nLEModel: NLEModel?
    ): Boolean {
        val it: Iterator<EditorProAIGCMediaItemModel?> =
            getAllUsedMediaItemList(
                videoPublishEditModel,
                nLEModel
            ).iterator()
        while (it.hasNext()) {
            if (it.next()!!
                    .status === EditorProAIGCMediaItemModelStatus.ERROR
            ) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun hasLoadingItems(
        videoPublishEditModel: VideoPublishEditModel?,
        nLEModel: NLEModel?
    ): Boolean {
        val it: Iterator<EditorProAIGCMediaItemModel?> =
            getAllUsedMediaItemList(
                videoPublishEditModel,
                nLEModel
            ).iterator()
        while (it.hasNext()) {
            if (it.next()!!
                    .status === EditorProAIGCMediaItemModelStatus.LOADING
            ) {
                return true
            }
        }
        return hasErrorItems(videoPublishEditModel, nLEModel)
    }

    @JvmStatic
    fun isGreyBackgroundOnly(
        videoPublishEditModel: VideoPublishEditModel?,
        nLEModel: NLEModel?
    ): Boolean {
        if (videoPublishEditModel == null || !EditorProNleSync.isAiCreateEntry(
                videoPublishEditModel
            ) || nLEModel == null
        ) {
            return false
        }
        val mainTrack: NLETrack? = nLEModel.getMainTrack()
        if (mainTrack == null || mainTrack.LJIILLIIL()
                .size != 1 || this.findGreyBackgroundSlot(
                videoPublishEditModel,
                nLEModel
            ) == null
        ) {
            return false
        }
        return true
    }

    @JvmStatic
    fun refreshBlockState(
        videoPublishEditModel: VideoPublishEditModel?,
        nLEModel: NLEModel?,
        uncompletedTasksSize: Int?
    ) {
        if (videoPublishEditModel != null) {
            val creativeModel = videoPublishEditModel.creativeModel
            if (creativeModel != null) {
                val editorProAIGCInfoModel = creativeModel.editorProAIGCInfoModel
                if (editorProAIGCInfoModel != null) {
                    val taskInfoInCreativeModel =
                        editorProAIGCInfoModel.taskInfoInCreativeModel
                    if (taskInfoInCreativeModel != null) {
                        taskInfoInCreativeModel.needBlockLeaveEditorPro =
                            hasLoadingItems(
                                videoPublishEditModel,
                                nLEModel
                            )
                    }
                }
            }
        }
        if (videoPublishEditModel != null) {
            val creativeModel2 = videoPublishEditModel.creativeModel
            if (creativeModel2 != null) {
                val editorProAIGCInfoModel2 = creativeModel2.editorProAIGCInfoModel
                if (editorProAIGCInfoModel2 != null) {
                    val taskInfoInCreativeModel2 =
                        editorProAIGCInfoModel2.taskInfoInCreativeModel
                    if (taskInfoInCreativeModel2 != null) {
                        taskInfoInCreativeModel2.isBlockByLoading =
                            !hasErrorItems(
                                videoPublishEditModel,
                                nLEModel
                            )
                    }
                }
            }
        }
        if (uncompletedTasksSize != null) {
            val intValue = uncompletedTasksSize.toInt()
            if (videoPublishEditModel != null) {
                val creativeModel3 = videoPublishEditModel.creativeModel
                if (creativeModel3 != null) {
                    val editorProAIGCInfoModel3 = creativeModel3.editorProAIGCInfoModel
                    if (editorProAIGCInfoModel3 != null) {
                        val taskInfoInCreativeModel3 =
                            editorProAIGCInfoModel3.taskInfoInCreativeModel
                        if (taskInfoInCreativeModel3 != null) {
                            taskInfoInCreativeModel3.uncompletedTasksSize = intValue
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun updateMediaItemStatusByAsyncTaskId(
        videoPublishEditModel: VideoPublishEditModel?,
        str: String?,
        editorProAIGCMediaItemModelStatus: EditorProAIGCMediaItemModelStatus?,
        boolean: Boolean
    ): List<EditorProAIGCMediaItemModel?> {
        if (videoPublishEditModel != null) {
            val creativeModel: CreativeModel? = videoPublishEditModel.creativeModel
            if (creativeModel != null) {
                val editorProAIGCInfoModel: EditorProAIGCInfoModel? =
                    creativeModel.editorProAIGCInfoModel
                if (editorProAIGCInfoModel != null) {
                    val editorProAIGCMediaItemModelList =
                        editorProAIGCInfoModel.editorProAIGCMediaItemModelList
                    if (editorProAIGCMediaItemModelList != null) {
                        val arrayList = ArrayList<EditorProAIGCMediaItemModel>()
                        for (next: EditorProAIGCMediaItemModel in editorProAIGCMediaItemModelList) {
                            if (next.epAIGCAsyncTaskId == str && next.status !== editorProAIGCMediaItemModelStatus
                            ) {
                                ToolsLog.logWithTag(
                                    AigcAlogLogger,
                                    StringBuilderUtils.build(
                                        StringBuilderUtils.newBuilder()
                                            .append("updateMediaItemStatus : asyncTaskId: ")
                                            .append(str).append(" || update to status ")
                                            .append(editorProAIGCMediaItemModelStatus)
                                            .append("  \n model: ")
                                            .append(this)
                                    )
                                )
                                if (editorProAIGCMediaItemModelStatus === EditorProAIGCMediaItemModelStatus.CANCEL) {
                                    next.previousStatus = next.status
                                }
                                if (!boolean || next.status !== EditorProAIGCMediaItemModelStatus.COMPLETE || editorProAIGCMediaItemModelStatus !== EditorProAIGCMediaItemModelStatus.CANCEL) {
                                    next.status = editorProAIGCMediaItemModelStatus
                                }
                                arrayList.add(next)
                            }
                        }
                        return arrayList
                    }
                    return emptyList()
                }
                return emptyList()
            }
            return emptyList()
        }
        return emptyList()
    }

    @JvmStatic
    public final fun updateMediaItemStatusByEpId(
        videoPublishEditModel: VideoPublishEditModel?,
        str: String?,
        editorProAIGCMediaItemModelStatus: EditorProAIGCMediaItemModelStatus?
    ) {
        if (videoPublishEditModel != null) {
            val creativeModel: CreativeModel? = videoPublishEditModel.creativeModel
            if (creativeModel != null) {
                val editorProAIGCInfoModel: EditorProAIGCInfoModel? =
                    creativeModel.editorProAIGCInfoModel
                if (editorProAIGCInfoModel != null) {
                    val editorProAIGCMediaItemModelList =
                        editorProAIGCInfoModel.editorProAIGCMediaItemModelList
                    if (editorProAIGCMediaItemModelList != null) {
                        val arrayList = ArrayList<EditorProAIGCMediaItemModel>()
                        for (next: EditorProAIGCMediaItemModel in editorProAIGCMediaItemModelList) {
                            if (next.epAIGCId == str) {
                                ToolsLog.logWithTag(
                                    AigcAlogLogger,
                                    StringBuilderUtils.build(
                                        StringBuilderUtils.newBuilder()
                                            .append("updateMediaItemStatusByEpId : epId: ")
                                            .append(str).append(" || update to status ")
                                            .append(editorProAIGCMediaItemModelStatus)
                                            .append("  \n model: ")
                                            .append(this)
                                    )
                                )
                                if (editorProAIGCMediaItemModelStatus === EditorProAIGCMediaItemModelStatus.CANCEL) {
                                    next.previousStatus = next.status
                                }
                                next.status = editorProAIGCMediaItemModelStatus
                                arrayList.add(next)
                            }
                        }
                    }
                }
            }
        }
    }

    fun hasPendingAigcForSlot(
        videoPublishEditModel: VideoPublishEditModel?,
        nLETrackSlot: NLETrackSlot?
    ): Boolean {
        if (nLETrackSlot != null) {
            val resolveSlotUuid: String? = AigcSlotHelper.resolveSlotUuid(
                nLETrackSlot
            )
            if (resolveSlotUuid != null && (!getT2IHistoryList(
                    videoPublishEditModel,
                    resolveSlotUuid
                ).isEmpty() || !getHistoryListWithDefaults(
                    videoPublishEditModel,
                    resolveSlotUuid
                ).isEmpty())
            ) {
                return true
            }
        }
        return false
    }
}
