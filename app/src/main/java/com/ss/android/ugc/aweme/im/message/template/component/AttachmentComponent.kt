package com.ss.android.ugc.aweme.im.message.template.component

/**
 * The video that a message card points to: what kind of attachment it is, the video's id, its
 * author and original author, its cover, its type, whether it is a story, how it shows when it can't
 * be seen, and when it expires. The short names (`uid`, `cover`, `isStory`, `status`,
 * `originAuthorUid`) are the same values under the names that other readers use.
 */
class AttachmentComponent(
    @JvmField val type: AttachmentTypeComponent,
    @JvmField val id: String,
    @JvmField val refVideoAuthorUid: Long,
    @JvmField val originAuthorId: Long,
    @JvmField val coverUrl: UrlStructComponent,
    @JvmField val awemeType: Int,
    @JvmField val isTikTokStory: Boolean,
    @JvmField val fallbackStatus: FallbackStatusComponent,
    @JvmField val expireAt: Long,
) {
    @JvmField
    val uid: Long = refVideoAuthorUid

    @JvmField
    val originAuthorUid: Long = originAuthorId

    @JvmField
    val cover: UrlStructComponent = coverUrl

    @JvmField
    val isStory: Boolean = isTikTokStory

    @JvmField
    val status: FallbackStatusComponent = fallbackStatus
}
