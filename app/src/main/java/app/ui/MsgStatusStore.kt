/*
 * Stores per-message status integers in lazily opened Keva repositories, keyed as "msgUUID" plus
 * the message id. Status codes go through one repository and fallback statuses through the default
 * one. The primary and secondary repositories are only exposed here, for callers that store expiry
 * timestamps in them.
 */
package app.ui

import com.bytedance.keva.Keva

object MsgStatusStore {
    val primaryStoreLazy = lazy { Keva.getRepo("msg_status_primary") }
    val secondaryStoreLazy = lazy { Keva.getRepo("msg_status_secondary") }
    val statusStoreLazy = lazy { Keva.getRepo("msg_status_code") }
    val defaultStoreLazy = lazy { Keva.getRepo("msg_status_default") }
    fun buildKey(msgId: String?): String {
        return "msgUUID${msgId}"
    }

    /**
     * Null or empty ids read as 0, which is also the default for a missing key.
     */
    fun getStatusCode(msgId: String?): Int {
        if(msgId.isNullOrEmpty()){
            return 0
        }
        val value = statusStoreLazy.value.getInt(buildKey(msgId), 0)
        return value
    }
    fun setStatusCode(type: Int, msgId: String?) {
        if (msgId.isNullOrEmpty()) {
            return
        }
        statusStoreLazy.value.storeInt(buildKey(msgId), type)
    }
    /**
     * A non-empty primary id is looked up on its own, even if it is absent from the store. The
     * second key is used only when the primary is null or empty, and any miss gives -1.
     */
    fun getStatusCodeWithFallback(primaryMsgId: String? = null, secondMsgKey: String? = null ): Int {
         return if (primaryMsgId.isNullOrEmpty()) {
             if(secondMsgKey.isNullOrEmpty()){
                 return -1
             }
             return getDefaultStore().getInt(buildKey(secondMsgKey), -1)
         } else {
            getDefaultStore()
                .getInt(buildKey(primaryMsgId), -1)
        }
    }

    /**
     * Each non-empty key gets the same status, so either id finds it later; with both keys empty
     * nothing is written.
     */
    fun storeStatus(status: Int, msgKey: String?, oldMsgKey: String?) {
        when {
            msgKey.isNullOrEmpty() -> {
                if(oldMsgKey.isNullOrEmpty()) return
                getDefaultStore().storeInt(buildKey(oldMsgKey), status)
            }
            oldMsgKey.isNullOrEmpty() -> getDefaultStore().storeInt(buildKey(msgKey), status)
            else -> {
                getDefaultStore().storeInt(buildKey(msgKey), status)
                getDefaultStore().storeInt(buildKey(oldMsgKey), status)
            }
        }
    }

    fun getDefaultStore(): Keva{
        return defaultStoreLazy.value
    }
}
