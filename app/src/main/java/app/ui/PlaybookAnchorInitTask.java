/*
 * Subscribes the anchor service to its view model's tag aggregations once this task is run. The
 * subscription is tied to the given activity's lifecycle, and a PlaybookAnchorListObserver stores
 * each emitted list back on the service. Nothing is subscribed if the view model or its LiveData
 * is still null at run time.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;

public final class PlaybookAnchorInitTask implements Runnable {
    public final PlaybookAnchorServiceV2 service;
    public final FragmentActivity activity;

    public PlaybookAnchorInitTask(PlaybookAnchorServiceV2 service, FragmentActivity activity) {
        this.service = service;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The same label string must be passed to the end call below so the two trace markers pair
        // up.
        TraceLogger.begin("PlaybookAnchorServiceV2@ef9.initViewModel$2$1$1");
        try {
            PlaybookAnchorViewModel playbookAnchorViewModel = this.service.viewModel;
            if (playbookAnchorViewModel != null) {
                LiveData tagAggregationsLiveData = playbookAnchorViewModel.tagAggregationsLiveData;
                if (tagAggregationsLiveData != null) {
                    PlaybookAnchorListObserver playbookListObserver = new PlaybookAnchorListObserver(this.service);
                    // With the activity as LifecycleOwner, LiveData delivers only while the
                    // activity is at least started and drops the observer when it is destroyed.
                    // Each run adds another observer.
                    tagAggregationsLiveData.observe(this.activity, playbookListObserver);
                }
            }
        } catch (Throwable throwable) {
            // Throwables the filter accepts are swallowed, so the trace end still runs; any other
            // is rethrown.
            if (ExceptionFilter.isIgnorable(throwable) == false) {
                throw throwable;
            }
        }
        TraceLogger.end("PlaybookAnchorServiceV2@ef9.initViewModel$2$1$1");
    }
}
