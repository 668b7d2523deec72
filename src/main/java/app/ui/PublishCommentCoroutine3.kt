/*
 * Builds and sends a comment publish request that carries the selected gift's id, as one suspend
 * step inside a trace section. If the first attached image has no URI yet, it is tracked under the
 * comment's fake id and then handed to the view model for upload. After that, the text, structs,
 * images as JSON, reply target, channel, ad info and send type are filled into a request model and
 * serialized with Gson. The result is passed to the view model's operator cast to CommentApi2, and
 * the API result is returned unchanged.
 */
package app.ui

import android.util.Log
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.CommentGifPublishRequestModel
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import org.json.JSONException
import org.json.JSONObject

class PublishCommentCoroutine3(
    val publishParam: PublishParam,
    val model: CommentPublishViewModel,
    val comment: Comment,
    val aweme: Aweme,
) {
    suspend fun invokeSuspend(): Any? {
        TraceLogger.beginSection("CommentPublishViewModel@7f7.publishComment\$3\$1\$resp\$1")
        val listOrNull = publishParam.imageList
        val firstImage = if (listOrNull != null) ListProtector.get(listOrNull, 0) else null
        // An image needs uploading only when it exists and its uri is null or empty; an empty or
        // absent list skips the upload.
        val needUpload = firstImage != null && firstImage.uri.isNullOrEmpty()
        if (needUpload) {
            val imageList = publishParam.imageList
            if (imageList != null) {
                val imageModel = ListProtector.get(imageList, 0)
                if (imageModel != null) {
                    CacheRegistry5.trackImageModel(imageModel, comment.fakeId)
                }
            }
            val imageList2 = publishParam.imageList
            model.uploadImage(
                comment,
                if (imageList2 != null) ListProtector.get(imageList2, 0) else null
            )
        }
        // The code relies on the operator implementing CommentApi2; any other type makes this cast
        // throw.
        val commentApi2 = model.operatorHolder.value.operator as CommentApi2
        val toString = publishParam.selectedGift.id.toString()
        val aweme2 = aweme
        // A null aid becomes an empty string, which also turns off the ad lookup below.
        val aid = aweme2.aid ?: ""
        val aid2 = aweme2.aid ?: ""
        val eventType= model.getContextSource()?.commonModel?.eventType ?: ""
        val commentGifPublishRequestModel = CommentGifPublishRequestModel()
        val gson = GsonProviderHolder.getGson().gson
        commentGifPublishRequestModel.aid = aid2
        commentGifPublishRequestModel.text = publishParam.text?.toString()
        commentGifPublishRequestModel.structList = publishParam.structList
        val imageList = publishParam.imageList
        // A missing image list is sent as an empty JSON array rather than as null.
        commentGifPublishRequestModel.imageList =
            if (imageList != null) GsonProtectorUtils.toJson(gson, imageList) else "[]"
        commentGifPublishRequestModel.isSelfSee = 0
        val replyComment = publishParam.replyComment
        // Category 1 replies target the replied comment itself. Category 2 replies target its root
        // comment and pass the reply's own cid as the reply-to-reply id. Anything else, including
        // no reply, clears both fields.
        when {
            replyComment != null && CommentHelper.getCommentCategory(replyComment) == 1 -> {
                commentGifPublishRequestModel.replyId = replyComment.cid
                commentGifPublishRequestModel.replyToReplyId = null
            }
            replyComment != null && CommentHelper.getCommentCategory(replyComment) == 2 -> {
                commentGifPublishRequestModel.replyId = replyComment.rootCommentId
                commentGifPublishRequestModel.replyToReplyId = replyComment.cid
            }
            else -> {
                commentGifPublishRequestModel.replyId = null
                commentGifPublishRequestModel.replyToReplyId = null
            }
        }
        // The event type of the context source, or an empty string when absent, is turned into a
        // channel id by ChannelIdMapper.
        val mappedChannel = ChannelIdMapper.map(eventType)
        commentGifPublishRequestModel.channelId = mappedChannel
        commentGifPublishRequestModel.actionType = 0
        // Ad info is set only when the aid is non-empty and not "0", the stored aweme for it is ad
        // traffic, and its raw ad has an ad id. It is then a JSON object with the single field
        // ad_id; in every other case it stays null.
        val AdInfo: String? = when {
            aid2.isNotEmpty() && "0" != aid2 -> {
                val commentStore = CommentStoreProvider.getInstance()
                val aweme3 = commentStore?.getAweme(aid2)
                when {
                    aweme3 != null && aweme3.isAdTraffic ->
                        when {
                            aweme3.awemeRawAd?.adId != null -> {
                                val adId = aweme3.awemeRawAd?.adId
                                val adJson = JSONObject()
                                try {
                                    adJson.put("ad_id", adId)
                                } catch (e: JSONException) {
                                    if (ErrorReporter5.enabled) {
                                        ErrorReporter5.log(6, "CommentPublishVM", Log.getStackTraceString(e))
                                    }
                                    e.reportError()
                                }
                                adJson.toJsonString()
                            }
                            else -> null
                        }
                    else -> null
                }
            }
            else -> {
                null
            }
        }

        commentGifPublishRequestModel.adInfo = AdInfo
        // A publishType of 1 maps to send type 1; every other value, including 0, maps to 0.
        commentGifPublishRequestModel.sendCommentType = if (publishParam.publishType == 1) 1 else 0
        // sendCommentType holds the full request model serialized to JSON, not the send type
        // alone.
        val sendCommentType = GsonProtectorUtils.toJson(gson, commentGifPublishRequestModel)
        // The arguments go in this order: the gift id string, the aid (empty if null), the
        // serialized request, and whether the gift came from the gift bag.
        val result = commentApi2.publishComment(
            toString,
            aid,
            sendCommentType,
            publishParam.selectedGift.isFromGiftBag,
        )
        TraceLogger.endSection("CommentPublishViewModel@7f7.publishComment\$3\$1\$resp\$1")
        return result
    }
}
