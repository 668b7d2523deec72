/*
 * Implements CommentListApi's three suspend calls by passing their arguments to lower layers.
 * postComment builds a request through CommentListRepository and awaits it, and
 * fetchCommentSetting forwards to CommentApiV2.getCommentSetting. sendComment first derives extra
 * fields from the aweme, extraLog, device config, network state and CommentSessionCache, then
 * calls CommentApiV2.createComment. The class keeps no state of its own; shared data is read from
 * the session cache and config holders.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.CommentItemList
import com.ss.android.ugc.aweme.commentv2.commentlist.CommentApiV2
import com.ss.android.ugc.aweme.feed.model.Aweme
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 评论列表、评论设置与发评论接口的实现.
 */
class CommentApiRepository : CommentListApi {

    override suspend fun postComment(
        cid: String,
        aid: Long,
        commentId: Int,
        commentText: String,
        parentCid: Int,
        from: Int,
        aweme: Aweme?,
        commentDisplayStyle: String,
        videoAtUserList: MutableList<String>,
        samConstFieldName: String,
        hotCommentId: Long?,
        report: Int?,
        caller: Function0<Unit>,
        syncAweme: Boolean,
        localCommentId: Int?,
        z: Boolean,
        mediaGearsInfo: String
    ): CommentItemList? {
        // Every argument is passed through unchanged and in the same order it was received.
        val request = CommentListRepository.buildRequest(
                cid,
                aid,
                commentId,
                commentText,
                parentCid,
                from,
                aweme,
                commentDisplayStyle,
                videoAtUserList,
                samConstFieldName,
                hotCommentId,
                report,
                caller,
                syncAweme,
                localCommentId,
                z,
                mediaGearsInfo
        )
        // The awaited value is returned directly, so a null result reaches the caller as null.
        return CallExtensions.await(request)
    }

    /**
     * The argument order changes here: commentDisplayStyle goes first, followed by aid and source.
     */
    override suspend fun fetchCommentSetting(
        aid: Int,
        source: Int,
        commentDisplayStyle: String?
    ): Any? = CommentApiV2.getCommentSetting(commentDisplayStyle, aid, source)

    override suspend fun sendComment(
        cid: String,
        aid: Long,
        createTime: Int,
        status: String,
        aweme: Aweme?,
        extraLog: String,
        emoji: List<String>,
        isLocalDelete: Boolean,
        syncToAweme: Long?,
        isDraft: Boolean,
        forwardId: Int?
    ): Any? {
        // When randomIds returns a value, its first two elements are joined with an underscore, so
        // [3, 7] becomes "3_7"; a null result sends the key as null.
        val random = randomIds(100)
        val randomKey =
                if (random != null) {
                    "${random[0]}_${random[1]}"
                } else {
                    null
                }
        val awemeId = aweme?.aid
        val followRelation = resolveFollowRelation(extraLog)
        val authorRelation = resolveAuthorName(aweme?.author, extraLog).value

        // Wraps the emoji list as one JSON field, so ["a","b"] gives
        // {"pre_comment_entity_words":["a","b"]}. A JSONException is logged and leaves the field
        // null instead of aborting the send.
        val nearbyPreCommentWords =
                try {
                    val jsonArray = JSONArray(emoji)
                    JSONObject().apply { put("pre_comment_entity_words", jsonArray) }.toJsonString()
                } catch (e: JSONException) {
                    logException(e)
                    null
                }

        // True when the device config enables pre-comments or when the caller marks this comment
        // as a draft.
        val generate = DeviceConfigHolder.isPreCommentEnabled() || isDraft

        // The three pre-comment fields below are filled only when isLocalDelete is true and are
        // null otherwise, so network type and speed are read only in that case.
        val preCommentAdjustCaptionButton =
                if (isLocalDelete) {
                    1
                } else {
                    null
                }

        val preCommentNetworkType =
                if (isLocalDelete) {
                    PlayerNetworkHelper.networkType
                } else {
                    null
                }
        val preCommentNetworkSpeed =
                if (isLocalDelete) {
                    PlayerNetworkHelper.teldaRex
                } else {
                    null
                }

        // A missing session sends an empty session id rather than null.
        val sessionId = CommentSessionCache.session?.sessionId ?: ""

        // The cached id list is sent comma-joined, so [1, 2] becomes "1,2"; the literal empty
        // strings and false are fixed for every send.
        return CommentApiV2.createComment(
                cid,
                aid,
                createTime,
                status,
                awemeId,
                "",
                followRelation,
                randomKey,
                false,
                "",
                authorRelation,
                extraLog,
                nearbyPreCommentWords,
                generate,
                preCommentAdjustCaptionButton,
                preCommentNetworkType,
                preCommentNetworkSpeed,
                syncToAweme,
                sessionId,
                CommentSessionCache.idList.joinToString(","),
                forwardId
        )
    }
}
