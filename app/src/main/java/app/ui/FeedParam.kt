/*
 * Carries the parameters of one feed page request: image size hints, accessibility and feature
 * flags, cursor bounds, user and item ids, page size and sort options. It is an immutable
 * Serializable data class with a hand-written toString.
 */
package app.ui

import java.io.Serializable

/**
 * Only count (default 9) and isChunk (default 0) are non-nullable; userId, secUserId and
 * locateItemId default to empty strings, and the rest to null, false or 0.
 */
data class FeedParam (val userAvatarShrink: String?=null, val videoCoverShrink: String? = null,
                      val screenReaderEnable:Boolean?=false, val createAssistantBannerEnable: Int?=0,
                      val sovClientEnable: Int?=0, val minCursor:Long?=null,
                      val maxCursor:Long?=null, val userId: String?="",
                      val secUserId: String?="",val count:Int=9, val source: Int?=0,
                      val locateItemId:String?="",val sortType:Int?=0,val enterFrom: String?=null,
                      val adItemId: String?=null, val filterPrivate: Int?=null ,
                      val locateNewStyle: Boolean?=false , val reverse: Boolean?=false,
                    val isChunk:Int = 0)  : Serializable {
    /**
     * The output is labelled Param rather than FeedParam, and null fields print as the text null.
     */
    override fun toString(): String {
        return "Param(userAvatarShrink=" + userAvatarShrink + ", videoCoverShrink=" + videoCoverShrink +
                ", screenReaderEnable=" + screenReaderEnable + ", createAssistantBannerEnable=" + createAssistantBannerEnable +
                ", sovClientEnable=" + sovClientEnable + ", minCursor=" + minCursor + ", maxCursor=" + maxCursor +
                ", userId=" + userId + ", secUserId=" + secUserId + ", count=" + count + ", source=" + source +
                ", locateItemId=" + locateItemId + ", sortType=" + sortType + ", enterFrom=" + enterFrom +
                ", adItemId=" + adItemId + ", filterPrivate=" + filterPrivate + ", locateNewStyle=" + locateNewStyle +
                ", reverse=" + reverse + ", isChunk=" + isChunk + ")"
    }
}
