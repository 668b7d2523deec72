/*
 * Subscribes the anchor service to its view model's tag aggregations when run, scoped to the given
 * fragment's lifecycle. A PlaybookListObserver2 copies each emitted list into the service. If the
 * view model or its LiveData is null at run time, the task does nothing beyond tracing.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;

public final class PlaybookViewModelInitTask implements Runnable {
    public final PlaybookAnchorServiceV2 service;
    public final Fragment fragment;

    public PlaybookViewModelInitTask(PlaybookAnchorServiceV2 playbookAnchorServiceV2, Fragment fragment) {
        this.service = playbookAnchorServiceV2;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The end call below uses the identical label; change both together.
        TraceLogger.begin("PlaybookAnchorServiceV2@ef9.initViewModel$1$1");
        try {
            PlaybookAnchorViewModel playbookAnchorViewModel = this.service.viewModel;
            if (playbookAnchorViewModel != null) {
                LiveData tagAggregationsLiveData = playbookAnchorViewModel.tagAggregationsLiveData;
                if (tagAggregationsLiveData != null) {
                    PlaybookListObserver2 playbookListObserver = new PlaybookListObserver2(this.service);
                    // The fragment itself, not its view lifecycle owner, is the LifecycleOwner, so
                    // delivery follows the fragment's started and destroyed states. Each run
                    // registers a new observer.
                    tagAggregationsLiveData.observe(this.fragment, playbookListObserver);
                }
            }
        } catch (Throwable throwable) {
            // Ignorable throwables are dropped and tracing ends normally; all others propagate to
            // the caller of run.
            if (ExceptionFilter.isIgnorable(throwable) == false) {
                throw throwable;
            }
        }
        TraceLogger.end("PlaybookAnchorServiceV2@ef9.initViewModel$1$1");
    }
}
