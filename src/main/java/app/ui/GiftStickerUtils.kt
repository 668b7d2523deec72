/*
 * Turns a received gift message into a GiftEffectState, and then into a LiveEffect that the
 * broadcast service renders. buildGiftEffectState copies data from the message, the gift and the
 * asset into a new state and registers the play view as its listener. createGiftEffect later reads
 * that state. It attaches a JSON payload built by getSystemJson and getBusinessJson, the link-mic
 * layout and the cross-screen settings, then stores the effect back on the state. Entries in
 * CrossScreenGiftHelper.renderingCache are shared across calls and are marked rendered the first
 * time an effect is built for them.
 */
package app.ui

import android.os.Build
import android.text.TextUtils

import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.gift.assets.AssetsModel
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftEffectAddTagSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftStickerEffectServerDataPassSetting
import com.bytedance.android.livesdk.livesetting.linkmic.TTliveAnchorDeviceScoreSetting
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.android.livesdk.model.message.LiveUserPngInfo
import com.bytedance.android.livesdk.sticker.StickerLiveLayoutUtils
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.GsonProtectorUtils

import org.json.JSONObject

object GiftStickerUtils {
    /**
     * Same value that getSystemJson writes as the literal engine_type, so the two must change
     * together.
     */
    const val ENGINE_TYPE_DEFAULT = 0
    /**
     * Tag for warnings when a JSON payload cannot be built; getStickerSdkExtra logs under its own
     * tag instead.
     */
    private const val GIFT_EFFECT_LOG_KEY = "gift_sticker"

    @JvmStatic
    fun getBusinessJson(giftId: Long, effectId: Long): JSONObject {
        val jsonObject = JSONObject()
        try {
            val innerJsonObject = JSONObject()
            val assetsModel = AssetsModelProvider.findModel(effectId)
            var text = ""
            if (assetsModel != null && assetsModel.assetExtra != null) {
                text = assetsModel.assetExtra.effectStarlingKey ?: ""
            }
            innerJsonObject.put("text", text)
            innerJsonObject.put("gift_id", giftId)
            innerJsonObject.put("effect_id", effectId)
            val gift = GiftManager.inst().findGiftById(giftId)
            if (gift != null) {
                innerJsonObject.put("gift_type", gift.type)
            }
            jsonObject.put("extra_data", innerJsonObject)
        } catch (e: Exception) {
            Logger26.warn(GIFT_EFFECT_LOG_KEY, "getBusinessJson Exception")
        }
        return jsonObject
    }

    @JvmStatic
    fun buildGiftEffectState(giftMessage: GiftMessage, giftPlayView: GiftPlayView): GiftEffectState? {
        if (giftMessage.getMessageId() == 0L) {
            return null
        }
        if (giftMessage.fromUser == null) {
            return null
        }
        val gift = giftMessage.mGift ?: return null
        if (giftMessage.colorId == null) {
            giftMessage.colorId = -1L
        }
        // The effect id depends on both the gift and the color; the same id is used for the asset
        // lookup that feeds stickerExtra.
        val effectId = GiftEffectIdResolver.resolveGiftId(gift, giftMessage.colorId)
        val assetsModel = AssetsModelProvider.findModel(effectId)
        val giftEffectState = GiftEffectState()
        giftEffectState.listener = giftPlayView
        if (gift.duration <= 0) {
            gift.duration = 3000
        }
        // The gift duration (3000 when unset) is kept in messageId; createGiftEffect passes
        // messageId to setDuration.
        giftEffectState.messageId = gift.duration
        giftEffectState.loaded = true
        var liveUserPngInfoString = gift.liveUserPngInfo
        if (liveUserPngInfoString == null) {
            liveUserPngInfoString = ""
        }
        GsonProtectorUtils.fromJson(OutreachGsonHolder.gson, liveUserPngInfoString, LiveUserPngInfo::class.java)
        giftEffectState.stickerExtra = getStickerSdkExtra(assetsModel)
        val assetBundle = giftMessage.assetBundle
        // Prefab effect ids become dependencies only when both the bundle and its prefab bundle
        // exist; otherwise dependencyIds is null.
        giftEffectState.dependencyIds = if (assetBundle != null && assetBundle.prefabBundle != null) {
            assetBundle.prefabBundle.prefabEffectIds
        } else null
        giftEffectState.eventMessageId = giftMessage.getMessageId()
        giftEffectState.giftId = gift.id
        giftEffectState.type = gift.type
        giftEffectState.extraMessageType = giftMessage.extraMessageType
        giftEffectState.logId = giftMessage.mLogId
        giftEffectState.giftName = gift.name
        giftEffectState.effectId = effectId
        giftEffectState.comboCount = giftMessage.comboCount
        giftEffectState.diamondCount = gift.diamondCount.toLong()
        // The local path starts empty and createGiftEffect passes it unchanged to setFilePath.
        giftEffectState.localFilePath = ""
        giftEffectState.extraInfo = giftMessage.extraInfo
        giftEffectState.toUser = giftMessage.toUser
        giftEffectState.comboKey = GiftComboCalculator.calculateComboKey(giftMessage)
        giftEffectState.fromUser = giftMessage.fromUser
        // The server effect extra is copied into filePath only when this setting is on. If
        // filePath is still null, createGiftEffect sends an empty string.
        if (LiveGiftStickerEffectServerDataPassSetting.isEnable()) {
            giftEffectState.filePath = giftMessage.effectExtra
        }
        val interactiveGiftInfo = giftMessage.interactiveGiftInfo
        // For cross-screen gifts, crossScreenRole goes into startTime and uniqId into
        // downloadStartTime. createGiftEffect treats startTime 1 as the role that plays the action
        // and uses downloadStartTime as the rendering-cache key. Effect-id maps missing from the
        // gift become empty maps.
        if (interactiveGiftInfo != null) {
            giftEffectState.startTime = interactiveGiftInfo.crossScreenRole
            giftEffectState.downloadStartTime = interactiveGiftInfo.uniqId
            giftEffectState.toUserTeamId = interactiveGiftInfo.toUserTeamId
            giftEffectState.singleActionEffectIds =
                giftMessage.mGift.crossScreenEffectInfo?.singleActionEffectIds ?: emptyMap()
            giftEffectState.actionEffectIds =
                giftMessage.mGift.crossScreenEffectInfo?.actionEffectIds ?: emptyMap()
            giftEffectState.reactionEffectIds =
                giftMessage.mGift.crossScreenEffectInfo?.reactionEffectIds ?: emptyMap()
        }
        // Called after all fields are set, handing the play view the state's sequence.
        giftPlayView.setSequence(giftEffectState.sequence)
        return giftEffectState
    }

