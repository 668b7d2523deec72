/*
 * Keeps an in-memory registry of comments being posted and forwards a comment together with its
 * post to a story or a post. postingComments is read by the query methods and changed by
 * updateComment and removeComment; a comment is dropped once an update carries a status other than
 * 1 or 2. forwardComment checks its inputs and picks the share target from CreationConfig. For a
 * story without a bitmap it builds a cover on the IO executor first, then calls
 * forwardCommentInternal. That method packs the comment into a CommentForwardConfig2, builds the
 * ForwardMedia with buildForwardMedia and starts the forward service.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMusic
import com.ss.android.ugc.aweme.creative.model.forward.ForwardVideo
import com.ss.android.ugc.aweme.feed.model.Aweme

object ImageShareHelper {

    /**
     * Insertion order is kept by the LinkedHashMap. getCommentById looks entries up by key, while
     * the other methods match on each value's cid.
     */
    @JvmField
    val postingComments: LinkedHashMap<String, Comment> = linkedMapOf()

    fun getCommentById(cid: String): Comment? {
        return postingComments[cid]
    }

    /**
     * Returns 0 when no registered comment has this cid.
     */
    fun getPostProgress(cid: String) =
        postingComments.values.find { it.cid == cid }?.commentPostProgress ?: 0F

    /**
     * Status 2 is what counts as succeeded here, and status 1 is what counts as still posting
     * below. An unregistered comment gives false for both.
     */
    fun Comment.isPostSucceeded() = postingComments.values.any {
        it.cid == cid && it.commentPostStatus == 2
    }

    fun Comment.isPostingComment() = postingComments.values.any {
        it.cid == cid && it.commentPostStatus == 1
    }

    /**
     * Only the first entry whose value has this cid is removed, whatever its key is. An unknown
     * cid changes nothing.
     */
    fun removeComment(cid: String) {
        val iterator = postingComments.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.value.cid == cid) {
                iterator.remove()
                break
            }
        }
    }

    /**
     * For status 1 or 2 this copies progress, status and item list into the registered comment
     * with the same cid; if none is registered, nothing is added. Any other status removes the
     * entry.
     */
    fun updateComment(comment: Comment) {
        if (comment.commentPostStatus == 2 || comment.commentPostStatus == 1) {
            postingComments.values.find {
                it.cid == comment.cid
            }?.let {
                it.commentPostProgress = comment.commentPostProgress
                it.commentPostStatus = comment.commentPostStatus
                it.commentPostItemList = comment.commentPostItemList
            }
        } else {
            removeComment(comment.cid)
        }
    }

    /**
     * Collects the aweme's video, author, music and label data into a ForwardMedia. The video and
     * its play addresses are read without null checks, unlike the cover list, which falls back to
     * empty.
     */
    fun buildForwardMedia(aweme: Aweme, requestId: String): ForwardMedia {
        val videoId = aweme.aid
        val awemeType = aweme.awemeType
        val videoUrl = aweme.video.playAddrH264.urlList
        val coverUrl = aweme.video?.cover?.urlList ?: emptyList()
        // A width or height of 0 or less falls back to 720 by 1280. For example, a 0 by 960 video
        // becomes 720 by 960.
        val width = if (aweme.video.width > 0) aweme.video.width else 720
        val height = if (aweme.video.height > 0) aweme.video.height else 1280
        val duration = aweme.video.duration
        val videoMeta = aweme.video.meta
        val originUri = aweme.video.playAddr.originUri ?: ""
        val setCookieNeed = aweme.video.isNeedSetCookie
        val simPlayerUrlModel = PreloadManager3.buildSimVideoUrlModel(aweme)
        val outerCover = aweme.video.cachedOuterCoverUrl
        val originCover = aweme.video.originCover

        val forwardVideo = ForwardVideo(
            videoUrl, coverUrl, width, height, duration, videoMeta, originUri, videoId,
            setCookieNeed, simPlayerUrlModel, outerCover, originCover
        )

        val volLoudUnity = AudioSettingsHolder.settings().volLoudUnity
        val author = aweme.author
        val nickname = author?.let {
            // The result is not used; the author's nickname is what gets shown
            isFriendsTab(requestId)
            it.nickname ?: ""
        } ?: ""
        // With no author, name, uid and secUid are null and displayName is an empty string.
        val forwardAuthor = ForwardAuthor(
            name = author?.nickname,
            uid = author?.uid,
            secUid = author?.secUid,
            displayName = nickname,
            null
        )
        // With no music there is no ForwardMusic. Without photo-mode info the volume defaults to
        // 0.5.
        val forwardMusic = aweme.music?.run {
            ForwardMusic(
                id = this.id.toString(),
                volume = aweme.photoModeImageInfo?.musicVolume ?: 0.5f,
                null
            )
        }
        val aigcLabelType = aweme.aigcInfo.aigcLabelType
        val desc = aweme.desc ?: ""
        val isTikTokStory = aweme.isTikTokStory
        return ForwardMedia(
            videoId = videoId,
            videoType = awemeType,
            requestId = requestId,
            forwardAuthor = forwardAuthor,
            forwardVideo = forwardVideo,
            volLoudUnity = volLoudUnity,
            forwardMusic = forwardMusic,
            photoModeImageInfo = aweme.photoModeImageInfo,
            retryToken = "",
            createTime = aweme.createTime,
            aigcLabelType = aigcLabelType,
            desc = desc,
            isTikTokStory = isTikTokStory
        )
    }

    /**
     * A null aweme, comment or context returns early without calling onFailed. The bitmap is
     * optional and only matters for story forwarding.
     */
    fun forwardComment(
        aweme: Aweme?,
        comment: Comment?,
        context: Context?,
        requestId: String?,
        imgHash: String?,
        onFailed: (BaseException) -> Unit,
        bitmap: Bitmap?
    ) {
        aweme ?: return
        comment ?: return
        context ?: return

        val shareTarget = if (CreationConfig.enableForwardToStory()) ShareTarget.STORY else ShareTarget.POST
        if (bitmap == null && shareTarget == ShareTarget.STORY) {
            // A story needs a cover bitmap: build it in the background, then forward with it
            IoThreadPoolExecutor.getExecutor().execute(
                CommentCoverTask(
                    context = context,
                    comment = comment,
                    aweme = aweme,
                    shareTarget = shareTarget,
                    runnable = { coverBitmap ->
                        forwardCommentInternal(
                            comment = comment,
                            shareTarget = shareTarget,
                            imgHash = imgHash,
                            context = context,
                            aweme = aweme,
                            requestId = requestId,
                            onFailed = onFailed,
                            bitmap = coverBitmap
                        )
                    }
                )
            )
        } else {
            // A post, or a story that already has a bitmap, is forwarded directly on the calling
            // thread.
            forwardCommentInternal(
                comment = comment,
                shareTarget = shareTarget,
                imgHash = imgHash,
                context = context,
                aweme = aweme,
                requestId = requestId,
                onFailed = onFailed,
                bitmap = bitmap
            )
        }
    }

    /**
     * A null requestId becomes an empty string in the ForwardMedia.
     */
    fun forwardCommentInternal(
        comment: Comment,
        shareTarget: ShareTarget,
        imgHash: String?,
        context: Context,
        aweme: Aweme,
        requestId: String?,
        onFailed: (BaseException) -> Unit,
        bitmap: Bitmap?
    ) {
        val params = CommentForwardConfig2(
            comment = comment,
            bitmap = bitmap,
            shareTarget = shareTarget,
            imgHash = imgHash,
            false,
            true,
            false
        )
        CreativeForwardServiceProxy2.service.startForward(
            context = context,
            forwardMedia = buildForwardMedia(
                aweme = aweme,
                requestId = requestId ?: ""
            ),
            forwardConfig = params,
            forwardCreateCallback = { exception ->
                exception?.let(onFailed)
            }
        )
    }
}
