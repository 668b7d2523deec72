/*
 * Comment-anchor callback that hides the help-post assem's publish progress, using the activity
 * found from the view's context, once the state changes to not showing. Start and stop do nothing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.helppost.ui.SearchHelpPostCardContentAssem;

public final class HelpPostProgressCallback implements CommentAnchorCallback {
    public final SearchHelpPostCardContentAssem assem;
    public final View view;

    public HelpPostProgressCallback(View view, SearchHelpPostCardContentAssem searchHelpPostCardContentAssem) {
        this.assem = searchHelpPostCardContentAssem;
        this.view = view;
    }

    @Override
    public final void onStateChanged(boolean showing) {
        // A true state is ignored; only a change to hidden triggers hideProgress.
        if (!showing) {
            this.assem.publishService.hideProgress(TuxDialogHelper.findActivity(this.view.getContext()));
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
