/*
 * Task that sets the given view to visibility 8, View.GONE, and removes pending messages with
 * what-code 1 from the owner's handler.
 */
package app.ui;

import android.view.View;

public final class RankHideViewTask extends BaseTask9 {
    public final View view;
    public final RankHandlerOwner owner;

    public RankHideViewTask(View view, RankHandlerOwner rankHandlerOwner) {
        this.view = view;
        this.owner = rankHandlerOwner;
    }

    @Override
    public final void execute() {
        ViewUtils5.setVisibility(8, this.view);
        this.owner.handler.removeMessages(1);
    }
}
