/*
 * Extension predicates classify a MentionDataItem by relationType, cameoId, progress and
 * permissionResult. isPureMySelf builds on isMySelf and isMySelfWithProgress, so changing the
 * MySelf check changes all three results.
 */
@file:JvmName("MentionDataItemUtils")

package app.ui

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem

/**
 * 纯正的myself
 */
fun MentionDataItem.isPureMySelf(): Boolean{
    return this.isMySelf() && this.cameoId == null && !this.isMySelfWithProgress()
}

/**
 * 对我的角色卡具备使用权限
 */
fun MentionDataItem.hasCameoPermission(): Boolean{
    return  this.permissionResult == 1 && this.cameoId != null
}

/**
 * 用户视角
 */
fun MentionDataItem.isMySelf(): Boolean{
    return this.relationType == "MySelf"
}

/**
 * myself状态下是否带有progress
 */
fun MentionDataItem.isMySelfWithProgress(): Boolean{
    return this.isMySelf() && this.progress != null
}

/**
 * 是否在好友列表中
 */
fun MentionDataItem.isFriendRelation(): Boolean {
    // Items with a cameoId are excluded even when relationType is a friend type.
    return this.cameoId == null && (relationType == "Friend" || relationType == "RecentUseFriend")
}
