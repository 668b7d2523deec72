/*
 * Dispatches a request outcome to one of six handler pairs chosen by kind; the three shared Any?
 * slots are cast by each handler to the types of its case. The handlers keep a conversation's
 * stored latest message property in line with property changes, report batch and prompt operations
 * back to their callers, refresh an audio message, and enqueue property-change work for unmuted
 * conversations. For the audio refresh, both the error path and an unusable success end the same
 * way. Each reports the audio id to the preload listener as failed and removes that id's task from
 * the repo.
 */
package app.ui

import android.app.Activity
import android.text.TextUtils
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.chatlist.api.model.LastMessageProperty
import com.ss.android.ugc.aweme.im.service.IDmHelper
import com.ss.android.ugc.aweme.preload.api.IIMPreloadService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS145S1100000_2

/**
 * kind picks the handler pair, and both when blocks lack an else branch, so kinds outside 0..5
 * ignore both callbacks.
 */
class ModifyPropertyCallback(
    var _primaryPtr: Any?,
    var _secondaryPtr: Any?,
    var _tertiaryPtr: Any?,
    val kind: Int
) : ResultCallback {

    /**
     * Fills the three slots in order with an operation, a prompt context and a cleanup rule, which
     * are the types kinds 2 and 3 cast them to. The name parameter is accepted but not stored.
     */
    constructor(operation: OperationCallback?, promptContext: ChatPromptContext?, cleanupRule: FakeMessageCleanupRule?, name: String?, kind: Int) :
        this(operation, promptContext, cleanupRule, kind)

    override fun onError(error: ApiError?) {
        when (kind) {
            0 -> logConversationFailure(this, error)
            1 -> invokeFailureCallback(this, error)
            2 -> notifyOperationFailed(this, error)
            3 -> notifyOperationFailedAgain(this, error)
            4 -> handleMessageRefreshFailure(this, error)
            5 -> logModifyPropertyAddFailure(this, error)
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> saveLastPropertyToConversation(this, result)
            1 -> onBatchSucceeded(this, result)
            2 -> notifyOperationSucceeded(this, result)
            3 -> notifyOperationSucceededAgain(this, result)
            4 -> handleMessageRefreshSuccess(this, result)
            5 -> enqueueModifyPropertyJobs(this, result)
        }
    }

    /**
     * A null error appends "null" for both the code and the status message.
     */
    private fun logConversationFailure(callback: ModifyPropertyCallback, error: ApiError?) {
        val builder = StringBuilderUtils.obtain()
        builder.append("saveLastProperty get Conversation onFailure: error={")
        builder.append(error?.code)
        builder.append(", ")
        builder.append(error?.statusMsg)
        builder.append('}')
        StringBuilderUtils.log(builder)
    }

    private fun invokeFailureCallback(callback: ModifyPropertyCallback, error: ApiError?) {
        (callback._primaryPtr as Function0<*>?)?.invoke()
    }

    private fun notifyOperationFailed(callback: ModifyPropertyCallback, error: ApiError?) {
        // Reports -2 together with the error's status message. A null operation skips the report,
        // and a null error passes a null message.
        val operation = callback._primaryPtr as OperationCallback?
        operation?.onResult(callback._secondaryPtr as ChatPromptContext?, -2, error?.statusMsg)
    }

    private fun notifyOperationFailedAgain(callback: ModifyPropertyCallback, error: ApiError?) {
        // Kind 3 shares the failure path of kind 2.
        notifyOperationFailed(callback, error)
    }

    private fun handleMessageRefreshFailure(callback: ModifyPropertyCallback, error: ApiError?) {
        val builder = StringBuilderUtils.obtain()
        builder.append("Message refresh failed: audioId=")
        // The secondary slot must be an AudioMessageInfo and the tertiary slot a Message2, both
        // non-null.
        builder.append((callback._secondaryPtr as AudioMessageInfo).audioId)
        builder.append(", msgId=")
        builder.append((callback._tertiaryPtr as Message2).msgId)
        builder.append(", error=")
        builder.append(error?.statusMsg)
        builder.append(", errorCode=")
        builder.append(error?.code)
        StringBuilderUtils.log(builder)
        // Notifies the preload listener only when both the service and its listener exist. The
        // repo task is removed in every case, and the primary slot must be a non-null
        // AudioMessageRepo.
        val service = pluggableSpiForReal(IIMPreloadService::class.java)
        val check = service?.getPreloadListener()
        check?.onFailed((callback._secondaryPtr as AudioMessageInfo).audioId)
        (callback._primaryPtr as AudioMessageRepo).removeTask((callback._secondaryPtr as AudioMessageInfo).audioId)
    }

    private fun logModifyPropertyAddFailure(callback: ModifyPropertyCallback, error: ApiError?) {
        val builder = StringBuilderUtils.obtain()
        builder.append("onGetModifyPropertyMsg add fail cause:")
        builder.append((callback._secondaryPtr as Message2).msgId)
        builder.append(",error:")
        // The whole error object is appended through its string form, or "null" if it is absent.
        builder.append(error)
        StringBuilderUtils.log(builder)
    }

    /**
     * Mirrors the first filtered change of the batch into the conversation's localExt entry
     * "a:s_latest_message_property". An ADD writes the entry as JSON and a REMOVE deletes it,
     * after which the map is assigned back and persisted through the conversation settings.
     */
    private fun saveLastPropertyToConversation(callback: ModifyPropertyCallback, result: Any?) {
        val conversation = result as Conversation?
        if (conversation == null || (callback._primaryPtr as PropertyBatch).items.isEmpty()) return
        val items: List<PropertyChange> = (callback._primaryPtr as PropertyBatch).items
        val changes = ListUtils10.filter(PropertyChangeFilter.changeFilter, items)
        val msg = callback._tertiaryPtr as Message2?
        val localExt: MutableMap<String, String?> = conversation.localExt ?: LinkedHashMap()
        // Only the first change that passes changeFilter is applied; later ones in the batch are
        // ignored.
        val converted = ListUtils10.first(changes) as PropertyChange
        val service: IDmHelper? = DmHelperProvider.getDmHelper()
        val lastProp: LastMessageProperty? = service?.getLastMessageProperty(conversation)
        when (converted.changeType) {
            ChangeType2.ADD -> {
                val item2 = converted.item.content
                if (lastProp != null) {
                    val time = item2.createTimeSeconds
                    val lastTime = lastProp.create_at_in_seconds
                    // Returns before persisting when the stored property has the same creation
                    // time and sender. For example, a stored create_at_in_seconds of 1700 with
                    // sender_uid "42" matches an item created at 1700 by uid 42, so nothing is
                    // rewritten.
                    if (lastTime != null && time == lastTime && item2.uid.toString() == lastProp.sender_uid) {
                        return
                    }
                }
                val dmHelper = DmHelperProvider.getDmHelper()
                val gson: Gson? = if (dmHelper != null) dmHelper.gson else {
                    null
                }
                // Without a DM helper or its Gson, jsonStr is null, and the key is still put with
                // a null value.
                val jsonStr: String? = if (dmHelper == null || gson == null) {
                    null
                } else {
                    val lastProp2 = LastMessageProperty(
                        item2.key,
                        item2.idempotent_id,
                        item2.createTimeSeconds,
                        item2.value,
                        item2.uid?.toString(),
                        item2.sec_uid,
                        item2.msgUuid,
                        msg,
                        0
                    )
                    GsonProtectorUtils.toJson(gson, lastProp2)
                }
                localExt.put("a:s_latest_message_property", jsonStr)
            }
            ChangeType2.REMOVE -> {
                // TextUtils.equals treats two nulls as equal. So when there is no stored property
                // and the change's idempotent_id is also null, the key is removed too.
                val same = TextUtils.equals(lastProp?.idempotent_id, converted.item.content.idempotent_id)
                if (same) {
                    localExt.remove("a:s_latest_message_property")
                }
            }
            else -> throw NoWhenBranchException()
        }
        // Reached after any ADD that was not skipped and after every REMOVE, matched or not, so
        // the map is saved even when it is unchanged.
        conversation.localExt = localExt
        val settings = ConversationIdUtil.getConversationSettings(conversation.conversationId)
        settings.saveLocalExt(localExt, null)
    }

    private fun onBatchSucceeded(callback: ModifyPropertyCallback, result: Any?) {
        (callback._primaryPtr as Function0<*>?)?.invoke()
        val list = callback._secondaryPtr as List<*>
        val size = list.size
        // Formats the plural text using the size of the secondary list as both the quantity and
        // the argument. For example, a list of 3 selects the form for 3 with 3 filled in.
        val text = ResourceUtils5.getQuantityTextFormatted(R.plurals.p2, size, size)
        // Posted with zero delay along with the tertiary activity, so the work runs after this
        // callback returns.
        MainThreadExecutor.postDelayed(
            0L,
            AwS145S1100000_2(callback._tertiaryPtr as Activity?, text, 11)
        )
    }

    private fun notifyOperationSucceeded(callback: ModifyPropertyCallback, result: Any?) {
        val operation = callback._primaryPtr as OperationCallback?
        operation?.onResult(callback._secondaryPtr as ChatPromptContext?, 1, null)
        (callback._tertiaryPtr as FakeMessageCleanupRule).clearFakeMessage(callback._secondaryPtr as ChatPromptContext?)
    }

    private fun notifyOperationSucceededAgain(callback: ModifyPropertyCallback, result: Any?) {
        notifyOperationSucceeded(callback, result)
    }

    /**
     * Finds the refreshed copy of the tertiary message in the result by msgId. Only a match whose
     * msgType is 1813 launches an AudioRefreshJob and returns. A null list, no match or any other
     * type falls through to the same failure reporting as the error path.
     */
    private fun handleMessageRefreshSuccess(callback: ModifyPropertyCallback, result: Any?) {
        val list = result as List<*>?
        val builder = StringBuilderUtils.obtain()
        builder.append("Message refresh API success: audioId=")
        builder.append((callback._secondaryPtr as AudioMessageInfo).audioId)
        builder.append(", resultSize=")
        builder.append(list?.size)
        StringBuilderUtils.log(builder)
        if (list != null) {
            val target = callback._tertiaryPtr as Message2?
            var match: Message2? = null
            for (item in list) {
                val m = item as Message2
                // target!! throws if the tertiary slot is null while the list has elements, and
                // each element must be a Message2.
                if (m.msgId == target!!.msgId) {
                    match = m
                    break
                }
            }
            val updatedMessage = match
            if (updatedMessage != null && updatedMessage.msgType == 1813) {
                val repo = callback._primaryPtr as AudioMessageRepo
                val job = AudioRefreshJob(
                    updatedMessage,
                    repo,
                    callback._secondaryPtr as AudioMessageInfo?,
                    null
                )
                // The job is launched on the repo's own scope with the constant 3.
                CoroutineLauncher4.launch(repo.scope, null, null, job, 3)
                return
            }
        }
        val service = pluggableSpiForReal(IIMPreloadService::class.java)
        val check = service?.getPreloadListener()
        check?.onFailed((callback._secondaryPtr as AudioMessageInfo).audioId)
        (callback._primaryPtr as AudioMessageRepo).removeTask((callback._secondaryPtr as AudioMessageInfo).audioId)
    }

    private fun enqueueModifyPropertyJobs(callback: ModifyPropertyCallback, result: Any?) {
        val conversation = result as Conversation?
        if (conversation == null || conversation.isMute) return
        val batch = callback._primaryPtr as PropertyBatch
        val items = batch.items ?: return
        val filtered = ArrayList<PropertyChange>()
        // Keeps only ADD changes; REMOVE changes never reach the job.
        for (item in items) {
            if (item.changeType == ChangeType2.ADD) {
                filtered.add(item)
            }
        }
        val propertyItems = ArrayList<PropertyItem2>(CollectionUtils.capacityFor(filtered, 10))
        for (change in filtered) {
            propertyItems.add(change.item)
        }
        // Nothing is logged or traced when no ADD items remain.
        if (propertyItems.isEmpty()) return
        val builder = StringBuilderUtils.obtain()
        builder.append("onGetModifyPropertyMsg start:")
        builder.append((callback._secondaryPtr as Message2).msgId)
        StringBuilderUtils.log(builder)
        val context = callback._tertiaryPtr as ModifyPropertyContext
        val traceName = context.trace
        val activity = ActivityStack3.topActivityName()
        TraceLogger.trackStep(traceName, "try_enqueue_modify_property", activity)
        // The context's throttle decides whether this batch is dropped. A dropped batch is traced
        // with the top activity name, and no job is launched.
        val shouldThrottle = context.throttle.shouldDiscard(false)
        if (shouldThrottle) {
            val activity2 = ActivityStack3.topActivityName()
            TraceLogger.trackStep(context.trace, "discard_modify_property", activity2)
            return
        }
        // Each call creates a new scope on the main dispatcher, and the job receives the items,
        // the context, the message and the conversation.
        val scope = CoroutineScopeFactory.create(Dispatchers2.mainDispatcher)
        val job = ModifyPropertyJob(propertyItems, context, callback._secondaryPtr as Message2?, conversation, null)
        CoroutineLauncher4.launch(scope, null, null, job, 3)
    }
}
