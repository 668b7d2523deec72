/*
 * Presenter that completes a comment publish. Both outcomes stamp the end time on the shared
 * publish perf record. They then pass parentId and commentId from the request model to the view,
 * if one is attached.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.perfmonitor.CommentPerfMonitorUtil;

public final class CommentPublishTask2 extends BasePresenter4<CommentPublishRequest2, CommentPublishListener2> {

    @Override
    public void onFailed(Exception e) {
        CommentPerfMonitorUtil.publishMonitor.endTime = System.currentTimeMillis();
        Object obj = this.view;
        if (obj != null && this.model != null) {
            ((CommentPublishListener2) obj).onPublishFailed(((CommentPublishRequest2) this.model).parentId, ((CommentPublishRequest2) this.model).commentId, e);
        }
        // The failure is also mapped with the app context and posted to the request's data source.
        // This happens whenever a model exists, even with no view attached.
        BaseModel baseModel = this.model;
        if (baseModel != null) {
            ((BaseRequest3) baseModel).dataSource.postError(ErrorCodeMapper4.mapError(AppContextHolder20.getAppContext(), e));
        }
    }

    @Override
    public void onSuccess() {
        CommentPerfMonitorUtil.publishMonitor.endTime = System.currentTimeMillis();
        Object obj = this.view;
        if (obj != null && this.model != null) {
            ((CommentPublishListener2) obj).onPublishSuccess(((CommentPublishRequest2) this.model).parentId, ((CommentPublishRequest2) this.model).commentId);
        }
    }
}
