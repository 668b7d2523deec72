/*
 * Decides whether a fan-club guide touch point may be shown and, if so, shows it as a gift bubble,
 * a capsule or a public-screen message. run first reads earlier exposures for the touch point's
 * bizType and scene from a per-biz setting, then filters them by the current user's uid or by the
 * anchor id, depending on roleType. Three gates follow: a completed operation, the maximum count
 * and the minimum interval. Only if the chosen branch finishes does run append a new exposure
 * through the same setting and report the show, so aborted displays are never counted.
 */
package app.ui

import android.net.Uri
import com.bytedance.android.live.gift.GiftService
import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.model.message.CapsuleMessage
import com.bytedance.android.livesdk.model.message.RoomMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.message.CommonMessageData
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import org.json.JSONArray
import org.json.JSONObject

/**
 * Runnable that triggers the guide action and records the exposure.
 */
class FanClubGuideTrigger(
    val engine: GuideTriggerStrategy,
    val touchPoint: FanClubGuideTouchPointConfig,
    val maxCount: Int,
    val intervalSeconds: Int,
    val roleType: Int
) : Runnable {

    override fun run() {
        val dataChannel = engine.dataChannel ?: return
        val bizType = touchPoint.bizType
        val scene = touchPoint.scene.orEmpty()
        // Both loading and saving go through the setting BizTypeMapper returns for bizType, so
        // without one there is nowhere to read or record exposures.
        if (scene.isEmpty() || BizTypeMapper.fromBizType(bizType) == null) return

        // Build exposure records
        val myUid = UserService.getInstance().user().currentUserId.toString()
        val anchorId = ViewUtils.getAnchorId(dataChannel).toString()
        val records = loadExposureRecords(bizType, scene)

        // With roleType 1, only records with the current user's uid count; any other value counts
        // every record with this anchor id, whichever user made it.
        val matcher = if (roleType == 1) {
            matcherFor(myUid, 3)  // uid match
        } else {
            matcherFor(anchorId, 4)  // anchor match
        }

        // If operation completed, no more triggers
        if (records.any { matcher.invoke(it) && it.operationComplete }) return

        // Max count check
        if (maxCount > 0) {
            // With maxCount 3 and three matching records, count is 3, so the guide is not shown
            // again; a maxCount of zero or less disables this gate.
            val count = records.count { matcher.invoke(it) }
            if (count >= maxCount) return
        }

        // Interval check
        if (intervalSeconds > 0) {
            val latestTime = records.filter { matcher.invoke(it) }.maxOfOrNull { it.timeTs } ?: 0L
            // A latestTime of 0 means no matching record has a timestamp, so the interval does not
            // apply. Example: intervalSeconds 30 gives 30000 ms, and a record stored 12000 ms ago
            // blocks the trigger.
            if (latestTime > 0 && System.currentTimeMillis() - latestTime < intervalSeconds * 1000L) return
        }

        when (bizType) {
            "guide_gift_bubble" -> {
                val content = touchPoint.contentConfig
                val desc = content?.description
                val dep = touchPoint.businessDependencyConfiguration ?: return

                var selectedGift: Gift? = null

                // A giftCheckType of 0 accepts the first gift id that resolves to an available
                // gift. Any other value requires every resolvable gift to be available and shows
                // the first of them. A null giftIds list aborts run in both cases.
                if (dep.giftCheckType == 0) {
                    // ANY check: the first available gift is used
                    for (id in dep.giftIds ?: return) {
                        val gift = GiftService.findGiftById(id.toLong())
                        if (gift != null && FansClubUtils.isGiftAvailable(gift)) {
                            selectedGift = gift
                            break
                        }
                    }
                    if (selectedGift == null) return
                } else {
                    // ALL check: every gift that exists must be available
                    var found = false
                    for (id in dep.giftIds ?: return) {
                        // In the ALL check, ids with no gift are skipped and do not fail the
                        // check. One resolved but unavailable gift aborts run.
                        val gift = GiftService.findGiftById(id.toLong()) ?: continue
                        if (!FansClubUtils.isGiftAvailable(gift)) return
                        if (selectedGift == null) {
                            selectedGift = gift
                        }
                        found = true
                    }
                    if (!found || selectedGift == null) return
                }
                if (desc == null) return
                // The description is checked only after a gift is chosen, so a missing description
                // also means no exposure is saved.
                UiEventBus.getInstance().post(GiftBubbleContent(selectedGift.id, selectedGift.image, desc, 4))
            }

            "capsule" -> {
                val channelId = ViewUtils.getChannelId(dataChannel)
                if (channelId <= 0) return
                val capsuleService = ServiceLocator.getService(IPublicScreenService::class.java) ?: return
                val content = touchPoint.contentConfig
                val extra = touchPoint.extras

                val capsule = CapsuleMessage().apply {
                    this.scene = touchPoint.scene
                    // A capsuleType that is missing or not numeric becomes 0.
                    this.capsuleType = touchPoint.capsuleType?.toIntOrNull() ?: 0
                    // schema is set only when the key is present, is not JSON null and is not
                    // blank; otherwise it stays null.
                    this.schema = if (extra?.has("schema") == true && !extra.isNull("schema")) {
                        extra.optString("schema").takeIf { it.isNotBlank() }
                    } else null
                    this.desc = content?.description
                    this.buttonText = content?.buttonText

                    // apply is inline, so these returns leave run itself. The capsule is then not
                    // inserted and no exposure is saved.
                    val rawUri = content?.rawUri ?: return
                    val iconUri = parseTuxIconConfigFromUri(rawUri) ?: return
                    val iconRes = iconUri.iconRes ?: return
                    // An icon without a known colour token is inserted with -1 as its colour.
                    val colorRes = iconUri.colorRes ?: -1

                    capsuleService.insertCapsuleMessage(channelId, BizParams(
                        capsuleMessage = this,
                        iconRes = iconRes,
                        color = colorRes
                    ))
                }
            }

            "publish_screen" -> {
                val channelId = ViewUtils.getChannelId(dataChannel)
                if (channelId <= 0) return
                val content = touchPoint.contentConfig
                // If no message manager is found, nothing is inserted, but the exposure is still
                // saved and reported below.
                val messageManager = dataChannel.get(MessageManagerChannel::class.java) as IMessageManager?
                val message = RoomMessage().apply {
                    this.isLocalInsertMsg = true
                    this.scene = touchPoint.scene
                    // Like the capsule branch, a missing description returns from run before the
                    // message or any exposure is recorded.
                    val desc = content?.description ?: return
                    this.baseMessage = CommonMessageData().apply {
                        this.roomId = channelId
                        this.showMsg = true
                        this.messageId = TimeUtils3.now()
                        this.foldType = 0L
                        this.createTime = TimeUtils3.now()
                        this.displayText = desc
                    }
                }
                messageManager?.insertMessage(message, true)
            }

            else -> return
        }

        // Report trigger show and save cache
        saveExposureRecord(bizType, scene, dataChannel)
        // The raw touchPoint.scene and bizType are reported, not the orEmpty copy used for
        // storage.
        engine.reportTriggerShow(0, touchPoint.scene, touchPoint.bizType, "")
    }

    /**
     * Returns an empty list for an empty scene, an unmapped bizType, no entry for the scene or any
     * parse failure, which lets every gate in run pass.
     */
    private fun loadExposureRecords(bizType: String, scene: String): List<ExposureRecord> {
        if (scene.isEmpty()) return emptyList()
        val setting = BizTypeMapper.fromBizType(bizType) ?: return emptyList()
        val map = setting.value()
        val json = map?.get(scene) ?: return emptyList()

        return try {
            val jsonArray = org.json.JSONArray(json)
            List(jsonArray.length()) { i ->
                val obj = jsonArray.optJSONObject(i) ?: return@List null
                ExposureRecord(
                    timeTs = obj.optLong("time_ts", 0),
                    uid = obj.optString("uid", ""),
                    anchorId = obj.optString("anchor_id", ""),
                    operationComplete = obj.optBoolean("operation_complete", false)
                )
            }.filterNotNull()
        } catch (_: Throwable) {
            emptyList()
        }
    }

    private fun saveExposureRecord(bizType: String, scene: String, dataChannel: DataChannel) {
        if (scene.isEmpty()) return
        val myUid = UserService.getInstance().user().currentUserId.toString()
        val anchorId = ViewUtils.getAnchorId(dataChannel).toString()

        // The matcher is built here but not used
        if (roleType == 1) {
            matcherFor(myUid, 5)
        } else {
            matcherFor(anchorId, 6)
        }

        // New exposure entry for the current user and anchor
        val obj = JSONObject().apply {
            put("uid", myUid)
            put("anchor_id", anchorId)
            put("time_ts", System.currentTimeMillis())
        }

        val setting = BizTypeMapper.fromBizType(bizType) ?: return
        // Existing scenes are copied first so that saving the map replaces only this scene's array
        // and keeps the others.
        val map = LinkedHashMap<String, String>()
        // Add existing records
        setting.value()?.let { map.putAll(it) }
        // Append
        val existing = map[scene] ?: "[]"
        val arr = org.json.JSONArray(existing)
        arr.put(obj)
        map[scene] = arr.toString()
        setting.save(map)
    }

    // Reads a "tux://icon" uri into icon, color and rtl settings
    private fun parseTuxIconConfigFromUri(rawUri: String): TuxIconConfig? {
        if (rawUri.isBlank()) return null
        val uri: Uri? = runCatching { UriProtector.parse(rawUri) }.getOrNull()
        // Blank or unparsable input, or any scheme other than tux or host other than icon, gives
        // null, and the capsule branch then aborts.
        if (uri == null || uri.scheme != "tux" || uri.host != "icon") return null
        val rtl = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri,
            "rtl")?.equals("true", ignoreCase = true) == true
        val token = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri,
            "token")?.takeIf { it.isNotBlank() }
        val color = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri,
            "color")?.takeIf { it.isNotBlank() }
        // An unknown or missing token leaves iconRes null, which also makes the capsule branch
        // return without inserting.
        val iconRes = when (token) {
            "liveIconHeartSplitFill" -> R.attr.dpi
            "liveIconHeartSmileFill" -> R.attr.dpg
            "liveIconCrownLinebase" -> R.attr.dfb
            "liveIconCrown" -> R.attr.df_
            "liveIconHeartFill" -> R.attr.dpb
            "liveIconHeartGrid" -> R.attr.dpc
            "liveIconHeartSmallFill" -> R.attr.dpf
            "liveIconHeartRingFill" -> R.attr.dpd
            "liveIconHeartSmall" -> R.attr.dpe
            "liveIconHeartSplit" -> R.attr.dph
            "liveIconCrownFill" -> R.attr.dfa
            else -> null
        }
        val colorRes = when (color) {
            "liveHostGrowthTimeTextColor" -> R.attr.cb5
            "liveUIImageOverlayWhite" -> R.attr.eqe
            else -> null
        }
        return TuxIconConfig(iconRes, colorRes, rtl)
    }

    /**
     * Flags 3 and 5 compare a record's uid with key; every other flag compares its anchorId.
     */
    private inline fun matcherFor(key: String, flag: Int): (ExposureRecord) -> Boolean = when (flag) {
        3, 5 -> { r: ExposureRecord -> r.uid == key }
        else -> { r: ExposureRecord -> r.anchorId == key }
    }
}
