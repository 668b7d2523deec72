/*
 * Builds the audience-facing list of video quality choices for a live room and reads the state of
 * the warm-up player that the pull-stream service holds under the room's warm-up tag.
 * buildAudienceQualityList picks a source quality list from the room data and filters it. It may
 * append an auto entry, marks which item is selected, then sorts and logs the result. Each warm-up
 * helper looks the player up again, so its answer reflects the player at the moment of that call.
 */
package app.ui

import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.watchlive.Enable1080pWhitelistPrioritySetting
import com.bytedance.android.livesdk.livesetting.watchlive.GameLiveVideoQualityOptV2EnableSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveGameMultiStreamWatch
import com.bytedance.android.livesdk.livesetting.watchlive.TtliveSwapMultiStreamDataSetting
import com.bytedance.android.livesdkapi.depend.model.live.LiveCoreSDKData
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R

object QualityListBuilder {

    /**
     * Returns an empty string when the tag is null or no player is registered under it; the
     * helpers below use the same lookup.
     */
    fun warmUpPlayerName(): String {
        val warmUpPlayerTag = RoomConfigHolder2.session.current().mEnterRoomConfig.mRoomsData.warmUpPlayerTag
        return ServiceLocator26.resolve(IPullStreamService::class.java).playerController
            .getPlayer(warmUpPlayerTag ?: "")?.streamName() ?: ""
    }

    fun warmUpPlayerResolution(): String {
        val warmUpPlayerTag = RoomConfigHolder2.session.current().mEnterRoomConfig.mRoomsData.warmUpPlayerTag
        return ServiceLocator26.resolve(IPullStreamService::class.java).playerController
            .getPlayer(warmUpPlayerTag ?: "")?.currentResolution ?: ""
    }

    fun warmUpPlayerId(): String {
        val warmUpPlayerTag = RoomConfigHolder2.session.current().mEnterRoomConfig.mRoomsData.warmUpPlayerTag
        return ServiceLocator26.resolve(IPullStreamService::class.java).playerController
            .getPlayer(warmUpPlayerTag ?: "")?.streamId() ?: ""
    }

    fun isWarmUpStreamEnabled(): Boolean {
        val warmUpPlayerTag = RoomConfigHolder2.session.current().mEnterRoomConfig.mRoomsData.warmUpPlayerTag
        // A missing player passes null to isTrue.
        return isTrue(
            ServiceLocator26.resolve(IPullStreamService::class.java).playerController
                .getPlayer(warmUpPlayerTag ?: "")?.isReady()
        )
    }