    @JvmStatic
    fun getSystemJson(): JSONObject {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("device_score", TTliveAnchorDeviceScoreSetting.getValue())
            jsonObject.put("os", "android")
            jsonObject.put("os_version", Build.VERSION.RELEASE)
            val hostAppContext = ServiceLocator26.resolve(IHostAppContext::class.java)
            if (hostAppContext != null) {
                jsonObject.put("language", LocaleCodeResolver.resolveLocaleCode(hostAppContext.currentLocale()))
                jsonObject.put("app_version", hostAppContext.getVersionName())
            }
            jsonObject.put("screen_width", ScreenUtils11.screenWidth())
            jsonObject.put("screen_height", ScreenUtils11.screenHeight())
            jsonObject.put("engine_type", 0)
        } catch (e: Exception) {
            Logger26.warn(GIFT_EFFECT_LOG_KEY, "getSystemJson Exception")
        }
        return jsonObject
    }

    @JvmStatic
    fun createGiftEffect(giftEffectState: GiftEffectState?, dataChannel: DataChannel?): LiveEffect {
        val liveEffect = ServiceLocator26.resolve(IBroadcastService::class.java).createEffectByType(EffectType3.GIFT)
        if (giftEffectState != null) {
            liveEffect.setId(giftEffectState.giftId)
            liveEffect.setFilePath(giftEffectState.localFilePath)
            // With the tag setting on, the effect id overwrites the gift id set just above, and
            // the gift id moves to the tag field instead.
            if (LiveGiftEffectAddTagSetting.enable()) {
                liveEffect.setId(giftEffectState.effectId)
                liveEffect.setTagGiftId(giftEffectState.giftId)
            }
            liveEffect.setMessageId(giftEffectState.eventMessageId)

            val multilingualJson = JSONObject()
            // If either part throws, the partly filled object is still serialized below.
            try {
                multilingualJson.put("system", getSystemJson())
                multilingualJson.put("business", getBusinessJson(giftEffectState.giftId, giftEffectState.effectId))
            } catch (e: Exception) {
                Logger26.warn(GIFT_EFFECT_LOG_KEY, "buildMultilingualJsonString Exception")
            }
            liveEffect.setMultilingualJson(ViewUtils5.toJsonString(multilingualJson))

            val interactMembers = ServiceLocator26.resolve(IInteractService::class.java).getInteractMembers()
            // Split the link members into the current user and everyone else
            val firstGroup = mutableListOf<InteractMember>()
            val secondGroup = mutableListOf<InteractMember>()
            for (member in interactMembers) {
                // If the current user is not among the members, the first group is empty and every
                // member goes to the second group.
                if (member.userId == UserService.getInstance().user().getCurrentUserId()) {
                    firstGroup.add(member)
                } else {
                    secondGroup.add(member)
                }
            }
            liveEffect.setLiveLayoutInfo(
                AbsInfoSerializer.serialize(
                    StickerLiveLayoutUtils.LiveLayoutBoxInfo(
                        StickerLiveLayoutUtils.toBoxInfos(firstGroup),
                        StickerLiveLayoutUtils.toBoxInfos(secondGroup)
                    )
                )
            )
            liveEffect.setStickerSdkExtra(giftEffectState.stickerExtra)
            liveEffect.setDiamondCount(giftEffectState.diamondCount)
            liveEffect.setDuration(giftEffectState.messageId)

            liveEffect.setSkipCrossScreenAction(giftEffectState.skipCrossScreenAction)
            liveEffect.setCrossScreenUniqId(giftEffectState.downloadStartTime)
            liveEffect.setReactionEffectIds(giftEffectState.reactionEffectIds)
            liveEffect.setToUserTeamId(giftEffectState.toUserTeamId)
            val fromUser = giftEffectState.fromUser
            // A missing sender is sent as id 0.
            liveEffect.setFromUserId(fromUser?.getId() ?: 0L)

            // Rendering entry logic
            var lastReplayForThisEntry = false
            // Cross-screen role 1 plays the action unless it is skipped
            val playCrossScreenAction = giftEffectState.startTime == 1L && !giftEffectState.skipCrossScreenAction
            // The cache is keyed by the cross-screen unique id stored in downloadStartTime.
            val entryIdToEffectIdMap = CrossScreenGiftHelper.renderingCache
            if (entryIdToEffectIdMap.containsKey(giftEffectState.downloadStartTime)) {
                val entry = entryIdToEffectIdMap[giftEffectState.downloadStartTime]
                if (entry != null) {
                    // Example: role 1, not skipped, entry not yet rendered gives an enabled
                    // action, and the entry is marked rendered. A second effect with the same
                    // uniqId then finds rendered true and gets the action disabled. rendered is
                    // set even when the action was not played, so no later call enables it for
                    // this entry.
                    val isFirstTimeShowForThisEntry = !entry.rendered
                    lastReplayForThisEntry = isFirstTimeShowForThisEntry && playCrossScreenAction
                    liveEffect.setCrossScreenActionEnabled(lastReplayForThisEntry)
                    liveEffect.setEntryId(entry.entryId)
                    entry.rendered = true
                }
            } else {
                // With no cache entry, the flag depends only on role and skip, and no entry id is
                // set.
                liveEffect.setCrossScreenActionEnabled(playCrossScreenAction)
            }

            // An anchor id on the state wins. Otherwise the room owner from the data channel is
            // used, or 0 when there is no room. With neither an anchor id nor a channel, no anchor
            // id is set.
            if (giftEffectState.getAnchorId() > 0L) {
                liveEffect.setAnchorId(giftEffectState.getAnchorId())
            } else if (dataChannel != null) {
                val room = dataChannel.get(RoomChannel::class.java) as Room?
                liveEffect.setAnchorId(room?.ownerUserId ?: 0L)
            }
            liveEffect.setCurrentUserId(UserService.getInstance().user().getCurrentUserId())
            liveEffect.setEffectExtra(giftEffectState.filePath ?: "")
            liveEffect.setCurrentCount(giftEffectState.currentCount)
            // The state's replayed value is what gets passed to setSpritesheet.
            liveEffect.setSpritesheet(giftEffectState.replayed)
            // Stored back so that callers holding the state can reach the effect it produced.
            giftEffectState.effect = liveEffect
        }

        // The debug log runs through runSafely, so a logging failure does not stop the effect from
        // being returned.
        SafeRunner2.runSafely {
            if (giftEffectState != null) {
                Logger26.debug("gift_sticker", "createEffect")
            }
        }
        return liveEffect
    }

    @JvmStatic
    fun getStickerSdkExtra(assetsModel: AssetsModel?): LiveEffect.StickerSDKExtra? {
        Logger26.debug("EffectMonitor#gift", "assestModel is null: ${assetsModel == null}")
        if (assetsModel != null) {
            val faceRecognitionMeta = assetsModel.faceRecognitionArchiveMeta
            Logger26.debug("EffectMonitor#gift", "face is null: ${faceRecognitionMeta == null}")
            if (faceRecognitionMeta != null) {
                val sdkExtraStr = faceRecognitionMeta.sdkExtra
                Logger26.debug("EffectMonitor#gift", "sdkExra is null: $sdkExtraStr")
                if (!TextUtils.isEmpty(sdkExtraStr)) {
                    runCatching {
                        return OutreachGsonHolder.gson.LJI(sdkExtraStr, LiveEffect.StickerSDKExtra::class.java)
                    }
                    return null
                }
            }
        }
        return null
    }
}
