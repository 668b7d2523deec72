/*
 * Handles a successful publish that returns a comment. It ends perf monitoring and reports
 * success, then merges the locally sent comment into the server's copy. The merge copies reply,
 * sticker, audio and collapse details and the fake id, gives the sent comment the server cid, and
 * carries a product schema across the type 8 text extras. The merged result then goes to a
 * CommentResponseHandler run on the UI thread along with the start time and post-check flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.comment.model.CommentResponse;
import com.ss.android.ugc.aweme.comment.perfmonitor.CommentPerfMonitorUtil;
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel;
import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.CommentPublishViewModel$publishComment$4$2$1", f = "CommentPublishViewModel.kt", l = {}, m = "invokeSuspend")
public final class PublishCommentSuccessLambda extends _0mlP implements Function2 {
    public final Boolean $postChecked;
    public final Comment $sentComment;
    public final long $startMillis;
    public final PublishDataSource $dataSource;
    public final PublishParam $params;
    public final CommentResponse $response;
    public final CommentPublishViewModel this$0;

    // Captures the view model, data source, response, sent comment, parameters, start time and
    // post-check flag for use when the step runs.
    public PublishCommentSuccessLambda(CommentPublishViewModel commentPublishViewModel, PublishDataSource dataSource, CommentResponse commentResponse, Comment comment, PublishParam publishParam, long j, Boolean bool, _03KS<? super PublishCommentSuccessLambda> continuation) {
        super(2, (_03KS) continuation);
        this.this$0 = commentPublishViewModel;
        this.$dataSource = dataSource;
        this.$response = commentResponse;
        this.$sentComment = comment;
        this.$params = publishParam;
        this.$startMillis = j;
        this.$postChecked = bool;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        // Copies every captured value into a new instance bound to the new continuation.
        return (_03KS<Unit>) (_03KS) new PublishCommentSuccessLambda(this.this$0, this.$dataSource, this.$response, this.$sentComment, this.$params, this.$startMillis, this.$postChecked, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PublishCommentSuccessLambda) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("CommentPublishViewModel@7f7.publishComment$4$2$1");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        CommentPerfMonitorUtil.markCommentEnd();
        // Success is reported before the comments are merged, so the report sees the response as
        // it came back.
        CommentPublishViewModel.reportPublishSuccess(this.$dataSource, this.$response);
        // The response may hold no comment; in that case no fields are copied and the cid below
        // becomes null.
        Comment comment = this.$response.comment;
        if (comment != null) {
            Comment comment2 = comment;
            // The server copy takes the type worked out from the sent comment, so the response
            // comment is shown the same way as the local one.
            comment2.setCommentType(CommentHelper.getCommentType(this.$sentComment));
            comment2.setFakeId(this.$sentComment.getFakeId());
            comment2.setReplyToNickName(this.$sentComment.getReplyToNickName());
            comment2.setReplyToUserName(this.$sentComment.getReplyToUserName());
            comment2.setReplyToUserId(this.$sentComment.getReplyToUserId());
            comment2.setIsCommentPostChecked(this.$sentComment.getIsCommentPostChecked());
            comment2.setStickerStruct(this.$sentComment.getStickerStruct());
            comment2.needCollapse = this.$sentComment.needCollapse;
            comment2.setAudioStruct(this.$sentComment.getAudioStruct());
        }
        // Sets the sent comment's cid to the server's, or to null when the response has no
        // comment.
        this.$sentComment.setCid(comment != null ? comment.getCid() : null);
        List<TextExtraStruct> sentExtras = this.$sentComment != null ? this.$sentComment.getTextExtra() : null;
        List<TextExtraStruct> responseExtras = comment != null ? comment.getTextExtra() : null;
        // Carry the product schema of the first type-8 extra of the sent comment over to the first type-8 extra of the response
        if (sentExtras != null) {
            TextExtraStruct sentProduct = null;
            for (TextExtraStruct struct : sentExtras) {
                if (struct.getType() == 8) {
                    sentProduct = struct;
                    break;
                }
            }
            // The schema is carried over only when both the sent and the response lists hold a
            // type 8 extra; each side uses its first match only.
            if (sentProduct != null && responseExtras != null) {
                TextExtraStruct responseProduct = null;
                for (TextExtraStruct struct : responseExtras) {
                    if (struct.getType() == 8) {
                        responseProduct = struct;
                        break;
                    }
                }
                if (responseProduct != null) {
                    // Overwrites the response extra's schema with the sent one, even when the sent
                    // value is null.
                    responseProduct.setProductSchema(sentProduct.getProductSchema());
                }
            }
        }
        // All further handling of the response and the sent comment is passed to the UI thread,
        // after the merge above is done.
        this.this$0.runOnUIThread(new CommentResponseHandler(this.$response, this.$params, this.this$0, this.$startMillis, this.$sentComment, this.$postChecked));
        Unit unit = Unit.INSTANCE;
        TraceSection.end("CommentPublishViewModel@7f7.publishComment$4$2$1");
        return unit;
    }
}
