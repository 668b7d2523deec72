/*
 * Comment-anchor callback for the vertical container assem. When the state changes to not showing,
 * it hides publish progress on the activity found from the view's context. Start and stop do
 * nothing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.nimble.v2.container.vertical.SearchVerticalNimbleContainerAssem;
import com.ss.android.ugc.aweme.services.video.IAVPublishService;

public final class PublishProgressCallback implements CommentAnchorCallback {
    public final SearchVerticalNimbleContainerAssem assem;
    public final View view;

    public PublishProgressCallback(SearchVerticalNimbleContainerAssem searchVerticalNimbleContainerAssem, View view) {
        this.assem = searchVerticalNimbleContainerAssem;
        this.view = view;
    }

    @Override
    public final void onStateChanged(boolean showing) {
        if (!showing) {
            // The publish service value can be null, and then hiding is skipped.
            IAVPublishService value = (IAVPublishService) this.assem.publishService.getValue();
            if (value != null) {
                value.hideProgress(TuxDialogHelper.findActivity(this.view.getContext()));
            }
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
