/*
 * Groups an invite's core, its unified entry payload, its callbacks and its extension, and the
 * last two default to new empty instances.
 */
package app.ui

data class InviteRequest2(
    val core: InviteCore,
    /** 统一邀请入口数据 */
    val payload: UnifiedInviteEntry,
    /** 回调函数集合 */
    val callbacks: InviteCallbacks = InviteCallbacks(),
    /** 扩展参数 */
    val extension: InviteExtension = InviteExtension(),
) {

    /**
     * 获取邀请来源类型
     */
    fun getEntryType(): InviteEntryType {
        // Delegated to the payload, so it always matches the payload's own entry type.
        return payload.getEntryType()
    }

    override fun toString(): String {
        return "InviteRequest(core=$core, payload=$payload, callbacks=$callbacks, extension=$extension)"
    }
}
