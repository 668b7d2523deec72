package Y

import X.ABSettingsTaskQueue
import X.AbKevaStorage
import X.AbMetaVersion
import X.AbRequestTracker
import X.AbSdkThreads
import X.AbSettingsReporter
import X.AppContextHolder
import X.BanPermanent
import X.BanTimed
import X.BannerKind
import X.BlockState2
import X.BooleanFlagMapper
import X.ButtonSpec
import X.ChipKind
import X.ChunkPayloadSwitch
import X.ChunkPosition
import X.ChunkStatus
import X.ConfigHashCheck
import X.ConfigHashMode
import X.ConfigSnapshot
import X.ConfigStore
import X.Conversation
import X.EventTracker
import X.ExceptionFilter
import X.FetchConfigCache
import X.GroupMarker
import X.GroupReporter
import X.GsonProvider
import X.HashCalculator
import X.HiddenMessage
import X.INimFacade
import X.IoScheduler
import X.LogInterceptApiDelegate
import X.OneButton
import X.ParamsBuilder
import X.PendingConfigHolder
import X.PerfOptPrefs
import X.PreferenceStore
import X.ResourceMessage
import X.StatusLayout
import X.StatusModel2
import X.StringBuilderUtils
import X.TextHelper
import X.TraceLogger
import X.TwoButtonState
import X.UpdateType
import X.ValueBox
import X.VisibleText
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.otis.memory.OtisGson
import com.google.gson.k
import com.google.gson.n
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.common.model.GroupLayoutPopupInfo
import com.ss.android.ugc.aweme.settingsrequest.api.FetchABTestCommonChunkTask
import com.ss.android.ugc.aweme.settingsrequest.api.ISettingsRequestService
import com.ss.android.ugc.tiktok.lite.R
import com.tiktok.ef.absettings.impl.storage.CommonHashCheck
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS214S0000000_33
import kotlin.jvm.internal.AwS107S1200000_33
import kotlin.jvm.internal.AwS153S0400000_33
import kotlin.jvm.internal.AwS279S0300000_33
import kotlin.jvm.internal.AwS557S0100000_30
import kotlin.jvm.internal.AwS560S0100000_33

