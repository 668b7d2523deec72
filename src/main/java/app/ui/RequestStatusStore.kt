/*
 * Persists per-user request outcomes in a lazily opened key-value repo. putRecord and
 * getLastRequestStatus share keys built from the current user id, type and name. The success and
 * error setters write type-only keys, which the getters read back for any given user id.
 */
package app.ui

import com.bytedance.keva.Keva

object RequestStatusStore : RequestStatusRecorder {
    @JvmStatic
    fun getCurrentUserId(): String {
        // With no signed-in user id the empty string is used, so keys start with an underscore.
        return (ServiceLocator.provider.get() as AccountService).curUserId ?: ""
    }

    @JvmStatic
    fun buildKey(type: Int, userId: String, name: String, suffix: String): String {
        // For type 2, user "42", name "inbox" and suffix "_status" this gives
        // "42_inbox_2__status".
        return "${userId}_${name}_${type}_$suffix"
    }

    @JvmField
    val kevaLazy: Lazy<Keva> = lazy(mode = LazyThreadSafetyMode.NONE) {
        Keva.getRepo("generated", 1)
    }

    @JvmStatic
    fun getKeva(): Keva {
        return kevaLazy.value
    }

    @JvmStatic
    fun getLastRequestStatus(
        type: Int,
        name: String
    ): GetMsgByUserMetrics {
        val userId = getCurrentUserId()
        // Missing records read as status 1 and error code -1.
        return GetMsgByUserMetrics(
            status = getKeva().getInt(buildKey(type, userId, name, "_status"), 1),
            errorCode = getKeva().getInt(buildKey(type, userId, name, "_error_code"), -1)
        )
    }

    override fun setLong(
        type: Int,
        value: Long
    ) {
        // One timestamp feeds both keys, so the start time is exactly value before the success
        // time; at 10000 with value 250 it is 9750.
        val currentTimeMillis = System.currentTimeMillis()
        getKeva().storeLong("${getCurrentUserId()}_${type}__last_success_time", currentTimeMillis)
        getKeva().storeLong(
            "${getCurrentUserId()}_${type}__last_success_start_time",
            currentTimeMillis - value
        )
    }

    override fun setLastError(
        errorCode: Int,
        type: Int
    ) {
        getKeva().storeInt("${getCurrentUserId()}_${type}__last_error_code", errorCode)
        getKeva().storeLong("${getCurrentUserId()}_${type}__last_error_time", System.currentTimeMillis())
    }

    override fun getLastError(
        type: Int,
        userId: String
    ): Pair<Int, Long> {
        return Pair(
            getKeva().getInt("${userId}_${type}__last_error_code", -1),
            getKeva().getLong("${userId}_${type}__last_error_time", 0L)
        )
    }

    override fun getLastSuccessStartTime(
        type: Int,
        userId: String
    ): Long {
        // Long.MAX_VALUE is returned when no success start time was stored.
        return getKeva().getLong("${userId}_${type}__last_success_start_time", Long.MAX_VALUE)
    }

    override fun getLongOrDefault(
        type: Int,
        userId: String
    ): Long {
        return getKeva().getLong("${userId}_${type}__last_success_time", 0L)
    }

    override fun putRecord(
        status: Int,
        type: Int,
        errorCode: Int,
        name: String
    ) {
        // Keep the store bounded by wiping it once it grows too large
        if (getKeva().count() > 500) {
            // Clearing removes every key, including other users' records and the success and error
            // timestamps.
            getKeva().clear()
        }
        val userId = getCurrentUserId()
        getKeva().storeInt(buildKey(type, userId, name, "_status"), status)
        getKeva().storeInt(buildKey(type, userId, name, "_error_code"), errorCode)
    }
}
