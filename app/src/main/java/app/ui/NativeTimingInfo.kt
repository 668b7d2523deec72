package app.ui

/**
 * Native slash time track
 */
data class NativeTimingInfo(
    var dataUpdateTs: Long? = null,
    var prepareCreateSparkViewTs: Long? = null,
    var prepareLoadUrlTs: Long? = null,
    val openTime: Long? = null
)
