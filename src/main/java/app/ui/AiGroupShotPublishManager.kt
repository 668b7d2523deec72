/*
 * Tracks in-progress AI group shot uploads in Keva repos and sends local fake messages about them.
 * onStartPublish appends an upload uuid to a comma-joined list kept in the create or join repo
 * under the session key, stores its template id and group-chat flag, and marks the file uri with
 * 1. onPublishFinish undoes each of those for the same uuid. Both hold publishMutex, so their
 * read-modify-write of the id list never interleaves. clearStaleFiles sweeps marked file uris that
 * DmDraftCleaner approves.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService
import kotlinx.coroutines.sync.withLock
import java.util.UUID

/**
 * AI group shot 发布进度管理器。
 */
object AiGroupShotPublishManager {
    /**
     * Taken from the clock when the object is first initialized, so each process run writes its id
     * list under a new key and lists from earlier runs stay under their own keys.
     */
    private val publishSessionKey = System.currentTimeMillis().toString()
    private val createStatusRepo = Keva.getRepo("create_ai_group_shot_publish_status")
    private val joinStatusRepo = Keva.getRepo("join_ai_group_shot_publish_status")
    private val templateIdRepo = Keva.getRepo("join_or_create_ai_group_shot_template_id")
    private val isGroupChatRepo = Keva.getRepo("join_or_create_ai_group_shot_is_group_chat")
    private val publishFileClearRepo = Keva.getRepo("ai_group_shot_publish_file_clear")
    private val publishMutex = MutexFactory.create()

    /**
     * Erases only entries marked 1 whose file uri DmDraftCleaner.shouldClear accepts; every other
     * entry stays.
     */
    fun clearStaleFiles() {
        val staleKeys = publishFileClearRepo.all
            .filter { it.value == 1 }
            .keys
        staleKeys.forEach { key ->
            if (DmDraftCleaner.shouldClear(key)) {
                publishFileClearRepo.erase(key)
            }
        }
    }

    private fun repoFor(mode: AIGroupShotMode) = when (mode) {
        AIGroupShotMode.CREATE -> createStatusRepo
        AIGroupShotMode.JOIN -> joinStatusRepo
    }

    private fun splitIds(value: String): List<String> = value.split(',')

    suspend fun onStartPublish(
        uploadUuid: String, fileUri: String, mode: AIGroupShotMode,
        templateId: String, isGroupChat: Boolean
    ) {
        publishMutex.withLock {
            val st = repoFor(mode)
            val existing = splitIds(st.getString(publishSessionKey, ""))
            st.storeString(publishSessionKey, (existing + uploadUuid).joinToString(","))
            HiBoxLogUtils.e(
                "onStartPublish uuid=$uploadUuid, templateId=$templateId, isGroupChat=$isGroupChat",
                AiGroupShotPublishManager::class
            )
            templateIdRepo.storeString(uploadUuid, templateId)
            isGroupChatRepo.storeBoolean(uploadUuid, isGroupChat)
            publishFileClearRepo.storeInt(fileUri, 1)
        }
    }

    suspend fun onPublishFinish(uuid: String, fileUri: String, mode: AIGroupShotMode) {
        publishMutex.withLock {
            val st = repoFor(mode)
            val allUuids = splitIds(st.getString(publishSessionKey, ""))
            // Drops every copy of uuid, so a uuid that was started twice is removed by a single
            // finish.
            val remaining = allUuids.filter { it != uuid }
            st.storeString(publishSessionKey, remaining.joinToString(","))
            // Logging runs before the erases below; otherwise it would print the empty-string and
            // false defaults.
            HiBoxLogUtils.e(
                "onPublishFinish uuid=$uuid, templateId=${templateIdRepo.getString(uuid, "")}, isGroupChat=${isGroupChatRepo.getBoolean(uuid, false)}",
                AiGroupShotPublishManager::class
            )
            templateIdRepo.erase(uuid)
            isGroupChatRepo.erase(uuid)
            if (DmDraftCleaner.shouldClear(fileUri)) {
                publishFileClearRepo.erase(fileUri)
            }
        }
    }

    fun sendFakeMessage(
        convId: String,
        msgContent: String,
        isJoin: Boolean,
        isForce: Boolean
    ) {
        // If the service cannot be resolved nothing is sent; each message gets a fresh random
        // uuid.
        pluggableSpi(FakeMsgOperatorService::class.java)?.let { service ->
            val params = FakeMsgParams().apply {
                uuid = UUID.randomUUID().toString()
                setSubType(17)
                ServiceLocator.initAccountService()
                appContext(appContext())
                extra = MessageContent(isJoin, msgContent, isForce)
            }
            service.sendFakeMsg(convId, params, null, null, null)
        }
    }
}
