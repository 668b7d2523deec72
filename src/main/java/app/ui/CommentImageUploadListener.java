/*
 * Receives the image-upload callbacks for one pending comment and links them back to its
 * CommentPublishTask. On completion it stores the uploaded uri in the image model and only then
 * sends the publish request with the same parameters. Progress goes to the task's view under the
 * comment's fake id. A failure marks the comment completed, reports progress -1 and logs a failed
 * upload.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.comment.model.CommentImageModel;

public final class CommentImageUploadListener implements ImageUploadCallback {

    public final CommentPublishTask presenter;

    public final String fakeId;

    public final CommentImageModel imageModel;

    public final CommentPublishParams2 publishParams;

    public final Comment comment;

    public CommentImageUploadListener(CommentPublishTask presenter,
                                  String fakeId,
                                  CommentImageModel imageModel,
                                  CommentPublishParams2 publishParams,
                                  Comment comment) {
        this.presenter = presenter;
        this.fakeId = fakeId;
        this.imageModel = imageModel;
        this.publishParams = publishParams;
        this.comment = comment;
    }

    @Override
    public void onComplete(String uri) {
        // imageModel is the first entry of publishParams.imageModels, so setting the uri here
        // updates the parameters sent on the next line.
        imageModel.setUri(uri);
        presenter.execute(publishParams);
    }

    @Override
    public void onProgress(long progress) {
        SearchListenerM view = presenter.view;
        if (view != null) {
            ((CommentPublishView) view).onImageUploadProgress(fakeId, (int) progress);
        }
    }

    @Override
    public void onUploadFailed(long j, String str) {
        FakeCommentStore.markCompleted(comment);
        SearchListenerM view = presenter.view;
        if (view != null) {
            ((CommentPublishView) view).onImageUploadProgress(fakeId, -1);
        }
        CacheRegistry5.logUploadResult(-1, null, fakeId, null);
    }
}