class ChunkRefreshRunnable(
    @JvmField var host: Any?,
    @JvmField var state: Any?,
    @JvmField var fetchTask: Any?,
    @JvmField var reporter: Any?,
    @JvmField var callback: Any?,
    @JvmField var popupHolder: Any?,
    @JvmField val type: Int,
) : Runnable {

    override fun toString(): String {
        return "${type}_${super.toString()}"
    }

    override fun run() {
        when (this.type) {
            1 -> {
                TraceLogger.begin("GroupChatInvalidBanner@ab8d.refreshConversation\$1")
                try {
                    refreshConversation()
                } catch (throwable: Throwable) {
                    if (!ExceptionFilter.isIgnorable(throwable)) {
                        throw throwable
                    }
                }
                TraceLogger.end("GroupChatInvalidBanner@ab8d.refreshConversation\$1")
            }
            0 -> {
                TraceLogger.begin("FetchABTestCommonChunkTask@eeed.storeValue\$runnable\$1")
                try {
                    storeAbTestChunk()
                } catch (throwable: Throwable) {
                    if (!ExceptionFilter.isIgnorable(throwable)) {
                        throw throwable
                    }
                }
                TraceLogger.end("FetchABTestCommonChunkTask@eeed.storeValue\$runnable\$1")
            }
        }
    }

    // Merges the received chunk into the cached original config data and persists it.
    fun storeAbTestChunk() {
        val json = host as n
        val finishType = state as ChunkPosition?
        val fetchChunkTask = fetchTask as FetchABTestCommonChunkTask
        val updateType = callback as UpdateType?
        val requestReporter = reporter as AbRequestTracker?
        @Suppress("UNCHECKED_CAST")
        val originalDataHolder = popupHolder as ValueBox<Any?>
        val dataObj = json.LJJIIZ("data")
        StringBuilderUtils.release(
            StringBuilderUtils.acquire().append("ABTestChunk resp data key size: ")
                .append(dataObj?.LJJIJIIJI()?.size)
        )

        if (dataObj != null) {
            if (ChunkPayloadSwitch.isEnabled()) {
                AbSdkThreads.executor().submit(ChunkPayloadRunnable(dataObj, 67))
            }
            var expire_vids: Array<String>? = null
            try {
                expire_vids = json.LJJIIZI("expired_vids")?.LJIJ()
                    ?.split(",")?.toTypedArray()
            } catch (e: Exception) {
                requestReporter?.appendError(e.message.toString())
            }
            val valuePairsByFormat = n()
            val groupMapByGroupId = n()
            val valuePairsByTag = fetchChunkTask.splitByGroup(valuePairsByFormat, groupMapByGroupId, dataObj, true)
            val valueGroupHashJson = json.LJJIIZ("value_group_hash") ?: n()
            val normalTagSet = valuePairsByTag[Int.MAX_VALUE]?.keys ?: LinkedHashSet<String>()
            val keyGroupChunkList = ArrayList<ConfigSnapshot>()
            var changedKeyCount = 0
            var keyGroupCount = 0
            for ((groupIdStr, hashValue) in valueGroupHashJson.entrySet()) {
                val groupId = groupIdStr.toIntOrNull()
                if (groupId != null) {
                    val hash = hashValue.LJIJ()
                    if (hash != null) {
                        val snapshotGroup = ConfigSnapshot()
                        snapshotGroup.groupId = groupId
                        snapshotGroup.hash = hash
                        valuePairsByTag[groupId]?.let {
                            snapshotGroup.keys.addAll(it.keys)
                            changedKeyCount += it.keys.size
                            fetchChunkTask.groupKeyCount += it.keys.size
                        }
                        fetchChunkTask.groupCount += 1
                        keyGroupCount++
                        fetchChunkTask.groupSnapshots.add(snapshotGroup)
                        keyGroupChunkList.add(snapshotGroup)
                    }
                }
            }
            if (requestReporter != null) {
                requestReporter.keyCount = changedKeyCount
                requestReporter.groupCount = keyGroupCount
            }

            if (updateType == UpdateType.CHUNK_INCREMENT_UPDATE) {
                val groupIds = keyGroupChunkList.map { snapshot: ConfigSnapshot -> snapshot.groupId }
                val fetchConfigKeys = FetchConfigCache.getConfigsForGroups(groupIds)
                if (finishType == ChunkPosition.FIRST_FINISH || finishType == ChunkPosition.FIRST) {
                    FetchConfigCache.getWhiteList()?.let { fetchConfigKeys.addAll(it) }
                }
                fetchChunkTask.fetchConfigKeys.addAll(fetchConfigKeys)
                if (originalDataHolder.element == null) {
                    val originDataAnchor =
                        AbKevaStorage.storage().getString("fetch_config_by_group_original_json", null)
                    originalDataHolder.element = originDataAnchor?.let {
                        GsonProtectorUtils.fromJson(GsonProvider.gson(), it, n::class.java)
                    } ?: n()
                }
                (originalDataHolder.element as n?)?.size()
                finishType.toString()
                if (fetchConfigKeys.isNotEmpty()) {
                    for (targetKey in fetchConfigKeys) {
                        val dataElement = dataObj.LJJIIJ(targetKey)
                        if (dataElement != null) {
                            (originalDataHolder.element as n?)
                                ?.let { it.LJJ(targetKey, dataElement) }
                        } else
                            (originalDataHolder.element as n?)
                                ?.LJJIJIIJIL(targetKey)
                    }

                    for (lastKey in dataObj.LJJIJIIJI()) {
                        if (!fetchConfigKeys.contains(lastKey)) {
                            (originalDataHolder.element as n?)
                                ?.let { it.LJJ(lastKey, dataObj.LJJIIJ(lastKey)) }
                        }
                    }
                } else {
                    if ((originalDataHolder.element as n?)?.size()?.let { it > 0 } == true) {
                        for (lastKey in dataObj.LJJIJIIJI()) {
                            (originalDataHolder.element as n?)
                                ?.let { it.LJJ(lastKey, dataObj.LJJIIJ(lastKey)) }
                        }
                    } else {
                        originalDataHolder.element = dataObj
                    }
                }
            } else {
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append("ABTestChunk ChunkAll update originalData: size: ")
                        .append((originalDataHolder.element as n?)?.size())
                        .append(", chunkState:").append(finishType)
                )
                if ((originalDataHolder.element as n?)?.size()?.let { it > 0 } == true) {
                    for (lastKey in dataObj.LJJIJIIJI()) {
                        (originalDataHolder.element as n?)
                            ?.let { it.LJJ(lastKey, dataObj.LJJIIJ(lastKey)) }
                    }
                } else {
                    originalDataHolder.element = dataObj
                }
            }
            StringBuilderUtils.release(
                StringBuilderUtils.acquire().append("ABTestChunk  after update originalData: size: ")
                    .append((originalDataHolder.element as n?)?.size())
                    .append(", chunkState:").append(finishType)
            )
            val keySet: Set<String> =
                (originalDataHolder.element as n?)?.LJJIJIIJI() ?: LinkedHashSet<String>()
            fetchChunkTask.originalKeyCount = keySet.size
            requestReporter?.recordParseTime()
            try {
                if (finishType == ChunkPosition.FIRST_FINISH || finishType == ChunkPosition.FINISH) {
                    val groupNum = json.LJJIIZI("group_num")?.LJIIJJI()
                    val keySetHash = json.LJJIIZI("key_set_hash")?.LJIIJJI()
                    json.LJJIIZI("key_num")?.LJIIJJI()
                    fetchChunkTask.requestCountC = if (groupNum == null) 0 else groupNum
                    if (ConfigHashCheck.shouldRunHashCheck()) {
                        if (ConfigHashMode.mode() == 0) {
                            val localHash = HashCalculator.toHashValue(
                                HashCalculator.digest(keySet.sorted().joinToString(","))
                            )
                            if (keySetHash == null || localHash != keySetHash) {
                                FetchConfigCache.clearCache()
                                AbKevaStorage.setOriginalJson("{}")
                                requestReporter?.reportHashCheck(1)
                                fetchChunkTask.resultCode = ChunkStatus.HASH_CHECK_FAILED
                                return
                            }
                        } else {
                            ABSettingsTaskQueue()
                                .enqueue(
                                    CommonHashCheck(
                                        RerankRunnable(
                                            keySet,
                                            keySetHash,
                                            requestReporter,
                                            fetchChunkTask,
                                            8,
                                        )
                                    )
                                )
                        }
                    }
                }
                requestReporter?.markHashCheckDone()
                if (finishType == ChunkPosition.FIRST_FINISH || finishType == ChunkPosition.FINISH) {
                    (originalDataHolder.element as n?)?.size()
                    AbKevaStorage.setOriginalJson(
                        OtisGson().toJson(
                            originalDataHolder.element as k?,
                            PerfOptPrefs.isEnabled(AppContextHolder.context()),
                            5242880
                        )
                    )
                }
                if (finishType != ChunkPosition.MIDDLE) {
                    fetchChunkTask.splitByGroup(
                        valuePairsByFormat,
                        groupMapByGroupId,
                        originalDataHolder.element as n?,
                        false
                    )
                    FetchConfigCache.saveGroupData(
                        groupMapByGroupId,
                        fetchChunkTask.groupSnapshots,
                        expire_vids,
                        normalTagSet,
                        finishType,
                        updateType,
                        1,
                        AFwS214S0000000_33.`get$arr$`(356),
                    )
                }
                if (finishType == ChunkPosition.FIRST_FINISH || finishType == ChunkPosition.FINISH) {
                    fetchChunkTask.saveConfig(json, valuePairsByFormat, fetchChunkTask.fetchConfigKeys)
                    val requestTag = fetchChunkTask.requestInfo.tag ?: ""
                    AbSettingsReporter.markEnd("ab_common_request_save_config_data")
                    AbSettingsReporter.markStart("ab_common_request_save_config_data_finish_to_end")
                    ConfigStore.onConfigSaved()
                    ServiceManager.get()
                        .getService(ISettingsRequestService::class.java)
                        .onAbConfigStored(requestTag)
                    PendingConfigHolder.pending = null
                    IoScheduler.get()
                        .post(ConfigSaveRunnable(fetchChunkTask, groupMapByGroupId, 20))
                }
                requestReporter?.finish(0)
            } catch (e2: Throwable) {
                if (requestReporter != null) {
                    requestReporter.finish(2)
                    requestReporter.appendError(e2.toString())
                }
                fetchChunkTask.resultCode = ChunkStatus.DATA_STORE_FAILED
                throw e2
            }
        }
        if (finishType == ChunkPosition.FINISH || finishType == ChunkPosition.FIRST_FINISH) {
            try {
                AbMetaVersion.update(json.LJJIIZI("meta_version")?.LJIJ() ?: "")
            } catch (_: Exception) {
            }
            FetchConfigCache.onFetchFinished()
            if (!LogInterceptApiDelegate.isReported("config_fetch_success")) {
                val params = ParamsBuilder()
                params.put("status", "1")
                params.put("source", "1")
                EventTracker.onEvent("config_fetch_success", params.params)
            }
        }
    }

    // Updates the group status banner for the current conversation.
    @Suppress("UNCHECKED_CAST")
    fun refreshConversation() {
        (host as StatusLayout).inflateIfNeeded(0)
        val bannerEnabled = INimFacade.statusBannerConfig().isEnabled((state as Conversation).conversationId)
        val layout = host as StatusLayout
        layout.groupStatus = GroupMarker
        if (layout.groupHelper.hasPermission(state as Conversation)) {
            val conversation = state as Conversation
            val onAction = fetchTask as Function0<Unit>
            val onAppeal = reporter as Function1<Any?, Unit>
            run updateStatus@{
                val helper = layout.groupHelper
                if (helper != null) {
                    val groupRole = helper.getGroupRole(conversation)
                    if (groupRole != null) {
                        if (layout.groupStatus == groupRole) {
                            return@updateStatus
                        }
                        layout.groupStatus = groupRole
                    }
                }
                val headerText = VisibleText(
                    layout.groupHelper.formatGroupHeader(layout.context, layout.groupStatus) ?: ""
                )
                val groupTitle = VisibleText(
                    layout.groupHelper.formatGroupTitle(layout.context, conversation, layout.groupStatus) ?: ""
                )
                val isPublic = layout.groupHelper.isPublic(conversation)
                val appealAction = AwS279S0300000_33(onAppeal, conversation, layout, 15)
                val primaryAction = AwS279S0300000_33(onAction, layout, conversation, 16)
                val buttons: ButtonSpec = if (isPublic) {
                    TwoButtonState(
                        AwS560S0100000_33(primaryAction, 1814),
                        AwS560S0100000_33(appealAction, 1815)
                    )
                } else {
                    OneButton(R.string.jkd, AwS560S0100000_33(primaryAction, 1816))
                }
                layout.render(StatusModel2(headerText, groupTitle, buttons))
                val groupRole = layout.groupStatus
                if (groupRole is BanTimed) {
                    GroupReporter.reportBannerShow(
                        conversation.conversationId,
                        BannerKind,
                        BooleanFlagMapper.toFlagString(layout.groupHelper.isMuted(conversation))
                    )
                } else if (groupRole == BanPermanent) {
                    GroupReporter.reportBannerShow(
                        conversation.conversationId,
                        ChipKind,
                        BooleanFlagMapper.toFlagString(layout.groupHelper.isMuted(conversation))
                    )
                }
            }
            if (!bannerEnabled) {
                return
            }
            (host as StatusLayout).state = BlockState2.BANNED
        } else if ((state as Conversation).coreInfo == null) {
            val onRetry = callback as Function0<Unit>
            layout.render(
                StatusModel2(
                    HiddenMessage,
                    ResourceMessage(),
                    OneButton(R.string.jik, AwS557S0100000_30(onRetry, 1531))
                )
            )
            if (!bannerEnabled) {
                return
            }
        } else if ((state as Conversation).isDissolved) {
            val conversation = state as Conversation
            val onRetry = callback as Function0<Unit>
            val owner = conversation.coreInfo?.owner?.toString() ?: ""
            if (owner.length == 0) {
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire()
                        .append("handleGroupDissolved, conversation owner is empty, conversationId: ")
                        .append(conversation.conversationId)
                )
            }
            INimFacade.groupManager().fetchGroupInfo(conversation, AwS107S1200000_33(layout, owner, onRetry, 2))
            if (!bannerEnabled) {
                return
            }
            (host as StatusLayout).state = BlockState2.DISSOLVED
        } else {
            if (!bannerEnabled) {
                if (!(state as Conversation).isMember) {
                    val onRetry = callback as Function0<Unit>
                    layout.render(
                        StatusModel2(
                            HiddenMessage,
                            ResourceMessage(),
                            OneButton(R.string.jik, AwS557S0100000_30(onRetry, 1530))
                        )
                    )
                }
                return
            }
            val conversation = state as Conversation?
            val popupInfo = popupHolder as GroupLayoutPopupInfo?
            val newState = if (conversation == null) {
                BlockState2.NONE
            } else if (conversation.isDissolved) {
                BlockState2.DISSOLVED
            } else if (INimFacade.banChecker().isBanned(conversation)) {
                BlockState2.BANNED
            } else {
                val storedValue = conversation.conversationId?.let {
                    PreferenceStore.get().getInt(it, BlockState2.NONE.value)
                }
                when (storedValue) {
                    BlockState2.REMOVED.value -> BlockState2.REMOVED
                    BlockState2.BLOCKED.value -> BlockState2.BLOCKED
                    BlockState2.EXPIRED.value -> BlockState2.EXPIRED
                    BlockState2.FULL.value -> BlockState2.FULL
                    BlockState2.DISSOLVED.value -> BlockState2.DISSOLVED
                    BlockState2.BANNED.value -> BlockState2.BANNED
                    else -> if (!conversation.isMember) BlockState2.REMOVED else BlockState2.NONE
                }
            }
            if (newState != layout.state) {
                layout.state = newState
                if (newState != BlockState2.NONE) {
                    val popupRef = ValueBox<GroupLayoutPopupInfo?>()
                    popupRef.element = popupInfo
                    if (popupInfo == null) {
                        popupRef.element = INimFacade.popupInfoStore().getPopupInfo(conversation!!.conversationId)
                    }
                    val title = popupRef.element?.title ?: TextHelper.getString(R.string.fxp)
                    val linkText = popupRef.element?.linkText ?: ""
                    layout.render(
                        StatusModel2(
                            VisibleText(
                                TextHelper.buildLinkText(
                                    layout.labelView,
                                    linkText,
                                    title,
                                    AwS153S0400000_33(popupRef, layout, conversation, newState, 5)
                                )
                            ),
                            null
                        )
                    )
                }
            }
        }

        val finalState = (host as StatusLayout).state
        if (finalState != BlockState2.NONE) {
            val conversation = state as Conversation
            val value = when (finalState) {
                BlockState2.BLOCKED, BlockState2.EXPIRED, BlockState2.FULL -> finalState.value
                else -> BlockState2.REMOVED.value
            }
            GroupReporter.reportEvent("show_group_leave_status_banner", conversation.conversationId, value)
        }
    }
}
