/*
 * Player callback that drives a playback timer on the view model of a music aggregated video
 * assem. The started and prepared events pause the timer. The playing event resumes timing, unless
 * the video shoot container is visible: it records the start time and launches a timer coroutine
 * on the default dispatcher for the time left until 3000 ms of play. All other player events do
 * nothing.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.aggregatedvideo.music.ui.MusicAggregatedVideoRootAssem;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.aggregatedvideo.music.viewmodel.MusicAggregatedVideoRootViewModel;

public final class MusicAggregatedVideoRootCallback implements PlayerStateCallback {
    public final MusicAggregatedVideoRootAssem assem;

    public MusicAggregatedVideoRootCallback(MusicAggregatedVideoRootAssem assem) {
        this.assem = assem;
    }

    @Override
    public final void onStarted() {
        this.assem.Vm().pauseTimer();
    }

    @Override
    public final void onPlaying() {
        View videoShootContainer = assem.videoShootContainer;
        // A visibility of 0 is View.VISIBLE; while that container is shown, timing does not start.
        if (videoShootContainer != null && videoShootContainer.getVisibility() == 0) return;
        MusicAggregatedVideoRootViewModel viewModel = assem.Vm();
        viewModel.timing = true;
        viewModel.lastPlayTime = System.currentTimeMillis();
        // Time still to wait until 3 seconds of playback are reached, never negative.
        ElapsedTime elapsedTime = new ElapsedTime();
        // Example: a playedMillis of 1200 leaves 1800 ms, while 4500 gives -1500, which is clamped
        // to 0 below.
        elapsedTime.element = 3000L - viewModel.playedMillis;
        if (elapsedTime.element < 0) {
            elapsedTime.element = 0L;
        }
        // The launched job is kept on the view model, next to the timing flag and the start time
        // set above.
        viewModel.job = CoroutineLauncher6.launch(ViewModelKt.getViewModelScope(viewModel), CoroutineDispatchers.defaultDispatcher, null, new PlaybackTimerCoroutine(elapsedTime, viewModel, null), 2);
    }

    @Override
    public final void onLoading() {
    }

    @Override
    public final void onBuffering(boolean z) {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onPrepared() {
        assem.Vm().pauseTimer();
    }

    @Override
    public final void onReleased() {
    }
}
