/*
 * Result callback run when the mention panel's show or hide step reports a result. For a hide
 * (isShown false) it sets the mention list view to gone; for a show it changes nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.business.comment.assem.CommentMentionPanelAssem;

public final class CommentMentionShowListener<T> implements ResultCallback {
    public final CommentMentionPanelAssem assem;
    public final boolean isShown;

    public CommentMentionShowListener(CommentMentionPanelAssem commentMentionPanelAssem, boolean z) {
        this.assem = commentMentionPanelAssem;
        this.isShown = z;
    }

    @Override
    public final void onResult(Object obj) {
        this.assem.getClass();
        this.assem.getClass();
        if (!this.isShown) {
            ViewUtils.setVisibility(8, this.assem.getMentionListView());
        }
    }
}
