/*
 * Process-wide store for relationship celebration data: celebration infos per account user id,
 * sticker materials keyed by user id plus start time, celebrated flags and pop-up message uuids.
 * Celebrated flags and uuids are kept both in synchronized maps and in the "relation_celebration"
 * Keva repo, and the maps are consulted first. Keys begin with the current account's user id, so
 * lookups see only that account's data.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.model.RelationshipCelebrationTarget
import com.ss.android.ugc.aweme.social.sticker.model.StorySocialEventStickerData
import com.ss.android.ugc.aweme.social.sticker.model.base.RelationshipCelebrationInfo
import com.ss.android.ugc.aweme.story.friendanniversary.StoryFriendAnniversaryService
import java.util.Collections

object RelationshipCelebrationCache {

    var disabled = false
    val celebrationInfos = Collections.synchronizedMap(mutableMapOf<String, List<RelationshipCelebrationInfo>>())
    val celebrationMaterials = Collections.synchronizedMap(mutableMapOf<String, Map<String, StorySocialEventStickerData>>())
    val celebratedFlags = Collections.synchronizedMap(mutableMapOf<String, Boolean>())
    val fakeMsgUuids = Collections.synchronizedMap(mutableMapOf<String, String>())
    val pendingCallbacks = Collections.synchronizedMap(mutableMapOf<String, () -> Unit>())
    val anniversaryService = pluggableSpi(StoryFriendAnniversaryService::class.java)
    val kevaRepo = Keva.getRepo("relation_celebration")
    val pendingItems: MutableList<Disposable?> = mutableListOf()

    fun buildCelebrationKey(
        conversationId: String,
        uid: String,
        relationTag: RelationshipCelebrationTarget,
    ): String {
        // Scans every info of the current user and keeps the start time of the last target whose
        // content and user id both match; with no match the key ends in "null". Example: user "u",
        // conversation "c", uid "9" and start 100 give "uc9100".
        var st: String? = null
        celebrationInfos[AppRuntime.getAccountUserServiceImpl().curUserId]?.forEach {
            it.celebratingTargets?.forEach { target ->
                val sameTag = relationTag.celebratingContent == target.celebratingContent
                val sameUid =relationTag.celebratingUserId == target.celebratingUserId

                if (sameTag && sameUid) {
                    st = it.celebrationStartTime.toString()
                }
            }
        }
        return "${AppRuntime.getAccountUserServiceImpl().curUserId}$conversationId$uid$st"
    }

    fun markCelebrated(
        conversationId: String,
        uid: String,
        relationTag: RelationshipCelebrationTarget,
    ) {
        val key = buildCelebrationKey(conversationId, uid, relationTag)
        kevaRepo.storeBoolean(key, true)
        celebratedFlags[key] = true
    }

    fun isCelebrated(
        conversationId: String,
        uid: String,
        relationTag: RelationshipCelebrationTarget,
    ): Boolean {
        // While CelebrationSwitch is on, every target reports as not yet celebrated.
        if (CelebrationSwitch.instance.value) return false

        val key = buildCelebrationKey(conversationId, uid, relationTag)

        if (celebratedFlags[key] == true) {
            return true
        }

        // A flag found only on disk is not copied back into celebratedFlags.
        val diskCelebrated = kevaRepo.getBoolean(key, false)
        return diskCelebrated
    }

    fun getCelebrationStartTime(relationTag: RelationshipCelebrationTarget?): Long {
        if (relationTag == null) return 0L
        val userId = AppRuntime.getAccountUserServiceImpl().curUserId ?: return 0L
        // Matches whole targets by equality and returns the first hit; a null start time gives 0.
        celebrationInfos[userId]?.forEach { cel ->
            cel.celebratingTargets?.forEach { target ->
                if (relationTag == target) {
                    return cel.celebrationStartTime ?: 0L
                }
            }
        }
        return 0L
    }

    fun fakeMsgUuidKey(conversationId: String) = "fake_msg_uuid$conversationId"

    fun getCelebrationMaterialByUid(uid: String): StorySocialEventStickerData? {
        val userId = AppRuntime.getAccountUserServiceImpl().curUserId ?: return null
        // Collects the distinct start times of every info that has a target with this uid, in
        // first-seen order.
        val startTimes = celebrationInfos[userId]
            ?.mapNotNull { cels ->
                cels.celebratingTargets?.mapNotNull { celebratingTargets ->
                    if (celebratingTargets.celebratingUserId == uid) {
                        cels.celebrationStartTime?.toString()
                    } else null
                }
            }
            ?.flatten()
            ?.toSet()
            .orEmpty()

        val startTimesFormatted = startTimes
            .map { it }
            .toTypedArray()

        if (startTimesFormatted.isEmpty()){
            return null
        }

        // Returns the first material stored for uid under "$userId$startTime", trying start times
        // in that order.
        startTimesFormatted.forEach { startTime->
            val materials = celebrationMaterials["$userId$startTime"]
            if (materials != null) {
                materials[uid]?.let { material ->
                    return material
                }
            }
        }


        return null
    }

}
