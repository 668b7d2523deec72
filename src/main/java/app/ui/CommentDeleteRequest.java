/*
 * Request model for deleting a comment. The delete presenter reads commentId and comment back
 * after success.
 */
package app.ui;

import Y.ACallableS227S0200000_24;

public final class CommentDeleteRequest extends BaseRequest3 {

    public CommentEntity comment;
    public String commentId;

    public CommentDeleteRequest() {
        this.commentId = "";
    }

    @Override
    public boolean checkParams(Object... args) {
        // At least two arguments are required; a null array or a shorter one is rejected.
        return args != null && args.length >= 2;
    }

    @Override
    public void onResponse(Object response) {
        // no-op
    }

    @Override
    public boolean sendRequest(Object... args) {
        // Nothing is submitted when the base sendRequest returns false. Otherwise the work runs
        // through TaskExecutor2 on mHandler.
        if (!super.sendRequest(args)) {
            return false;
        }
        TaskExecutor2.getInstance().submit(this.mHandler, new ACallableS227S0200000_24(this, args, 4), 0);
        return true;
    }
}
