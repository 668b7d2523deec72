/*
 * Repost callback that, when a repost is triggered, opens the repost panel through the widget's
 * repost view model with the widget's context; nothing happens when there is no view model.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.LabelContainerWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.repost.LiveRepostVM;

public final class RepostActionListener implements RepostCallback {
    public final LabelContainerWidget widget;

    public RepostActionListener(LabelContainerWidget labelContainerWidget) {
        this.widget = labelContainerWidget;
    }

    @Override
    public final void onRepost() {
        LiveRepostVM repostViewModel = widget.getRepostViewModel();
        if (repostViewModel != null) {
            repostViewModel.showRepostPanel(widget.context);
        }
    }
}
