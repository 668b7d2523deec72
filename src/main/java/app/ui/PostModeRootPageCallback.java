/*
 * Root-page transition callbacks. Entering starts the page tracker, and exit finishes it. Exit
 * completion marks a page enter on the performance monitor.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.fragment.PostModeDetailRootFragment;

public final class PostModeRootPageCallback implements PostModeRootCallbacks {

    public final PostModeDetailRootFragment fragment;

    public PostModeRootPageCallback(PostModeDetailRootFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEnter() {
        RootPageTracker.begin();
    }

    @Override
    public void onEntered() {
        // On entry completion the shared photo selection is cleared, and the view model is set to
        // entry finished, adaptive mode on and emoji tab off.
        PhotoSelectionHolder.selectionLiveData.setValue(null);
        fragment.getViewModel().enterFinished = true;
        fragment.getViewModel().adaptiveMode.setValue(Boolean.TRUE);
        fragment.getViewModel().emojiTab.setValue(Boolean.FALSE);
    }

    @Override
    public void onExit() {
        RootPageTracker.finish();
    }

    @Override
    public void onExited() {
        PerfTransitionMonitor.markPageEnter();
    }
}
