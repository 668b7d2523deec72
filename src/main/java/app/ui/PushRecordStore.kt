/*
 * Keeps out-of-app push metadata in the Keva repo out_app_push_record, with five entries per
 * message keyed by the current user id, the message id and a field suffix.
 */
package app.ui

import com.bytedance.keva.Keva

object PushRecordStore {
  private val kevaLazy = lazy { Keva.getRepo("out_app_push_record") }

  fun getKeva(): Keva = kevaLazy.value

  fun saveRecord(
    createTime: Long,
    pushRecTime: Long,
    messageId: String,
    msgType: String,
    toUid: String,
    gdLabel: String,
  ) {
    // Past 10000 entries the whole repo is cleared before writing, dropping every earlier record.
    if (kevaLazy.value.count() > 10000) {
      kevaLazy.value.clear()
    }
    val realUserId = getCurrentUserId()
    kevaLazy.value.storeString(buildKey(realUserId, messageId, "_msg_type"), msgType)
    kevaLazy.value.storeLong(buildKey(realUserId, messageId, "_create_time"), createTime)
    kevaLazy.value.storeLong(buildKey(realUserId, messageId, "_push_rec_time"), pushRecTime)
    kevaLazy.value.storeString(buildKey(realUserId, messageId, "_to_uid"), toUid)
    kevaLazy.value.storeString(buildKey(realUserId, messageId, "_gd_label"), gdLabel)
  }

  /**
   * Example: user 7, message 9 and suffix _msg_type give 7_9__msg_type; a null id appears as the
   * text null.
   */
  fun buildKey(
    realUserId: String?,
    messageId: String?,
    key: String,
  ): String = "${realUserId}_${messageId}_$key"
}
