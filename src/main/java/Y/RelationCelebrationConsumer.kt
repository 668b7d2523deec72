/*
 * Handles two kinds of relationship-celebration responses and shares all results through
 * RelationshipCelebrationCache. With kind 1 the consumer reads the celebrations list, caches it
 * and, for each celebration of type 8, collects message counts per celebrating user and requests
 * that celebration's materials. That request is subscribed with a new consumer of kind 0, which
 * receives the celebration info as payload and stores the materials in memory and in keva. Whether
 * targets are added to the anniversary session depends on one gate: kind 1 adds them when the gate
 * is on, kind 0 when it is off.
 */
package Y

import X.Consumer2
import X.ExperimentGate
import X.GsonHelper2
import X.ImMessageRepository
import X.ImServiceHolder
import X.ImSettingsHelper
import X.IoScheduler2
import X.RelationCelebrationMaterialsStep2
import X.RelationshipCelebrationCache
import X.TraceLogger

import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.social.service.ICelebrationDataService
import com.ss.android.ugc.aweme.social.sticker.model.base.RelationshipCelebrationInfo
import com.ss.android.ugc.aweme.social.sticker.model.base.RelationshipInfo
import com.ss.android.ugc.aweme.social.sticker.model.base.StoryRelationshipCelebrationMaterialsResponse
import com.ss.android.ugc.aweme.social.sticker.model.base.StoryRelationshipCelebrationsResponse

import kotlin.jvm.functions.Function0

class RelationCelebrationConsumer(val userId: String, val payload: Any?, val kind: Int) : Consumer2<Any?> {
    /**
     * The type of payload depends on kind: kind 0 casts it to RelationshipCelebrationInfo, and
     * kind 1 casts it to an optional Function0.
     */
    override fun accept(t: Any?) {
        when (kind) {
            0 -> loadMaterials(t as StoryRelationshipCelebrationMaterialsResponse)
            1 -> requestStoryFriendAnniversaryData(t as StoryRelationshipCelebrationsResponse)
        }
    }

    private fun loadMaterials(t: StoryRelationshipCelebrationMaterialsResponse) {
        TraceLogger.begin("RelationCelebrationRepo@82bf.loadMaterials\$job\$1")
        val info = payload as RelationshipCelebrationInfo
        // The cache key joins userId and the start time with no separator, so user "42" with start
        // time 1000 gives "421000".
        RelationshipCelebrationCache.materialsCache.put("$userId${info.celebrationStartTime}", t.materials)
        val materialsKey = "$userId${info.celebrationStartTime}"
        val kevaKey = "materials$materialsKey"
        val json = GsonHelper2.toJson(t)
        "saveRequestDataIntoKeva materials: $json"
        RelationshipCelebrationCache.keva.storeString(kevaKey, json)
        // This runs only the callbacks whose key appears in the returned materials; keys with no
        // registered callback are skipped.
        t.materials.forEach { entry -> RelationshipCelebrationCache.pendingCallbacks[entry.key]?.invoke() }
        t.materials.toString()
        // When the gate is off, targets are added here, after the materials arrive; when it is on,
        // the kind 1 path has already added them.
        if (!ExperimentGate.isFriendAnniversaryEntranceDataRequestEnabled()) {
            info.celebratingTargets?.let {
                RelationshipCelebrationCache.anniversaryService?.getSession(
                    userId
                )?.addTargets(it)
            }
        }
        TraceLogger.end("RelationCelebrationRepo@82bf.loadMaterials\$job\$1")
    }

    private fun requestStoryFriendAnniversaryData(t: StoryRelationshipCelebrationsResponse) {
        TraceLogger.begin("RelationCelebrationRepo@82bf.requestStoryFriendAnniversaryData\$job\$1")
        t.celebrations?.let { celebrations ->
            val uid = userId
            for (info in celebrations) {
                // Celebrations of any other type are not handled in this loop; they only reach the
                // final cache put.
                if (info.celebrationType == 8) {
                    // This puts the whole list under uid, not only this entry, and repeats the put
                    // for every matching celebration.
                    t.celebrations?.let { RelationshipCelebrationCache.celebrationsCache.put(uid, it) }
                    info.celebratingTargets?.let {
                        "request data success: ${it.size}"
                        if (ExperimentGate.isFriendAnniversaryEntranceDataRequestEnabled()) {
                            RelationshipCelebrationCache.anniversaryService?.getSession(uid)
                                ?.addTargets(it)
                        }
                    }
                    // A null start time falls back to System.currentTimeMillis().
                    val startSec = info.celebrationStartTime ?: System.currentTimeMillis()
                    val infoList = arrayListOf<RelationshipInfo>()
                    // Targets without a celebratingUserId are dropped, so every RelationshipInfo
                    // built below has a user id.
                    info.celebratingTargets?.filter {
                        it.celebratingUserId != null
                    }?.let { targets ->
                        // Stops without requesting the materials when the own user id is not numeric
                        run loadJob@{
                            for (target in targets) {
                                val id = target.celebratingUserId?.let { CastLongProtector.parseLong(it) }
                                val conversationId = ImSettingsHelper.getConversationIdFromUserId(id)
                                // If the targets list is empty, the loop never runs, the uid is
                                // not checked and the request is sent with an empty list.
                                val uid1 = uid.toLongOrNull() ?: return@loadJob
                                val count = ImMessageRepository.get(ImServiceHolder)
                                    .getMessageCount(conversationId, intArrayOf(1, 15), longArrayOf(uid1))
                                target.celebratingUserId?.let { userId ->
                                    infoList.add(RelationshipInfo(userId, count, null))
                                }
                            }
                            // The kind 0 consumer receives this celebration's info, so
                            // loadMaterials builds its keys from the same start time.
                            val job = pluggableSpi(ICelebrationDataService::class.java)
                                ?.getCelebrationData(startSec, GsonHelper2.toJson(infoList) ?: "")
                                ?.subscribeOn(IoScheduler2.get())
                                ?.observeOn(IoScheduler2.get())
                                ?.subscribe(RelationCelebrationConsumer(uid, info, 0), RelationCelebrationMaterialsStep2.INSTANCE)
                            RelationshipCelebrationCache.pendingItems.add(job)
                        }
                    }
                    // The whole response is serialized under "info" plus uid and rewritten for
                    // each matching celebration.
                    val kevaKey = "info$uid"
                    val json = GsonHelper2.toJson(t)
                    "saveRequestDataIntoKeva data: $json"
                    RelationshipCelebrationCache.keva.storeString(kevaKey, json)
                }
            }
        }
        (payload as Function0<*>?)?.invoke()
        // This overwrites the entry with the response's list, which may be null.
        RelationshipCelebrationCache.celebrationsCache.put(userId, t.celebrations)
        // This flag is set after every kind 1 response, whether or not it contained any
        // celebrations.
        RelationshipCelebrationCache.disabled = true
        TraceLogger.end("RelationCelebrationRepo@82bf.requestStoryFriendAnniversaryData\$job\$1")
    }
}
