/*
 * Publish callback that, when publishing starts, links a creation id to the comment a video was
 * made from, then reports progress, success and failure through CommentLogger. onPublishStart
 * stores a minimal Comment in CommentPostManager under the creationId, and CommentPublishCallback2
 * looks that comment up by the same id at later stages. The status passed to reportPublish is 1
 * for progress, 2 for success and 0 for failure. The remaining callbacks do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.edit.Text2ImageModel;
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.publish.CreateAwemeResponse;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;
import com.ss.android.ugc.aweme.story.publish.SocialPublishCallback;

/**
 * 发布回调类
 * 发布开始时按 creationId 记录来源评论（fromCommentId），并上报发布进度与结果
 */
public final class CommentCreationCallback implements SocialPublishCallback {

    @Override
    public final void onPublishStart(PublishModel model) {
        // A null or empty creationId records nothing, since that id is the key of the stored
        // entry.
        if (StringParser.isNotEmpty(model != null ? model.creationId : null)) {
            // Avoid overwriting pending comment if already set
            if (CommentPostManager.getPendingComment(model.creationId) == null) {
                String targetId = "";
                BaseShortVideoContext editModel = model.editModel;

                // 视频发布场景处理
                if (editModel instanceof VideoPublishEditModel) {
                    CreativeModel creativeModel = ((VideoPublishEditModel) editModel).creativeModel;
                    Text2ImageModel text2ImageModel = creativeModel != null ? creativeModel.text2ImageModel : null;
                    // The assignment inside the condition reads fromCommentId; a null creative
                    // model, image model or id all end with targetId "", while fromCommentId "123"
                    // yields targetId "123", which is stored below.
                    if (text2ImageModel != null && (targetId = text2ImageModel.fromCommentId) == null) {
                        targetId = "";
                    }
                }

                if (targetId.length() != 0) {
                    // Synthesize a minimal Comment with only CID set
                    Comment comment = new Comment();
                    comment.setCid(targetId);
                    CommentPostManager.pendingComments.put(model.creationId, comment);
                }
            }
        }
    }

    @Override
    public final void onPublishProgress(int progress, PublishProgressInfo progressInfo) {
        CommentLogger commentLogger = CommentLogger.INSTANCE;
        commentLogger.getClass();
        // creationId stays null when progressInfo or its publishModel is missing, and
        // reportPublish still runs with that null.
        String creationId = null;
        if (progressInfo != null) {
            PublishModel publishModel = progressInfo.publishModel;
            if (publishModel != null) {
                creationId = publishModel.creationId;
            }
        }
        final int publish = 1;
        CommentLogger.reportPublish(publish, progress, creationId, null);
    }


    @Override
    public final void onPublishSuccess(PublishModel model, CreateAwemeResponse response) {
        CommentLogger commentLogger = CommentLogger.INSTANCE;
        commentLogger.getClass();
        final int success = 2;
        String creationId = null;
        if (model != null) {
            creationId = model.creationId;
        }
        // Requires response and response.aweme to be non-null; the new post's aid is sent only
        // with the success report.
        String aid = response.aweme.getAid();
        CommentLogger.reportPublish(success, 0, creationId, aid);
    }


    @Override
    public final void onPublishFailed(PublishModel model, PublishException2 exception, String errorMsg) {
        CommentLogger commentLogger = CommentLogger.INSTANCE;
        commentLogger.getClass();
        String creationId = null;
        if (model != null) {
            creationId = model.creationId;
        }
        final int failed = 0;
        // Failures report progress 0 and no aid; the exception and errorMsg are not forwarded.
        CommentLogger.reportPublish(failed, 0, creationId, null);
    }

    @Override
    public final void onReportPublish() {
    }

    @Override
    public final void onSynthesisSuccess(PublishModel model, String path) {
    }

    @Override
    public final void onPublishCanceled(PublishModel model, PublishCancelInfo cancelInfo, Object extra) {
    }

    @Override
    public final void onReadyToCreateAweme(PublishModel model) {
    }
}
