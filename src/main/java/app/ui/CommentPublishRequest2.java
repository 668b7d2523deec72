/*
 * Request model for publishing a comment. parentId and commentId start empty and are read back by
 * the publish presenter.
 */
package app.ui;

import Y.ACallableS227S0200000_24;

public final class CommentPublishRequest2 extends BaseRequest3 {

    public String parentId;
    public String commentId;

    public CommentPublishRequest2() {
        this.parentId = "";
        this.commentId = "";
    }

    @Override
    public boolean checkParams(Object... args) {
        // Exactly four arguments are required; a null array or any other count fails the check.
        return args != null && args.length == 4;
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
        TaskExecutor2.getInstance().submit(this.mHandler, new ACallableS227S0200000_24(this, args, 5), 0);
        return true;
    }
}
