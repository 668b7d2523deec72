/*
 * Handles direct-message pushes shown outside the app. interceptIfRead suppresses a push whose
 * message index the conversation has already read. notifyDmShow stores the push's metadata through
 * PushRecordStore and, when compensation is on, queues the decoded message body for the IM
 * service. loadPushRecord reads that metadata back by message id. Compensation calls go to a
 * lazily built manager and do nothing if building it failed.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.util.Base64
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.im.service.IOutAppPushDmCompensationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class OutAppPushDmServiceImpl : IMOutAppPushService {
    /**
     * Created the first time a push is intercepted.
     */
    private val interceptorLazy = lazy { OutAppInterceptor() }

    /**
     * Built on first use; if build throws, runCatching caches null and the compensation calls
     * below do nothing.
     */
    private val compensationManagerLazy =
        lazy<IOutAppPushDmCompensationManager?> {
            val compensateOptFactoryClass = CompensationManagerFactory()
            runCatching {
                compensateOptFactoryClass.build()
            }.getOrNull()
        }

    override fun isEnabled(): Boolean {
        return DmPushInterceptSettings.enabled.value
    }

    /**
     * Returns true only when the setting is on, conv_id and a numeric index are present, the
     * conversation is known and index is at or below its readIndex; every other case returns false
     * without logging.
     */
    override fun interceptIfRead(uri: Uri): Boolean {
        if (!isEnabled()) {
            return false
        }
        val convId =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                uri,
                "conv_id",
            ) ?: return false
        val indexStr =
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                uri,
                "index",
            )
        if (indexStr.isNullOrEmpty()) {
            return false
        }
        val index =
            try {
                CastLongProtector.parseLong(indexStr)
            } catch (e: Exception) {
                return false
            }
        val conversation =
            ConversationListModel.get(ImBizType.TIKTOK_SOCIAL_IM).getConversation(convId) ?: return false
        // Example: with readIndex 42, a push at index 42 or lower is intercepted and a push at
        // index 43 passes through.
        if (index <= conversation.readIndex) {
            // Absent chat_type, msg_id or msg_type values are logged as empty strings.
            val chatType =
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    uri,
                    "chat_type",
                ) ?: ""
            val msgId =
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    uri,
                    "msg_id",
                ) ?: ""
            val msgType =
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    uri,
                    "msg_type",
                ) ?: ""
            // The interceptor is created and the IM environment made ready before the event is
            // logged.
            interceptorLazy.value
            ImEnvironment.instance.ensureReady()
            EventLogger.onEvent(
                "dm_push_message_intercepted",
                mapOf(
                    "conversation_id" to convId,
                    "chat_type" to chatType,
                    "message_type" to msgType,
                    "message_id" to msgId,
                    "scene" to "message_has_read",
                ),
            )
            return true
        }
        return false
    }

    override fun startCompensation() {
        compensationManagerLazy.value?.startCompensation()
    }

    override fun onCompensationItems(items: List<ImMessage>) {
        compensationManagerLazy.value?.onCompensationItems(items)
    }

    override fun stopCompensation() {
        compensationManagerLazy.value?.stopCompensation()
    }

    /**
     * Reads back the five fields saveRecord wrote, using the same key scheme and the current user
     * id; missing entries give empty strings or -1.
     */
    override fun loadPushRecord(messageId: String?): PushParams {
        val realUserId = getCurrentUserId()
        val msgType =
            PushRecordStore.getKeva().getString(
                PushRecordStore.buildKey(realUserId, messageId, "_msg_type"),
                "",
            )
        val createTime =
            PushRecordStore.getKeva().getLong(
                PushRecordStore.buildKey(realUserId, messageId, "_create_time"),
                -1,
            )
        val pushRecTime =
            PushRecordStore.getKeva().getLong(
                PushRecordStore.buildKey(realUserId, messageId, "_push_rec_time"),
                -1,
            )

        val toUid =
            PushRecordStore.getKeva().getString(
                PushRecordStore.buildKey(realUserId, messageId, "_to_uid"),
                "",
            )
        val gdLable =
            PushRecordStore.getKeva().getString(
                PushRecordStore.buildKey(realUserId, messageId, "_gd_label"),
                "",
            )

        return PushParams(
            createTime = createTime,
            pushRecTime = pushRecTime,
            msgType = msgType,
            toUid = toUid,
            gdLabel = gdLable,
        )
    }

    override fun notifyPushChanged(
        newPushType: String?,
        isPushInForeground: Boolean,
    ) {
        // Only foreground pushes reach the compensation manager.
        if (isPushInForeground) {
            compensationManagerLazy.value?.notifyPushChanged(newPushType)
        }
    }

    /**
     * Ignores URIs without chat_type. Otherwise it records the push with now as its receive time
     * and, if CompensateOpt is on, tags the launch as coming from an out-of-app push and queues
     * the message body.
     */
    override fun notifyDmShow(
        uri: Uri,
        urlList: List<Array<String?>>,
        backendPush: String?,
    ) {
        if (UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                uri,
                "chat_type",
            ) == null
        ) {
            return
        }

        val imService = IMServiceProvider.getIMService(false)
        imService.imChatService.ensureInitialized()
        try {
            val msgId =
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    uri,
                    "msg_id",
                ) ?: ""
            val toUid =
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    uri,
                    "to",
                ) ?: ""
            // A missing msg_type falls back to the reply button URL in urlList.
            val msgType =
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    uri,
                    "msg_type",
                ) ?: getMsgType(urlList)
            // -1 when backendPush is absent, not JSON or lacks msg_create_time.
            val msgCreateTime = getMsgCreateTime(backendPush)
            val gdLabel =
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    uri,
                    "gd_label",
                ) ?: ""
            PushRecordStore.saveRecord(
                msgCreateTime,
                System.currentTimeMillis(),
                msgId,
                msgType,
                toUid,
                gdLabel,
            )

            // The record above is saved even when compensation is off; only the launch tagging and
            // queuing depend on this flag.
            if (!CompensateOpt.enabled.value) {
                return
            }

            // inbox_type defaults to 0 when absent.
            val inboxType =
                UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                    uri,
                    "inbox_type",
                )?.let { CastIntegerProtector.parseInt(it) } ?: 0
            ImLaunchTracker.get().onLaunchFrom(EventType.LAUNCH_FROM_OUT_PUSH)
            storeMsgFromOutPush(inboxType, backendPush, msgId)
        } catch (e: Exception) {
            "IMOutAppPushServiceImpl.notifyDMOutAppPushShow() error: $e"
        }
    }

    /**
     * For a non-empty type, starts ClearOutAppPushOfSession on a new IO scope and returns at once;
     * tabType is passed as its count.
     */
    override fun sendPushNotification(
        context: Context,
        type: String?,
        tabType: Int,
        messageId: String?,
    ) {
        if (!type.isNullOrEmpty()) {
            CoroutineScope(CoroutineDispatchers.io).launch {
                ClearOutAppPushOfSession(
                    context = context,
                    msgType = type,
                    count = tabType,
                    pushService = this@OutAppPushDmServiceImpl,
                    messageId = messageId,
                ).run()
            }
        }
    }

    /**
     * Reads msg_create_time as text and parses it; the "-1" default gives -1, and any exception,
     * such as from a null or malformed push, also gives -1. Example: {"msg_create_time":"1700"}
     * returns 1700.
     */
    private fun getMsgCreateTime(backendPush: String?): Long {
        return try {
            CastLongProtector.parseLong(JSONObject(backendPush).optString("msg_create_time", "-1"))
        } catch (e: Exception) {
            "getMsgCreateTime() error: $e"
            -1L
        }
    }

    companion object {
        /**
         * Decodes the push body and hands it to the IM service as a pending message, with
         * sourceFrom 13 and the time of this call as its receive time. It returns without effect
         * on an empty msgId, unparseable JSON, an empty msg_body, bad Base64, or a msgId that is
         * not a Long.
         */
        private fun storeMsgFromOutPush(
            inboxType: Int,
            backendPush: String?,
            msgId: String,
        ) {
            if (msgId.isEmpty()) {
                return
            }
            val receiveTime = System.currentTimeMillis()
            val jsonObject =
                try {
                    JSONObject(backendPush)
                } catch (e: JSONException) {
                    "storeMsgFromOutPush() error: $e"
                    return
                }

            // A missing msg_body reads as empty and is stopped by the check below; a missing
            // region becomes empty.
            val monitorWrapper = jsonObject.optString("msg_body") ?: return
            val region = jsonObject.optString("region") ?: ""

            if (monitorWrapper.isEmpty()) {
                return
            }
            val bytes =
                try {
                    Base64.decode(monitorWrapper, Base64.DEFAULT) ?: return
                } catch (e: IllegalArgumentException) {
                    "decode message PB string error: $e"
                    return
                }

            // The id must parse as a Long, so a value like 123 passes and abc stops here.
            val longMsgId = msgId.toLongOrNull() ?: return

            val payload =
                PendingMessageBody(
                    messageId = longMsgId,
                    messageBytes = bytes,
                    region = region,
                    sourceFrom = 13,
                    inboxType = inboxType,
                    passThroughData = "outer_push",
                    pushReceiveTime = receiveTime,
                )
            ImServiceHolder.getImService(ImMessageRepository.HOLDER).onUnreadChanged(
                pb = payload,
            )

            return
        }

        /**
         * Each entry is read as type at index 0 and URL at index 2, so every entry needs at least
         * three elements. The first push_button_reply entry returns its URL's msg_type, or empty
         * if that is absent. An UnsupportedOperationException moves on to later entries, and no
         * match gives an empty string.
         */
        private fun getMsgType(urlList: List<Array<String?>>): String {
            for (content in urlList) {
                val type = content[0]
                val url = content[2]
                if (type == "push_button_reply") {
                    val uri = UriProtector.parse(url)
                    try {
                        return UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                            uri,
                            "msg_type",
                        ) ?: ""
                    } catch (e: UnsupportedOperationException) {
                        "getMsgType() error: $e"
                    }
                }
            }

            return ""
        }
    }
}
