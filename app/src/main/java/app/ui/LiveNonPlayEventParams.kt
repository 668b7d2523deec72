/*
 * Bundles user, anchor, request, entry, action, room and session identifiers, plus an optional
 * extra map, as nullable values.
 */
package app.ui

/**
 * The primary constructor is private, so callers use the public one, whose argument order differs
 * from the property order. Equality, copy and componentN still follow the property order.
 */
data class LiveNonPlayEventParams private constructor(
    val uId: String?,
    val anchorId: String?,
    val requestId: String?,
    val enterFromMerge: String?,
    val enterMethod: String?,
    val actionType: String?,
    val roomId: Long?,
    val liveSessionId: String?,
    val extraMap: Map<String, String>?
) {
    // 对外构造参数中 extraMap 排在 roomId 之前，属性顺序保持不变
    constructor(
        uId: String?,
        anchorId: String?,
        requestId: String?,
        enterFromMerge: String?,
        enterMethod: String?,
        actionType: String?,
        extraMap: Map<String, String>?,
        roomId: Long?,
        liveSessionId: String?
    ) : this(uId, anchorId, requestId, enterFromMerge, enterMethod, actionType, roomId, liveSessionId, extraMap)
}
