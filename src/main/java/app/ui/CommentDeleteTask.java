/*
 * Presenter that finishes a comment delete. On either outcome it stamps the end time on the shared
 * delete perf record and submits that record to a background task. It then notifies the view, if
 * one is attached.
 */
package app.ui;

import Y.ACallableS414S0100000_24;

import com.ss.android.ugc.aweme.comment.perfmonitor.CommentPerfMonitorUtil;

public final class CommentDeleteTask extends BasePresenter4<CommentDeleteRequest, CommentDeleteListener> {

    @Override
    public void onFailed(Exception e) {
        CommentPerfRecord record = CommentPerfMonitorUtil.deleteMonitor;
        record.endTime = System.currentTimeMillis();
        // The record is handed off as the static shared instance, so a later delete can overwrite
        // endTime before the task reads it.
        BackgroundExecutor.submit(new ACallableS414S0100000_24(record, 2));
        Object obj = this.view;
        if (obj != null) {
            ((CommentDeleteListener) obj).onDeleteFailed(e);
        }
    }

    @Override
    public void onSuccess() {
        CommentPerfRecord record = CommentPerfMonitorUtil.deleteMonitor;
        record.endTime = System.currentTimeMillis();
        BackgroundExecutor.submit(new ACallableS414S0100000_24(record, 2));
        Object obj = this.view;
        // Success needs both the view and the model, because the reported id and comment are read
        // from the model. Failure needs only the view.
        if (obj != null && this.model != null) {
            ((CommentDeleteListener) obj).onDeleteSuccess(((CommentDeleteRequest) this.model).commentId, ((CommentDeleteRequest) this.model).comment);
        }
    }
}
