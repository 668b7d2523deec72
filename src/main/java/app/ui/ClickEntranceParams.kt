/*
 * Carries the options for opening the match-launch dialog from a click. Equality, hashing and the
 * string form are written by hand so that the two body properties join the constructor values.
 * Those are bizType, which is always null because it is a val set to null, and the mutable
 * launcherCallback.
 */
package app.ui

import com.bytedance.ies.sdk.widgets.LiveWidget

/**
 * 点击发起 Dialog 参数
 */
data class ClickEntranceParams(
    val ownerWidget: LiveWidget?,
    val clickFrom: String?,
    val noticeType: Int,
    val isGuide: Boolean,
    val matchCreatedSource: MatchCreateSource,
    val clickMatchType: MatchType,
    val guideNoticeType: Int? = null,
    val interactCallbackInfo: InteractCallbackInfo? = null,
    val competitionInitAction: OperationPlatformItem? = null,
    val originClickFrom: String? = null
) {
    val bizType: BizType3? = null
    /**
     * Because equality and hashing read this var, assigning it after the object is stored in a
     * hash set or map changes its hash and can make the object impossible to find there.
     */
    var launcherCallback: MatchEventListener? = null

    // launcherCallback 与 bizType 同样参与比较、哈希与输出
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickEntranceParams) return false
        return launcherCallback == other.launcherCallback &&
            ownerWidget == other.ownerWidget &&
            clickFrom == other.clickFrom &&
            bizType == other.bizType &&
            noticeType == other.noticeType &&
            isGuide == other.isGuide &&
            matchCreatedSource == other.matchCreatedSource &&
            clickMatchType == other.clickMatchType &&
            guideNoticeType == other.guideNoticeType &&
            interactCallbackInfo == other.interactCallbackInfo &&
            competitionInitAction == other.competitionInitAction &&
            originClickFrom == other.originClickFrom
    }

    override fun hashCode(): Int {
        // The fields are folded in the same order as in equals, each step being result times 31
        // plus the field hash. A null field adds 0.
        var result = launcherCallback?.hashCode() ?: 0
        result = result * 31 + (ownerWidget?.hashCode() ?: 0)
        result = result * 31 + (clickFrom?.hashCode() ?: 0)
        result = result * 31 + (bizType?.hashCode() ?: 0)
        // The Int is added directly as its own hash, so noticeType 2 adds exactly 2 at this step.
        result = result * 31 + noticeType
        result = result * 31 + isGuide.hashCode()
        result = result * 31 + matchCreatedSource.hashCode()
        result = result * 31 + clickMatchType.hashCode()
        result = result * 31 + (guideNoticeType?.hashCode() ?: 0)
        result = result * 31 + (interactCallbackInfo?.hashCode() ?: 0)
        result = result * 31 + (competitionInitAction?.hashCode() ?: 0)
        result = result * 31 + (originClickFrom?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ClickEntranceParams(launcherCallback=$launcherCallback, ownerWidget=$ownerWidget, clickFrom=$clickFrom" +
            ", bizType=$bizType, noticeType=$noticeType, isGuide=$isGuide, matchCreatedSource=$matchCreatedSource" +
            ", clickMatchType=$clickMatchType, guideNoticeType=$guideNoticeType, interactCallbackInfo=$interactCallbackInfo" +
            ", competitionInitAction=$competitionInitAction, originClickFrom=$originClickFrom)"
}
