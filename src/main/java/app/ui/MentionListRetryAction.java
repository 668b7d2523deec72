/*
 * Load-more listener that, on retry, asks the held MentionVideoListAssem's view model to retry the
 * list in the Next direction.
 */
package app.ui;

import com.ss.android.ugc.aweme.assem.MentionVideoListAssem;

public final class MentionListRetryAction implements LoadMoreListener {
    public final MentionVideoListAssem assem;

    public MentionListRetryAction(MentionVideoListAssem mentionVideoListAssem) {
        this.assem = mentionVideoListAssem;
    }

    @Override
    public final void onRetry() {
        this.assem.getViewModel().manualListRetry(RetryDirection.Next);
    }
}
