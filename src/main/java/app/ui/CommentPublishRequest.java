/*
 * Sends one comment publish request through the base request class and records the result in its
 * tracker.
 */
package app.ui;

import Y.ACallableS227S0200000_24;

import com.ss.android.ugc.aweme.comment.model.CommentResponse;

public final class CommentPublishRequest extends BaseRequest3 {

    /**
     * The tracker is ended on every response; the comment id is added first only when the response
     * holds a comment.
     */
    @Override
    public final void handleResponse(Object obj) {
        CommentResponse commentResponse = (CommentResponse) obj;
        if (commentResponse != null && commentResponse.comment != null) {
            this.tracker.putExtra(commentResponse.comment.getCid(), "cid");
        }
        this.tracker.end();
    }

    @Override
    public final boolean checkParams(Object... objArr) {
        return objArr != null && objArr.length == 1;
    }

    /**
     * Returns false when the base check fails; otherwise the call runs on TaskExecutor2 and
     * results come back through mHandler.
     */
    @Override
    public final boolean sendRequest(Object... objArr) {
        if (!super.sendRequest(objArr)) {
            return false;
        }
        TaskExecutor2.getInstance().submit(this.mHandler, new ACallableS227S0200000_24(this, objArr, 6), 0);
        return true;
    }
}