    fun buildAudienceQualityList(dataChannel: DataChannel?): List<DefinitionItem> {
        // Room data comes from the given channel, falling back to the global RoomSetting entry
        // when the channel is null or holds no RoomChannel value.
        val qualityDatas = dataChannel?.get(RoomChannel::class.java)
            ?: DataChannelGlobal.instance.get(RoomSetting::class.java)
        // With no channel or no stored flag, the main stream counts as selected.
        val isMainStreamSelected = dataChannel?.get(FlagTrueStateC::class.java) ?: true
        var definitionItems: List<LiveCoreSDKData.Quality>? = null
        // Only scene 1 in the experiment group takes the multi-stream branch; every other room
        // reads the single streamUrl below.
        val isGameSwitchMainStream = qualityDatas?.multiStreamScene == 1L && LiveGameMultiStreamWatch.isExperimentGroup()
        if (qualityDatas != null && isGameSwitchMainStream) {
            if (TtliveSwapMultiStreamDataSetting.getValue()) {
                // With the swap setting on, multiStreamUrl is used when the selection matches the
                // horizontal flag; for example, main selected with main horizontal, or neither,
                // both pick multiStreamUrl.
                if (isMainStreamSelected == qualityDatas.isMainStreamHorizontal) {
                    definitionItems = qualityDatas.multiStreamUrl?.qualityList?.filter { FeatureFlags76.isQualityEligible(it) }
                    // The filtered list is handed back to the same URL object, so later readers of
                    // this room data are given the filtered qualities.
                    qualityDatas.multiStreamUrl?.replaceQualityList(definitionItems)
                } else {
                    definitionItems = qualityDatas.streamUrl?.qualityList?.filter { FeatureFlags76.isQualityEligible(it) }
                    qualityDatas.streamUrl?.replaceQualityList(definitionItems)
                }
            } else {
                // Without the swap setting, selecting the main stream reads multiStreamUrl and
                // otherwise streamUrl.
                if (isMainStreamSelected) {
                    definitionItems = qualityDatas.multiStreamUrl?.qualityList?.filter { FeatureFlags76.isQualityEligible(it) }
                    qualityDatas.multiStreamUrl?.replaceQualityList(definitionItems)
                } else {
                    definitionItems = qualityDatas.streamUrl?.qualityList?.filter { FeatureFlags76.isQualityEligible(it) }
                    qualityDatas.streamUrl?.replaceQualityList(definitionItems)
                }
            }
        } else {
            val warmUpPlayTag = RoomConfigHolder2.session.current().mEnterRoomConfig.mRoomsData.warmUpPlayerTag
            val warmUpLivePlayer = ServiceLocator26.resolve(IPullStreamService::class.java).playerController.getPlayer(warmUpPlayTag ?: "")
            // For a Widevine DRM warm-up stream with SDK keys, only qualities whose sdkKey the
            // player reports are kept, and nothing is written back to the room's stream list.
            if (warmUpLivePlayer?.isWidevineDrmStream() == true && isNotEmptyCollection(warmUpLivePlayer.sdkKeys())) {
                val drmPlayTag = RoomConfigHolder2.session.current().mEnterRoomConfig.mRoomsData.warmUpPlayerTag
                val sdkKeys = ServiceLocator26.resolve(IPullStreamService::class.java).playerController.getPlayer(drmPlayTag ?: "")?.sdkKeys()
                definitionItems = qualityDatas?.streamUrl?.qualityList?.filter {
                    FeatureFlags76.isQualityEligible(it)
                        && sdkKeys?.contains(it.sdkKey) == true
                }
            } else {
                definitionItems = qualityDatas?.streamUrl?.qualityList?.filter { FeatureFlags76.isQualityEligible(it) }
                qualityDatas?.streamUrl?.replaceQualityList(definitionItems)
            }
        }
        // The warm-up player's current resolution, or an empty string, decides selection in the
        // non-persisted path and is logged in both paths.
        val curEnableQuality = warmUpPlayerResolution()
        val manualPersistInfo = FeatureFlags76.manualDefinitionMap()
        val manualSdkKey = manualPersistInfo?.get("sdk_key")
        val manualName = manualPersistInfo?.get("name")
        var existAutoQuality = false
        if (GameLiveVideoQualityOptV2EnableSetting.enable()) {
            // existAutoQuality is true only when the source list itself contained auto, so later
            // checks of !existAutoQuality mean auto was appended here or the list is null.
            existAutoQuality = definitionItems?.firstOrNull {
                it.sdkKey == "auto"
            } != null
            val qualityWarmUp1080P = definitionItems?.firstOrNull {
                it.sdkKey.contains("uhd", false)
            }
            var isWarmUp1080PStream = false
            // When the list has a key containing uhd and the whitelist priority setting is on, a
            // warm-up stream id of uhd or uhd_60 suppresses the added auto entry.
            if (qualityWarmUp1080P != null && Enable1080pWhitelistPrioritySetting.enable1080pWhiteListPriority()) {
                val startStreamId = warmUpPlayerId()
                if (startStreamId == "uhd" || startStreamId == "uhd_60") {
                    isWarmUp1080PStream = true
                }
            }
            // 是否存在自动清晰度
            if (!existAutoQuality && !isWarmUp1080PStream) {
                definitionItems?.let {
                    // A copy is extended, so the list already handed to replaceQualityList is not
                    // touched; auto goes last here and sorting later moves it to the front.
                    val qualitiesWithAuto = ArrayList(it)
                    val willAutoQualityAdd = LiveCoreSDKData.Quality()
                    willAutoQualityAdd.name = DisplayUtils3.getStringResource(R.string.quality_auto)
                    willAutoQualityAdd.sdkKey = "auto"
                    qualitiesWithAuto.add(willAutoQualityAdd)
                    definitionItems = qualitiesWithAuto
                }
            }
        }

        // With a persisted manual choice, the saved sdk_key rather than the current resolution
        // decides selection, and this path returns early.
        if (FeatureFlags76.isManualPersistEnabled() && manualSdkKey != null) {
            val defItems = ArrayList<DefinitionItem>()
            var manualQualityFound = false
            definitionItems?.forEach {
                val item = DefinitionItem(it)
                val selected = hasText(manualSdkKey) && manualSdkKey == it.sdkKey
                item.isSelected = selected
                if (selected) {
                    manualQualityFound = true
                }
                defItems.add(item)
            }
            val beforeMockListStrBuilder = joinQualityNames(defItems)
            // If the saved key is no longer offered, an item built from the saved name and key is
            // added and selected so the choice stays visible.
            if (!manualQualityFound) {
                defItems.add(DefinitionItem(manualName, manualSdkKey).apply {
                    isSelected = true
                })
            }
            // An auto entry appended above gets isAutoSelected, while isSelected stays with the
            // manual item.
            if (!existAutoQuality && GameLiveVideoQualityOptV2EnableSetting.enable()) {
                val skdKeyAuto = defItems.firstOrNull { it.sdkKey == "auto" }
                skdKeyAuto?.isAutoSelected = true
            }
            sortQualityList(defItems)
            Logger26.log(
                "LiveQualityItem",
                "genAudienceSupportDefinitionList(). persist manual definition logic. " +
                        "currentSdkKey=$curEnableQuality,  " +
                        "lastManualSdkKey=$manualSdkKey,  " +
                        "lastManualSdkKey=$manualSdkKey,  " +
                        "before mock list=$beforeMockListStrBuilder,  " +
                        "after mock list=${joinQualityNames(defItems)}"
            )
            return defItems
        }

        val defItems = definitionItems?.map {
            DefinitionItem(it).apply {
                // Without a persisted choice, the item whose sdkKey equals the warm-up player's
                // resolution is selected; an empty resolution selects none.
                isSelected = hasText(curEnableQuality) && curEnableQuality == it.sdkKey
            }
        }?.let { ArrayList(it) }
        if (!existAutoQuality && GameLiveVideoQualityOptV2EnableSetting.enable()) {
            var skdKeyAuto: DefinitionItem? = null
            var selectedQuality: DefinitionItem? = null
            if (defItems != null) {
                skdKeyAuto = defItems.firstOrNull { it.sdkKey == "auto" }
                skdKeyAuto?.isAutoSelected = true
                selectedQuality = defItems.firstOrNull { it.isSelected }
            }
            // the warm-up player is already playing the current quality: select auto instead
            if (hasText(curEnableQuality) && curEnableQuality == warmUpPlayerId() && isWarmUpStreamEnabled()) {
                // Both changes do nothing when the list is null, because selectedQuality and
                // skdKeyAuto then stay null.
                selectedQuality?.isSelected = false
                skdKeyAuto?.isSelected = true
            }
        }
        sortQualityList(defItems)
        Logger26.log(
            "LiveQualityItem",
            "genAudienceSupportDefinitionList(). don't persist manual definition logic. " +
                    "currentSdkKey=$curEnableQuality,  " +
                    "list=${joinQualityNames(defItems)}"
        )
        // A null source list yields an empty list rather than null.
        return defItems ?: emptyList()

    }

    /**
     * Each displayName is followed by one space, so the result ends with a trailing space; a null
     * list gives an empty string.
     */
    fun joinQualityNames(defItems: List<DefinitionItem>?): String {
        val beforeMockListStrBuilder = StringBuilder()
        defItems?.forEach {
            beforeMockListStrBuilder.append(it.displayName).append(" ")
        }
        return beforeMockListStrBuilder.toString()
    }

    fun sortQualityList(defItems: MutableList<DefinitionItem>?) {
        // 清晰度从高到低排序
        val arrayList = listOf("auto", "origin", DefinitionNameMap.DEFAULT_KEY, "uhd_60", "uhd", "hd_60", "hd", "sd", "ld")
        // Keys absent from the order list get index -1 and sort ahead of auto; for example, hd,
        // xyz, auto become xyz, auto, hd. The sort is stable, so items with equal keys keep their
        // relative order.
        defItems?.sortWith(compareBy<DefinitionItem> { arrayList.indexOf(it.sdkKey) })
    }
}
