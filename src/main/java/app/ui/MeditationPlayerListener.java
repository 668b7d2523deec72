/*
 * Player event listener for a meditation assem that ignores most playback callbacks and reacts to
 * two of them. Pre-render readiness is handed to a shared helper; the first rendered frame starts
 * a fixed audio track, then either runs the fade schedule and sets the INTRO phase or, after
 * breathing is done, sets the INTRO_AFTER_BREATHING phase, and finally launches the animation
 * coroutine. State is split between the assem's view model (play state, breathing flag, phase,
 * animation job) and static fields of SleepMusicController (the current fade job and its lazily
 * created scope). Both jobs follow the same pattern: the previous reference is passed LIZ(null)
 * and then overwritten by a fresh launch.
 */
package app.ui;

import android.view.Surface;

import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem.STMMeditationAssem;
import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.viewmodel.STMMeditationViewModel;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.JobSupport;

import org.json.JSONObject;

public final class MeditationPlayerListener implements PlayerEventListener13 {

    public final STMMeditationAssem assembly;

    public MeditationPlayerListener(STMMeditationAssem sTMMeditationAssem) {
        assembly = sTMMeditationAssem;
    }

    @Override
    public final void onDataSourceInfo(DataSourceInfo dataSourceInfo) {
    }

    @Override
    public final void onSurface(Surface surface) {
    }

    @Override
    public final void onPreRenderSessionMissed(String str) {
    }

    @Override
    public final void onNotify() {
    }

    @Override
    public final void onExtraInfo(JSONObject jSONObject) {
    }

    @Override
    public final void onErrorInfo(ErrorInfo12 errorInfo12) {
    }

    @Override
    public final void onRetryOnError(String str, PlayError playError) {
    }

    @Override
    public final void onPlayerInternalEvent(String str, int i, JSONObject jSONObject) {
    }

    @Override
    public final void onPreparePlay(String str, PlayInfo playInfo) {
    }

    @Override
    public final void onCompleteLoaded(String str, boolean z) {
    }

    @Override
    public final void onVideoSecondFrame(String str) {
    }

    @Override
    public final void onPlayPrepare(String str) {
    }

    @Override
    public final void onPlaying(String str, PlayInfo playInfo) {
    }

    @Override
    public final void onPlayPause(String str) {
    }

    @Override
    public final void onCrosstalkHappened(String str, List list) {
    }

    @Override
    public final void onPlayRelease(String str) {
    }

    @Override
    public final void onBufferedTimeMs(String str, long j) {
    }

    @Override
    public final void onPlayerEvent(String str) {
    }

    @Override
    public final void onPlayStop(String str, JSONObject jSONObject, PlayInfo playInfo) {
    }

    @Override
    public final void onPlayFailed(String str, PlayError playError, PlayInfo playInfo) {
    }

    @Override
    public final void onFrameAboutToBeRendered(int i, long j, long j2, Map map) {
    }

    @Override
    public final void onPlayPrepared(String str) {
    }

    @Override
    public final void onPreRenderReady(String str) {
        // Forwards this listener and the id to PreRenderListenerHelper; nothing else happens on
        // this event.
        PreRenderListenerHelper.attachPreRender(this, str);
    }

    @Override
    public final void onPlayProgressChange(String str, long j, long j2) {
    }

    @Override
    public final void onStopPlay(String str) {
    }

    @Override
    public final void onSeekStart(String str, int i, float f) {
    }

    @Override
    public final void onDecoderBuffering(String str, boolean z, PlayInfo playInfo) {
    }

    @Override
    public final void onLoopPlay(String str, int i) {
    }

    @Override
    public final void onPlayerEventInfo(String str, JSONObject jSONObject) {
    }

    @Override
    public final void onPlayCompletedFirstTime(String str, PlayInfo playInfo) {
    }

    @Override
    public final void onRenderFirstFrame(String str, FirstFrameInfo firstFrameInfo) {
        // The view model is fetched once; every later read and write in this method goes to this
        // same instance.
        STMMeditationViewModel meditationVM = assembly.getViewModel();
        // After playback has completed, a first-frame event changes nothing, so audio, phase and
        // animation are not restarted.
        if (meditationVM.playState != PlayState3.PLAY_COMPLETE) {
            // The same fixed track id is requested on both branches below.
            SleepMusicController.play("6817555050802464769");
            // When breathing is already done the fade schedule is skipped entirely and only the
            // phase changes.
            if (meditationVM.breathingDone) {
                meditationVM.phase = BreathingPhase2.INTRO_AFTER_BREATHING;
            } else {
                List<Float> fadeSchedule = STMMeditationViewModel.FADE_SCHEDULE;
                // The previous fade job, if any, gets LIZ(null) before the static field is
                // replaced, so only the latest launch stays referenced.
                JobSupport fadeJob = SleepMusicController.fadeJob;
                if (fadeJob != null) {
                    fadeJob.LIZ(null);
                }
                // The new fade job receives 1000L and the shared FADE_SCHEDULE list and runs in
                // the controller's lazy scope, not the view model's scope.
                SleepMusicController.fadeJob = CoroutineLauncher6.launch((CoroutineScope2) SleepMusicController.lazyScope.getValue(), null, null, new FadeScheduleJob(1000L, fadeSchedule, null), 3);
                meditationVM.phase = BreathingPhase2.INTRO;
            }
            // The same replace pattern applies to the animation job, which runs on every first
            // frame that passes the play-state check.
            JobSupport prevTask = meditationVM.animationJob;
            if (prevTask != null) {
                prevTask.LIZ(null);
            }
            // Launched in the view model's own scope on DispatcherHolder.dispatcher, unlike the
            // fade job.
            meditationVM.animationJob = CoroutineLauncher6.launch(meditationVM.getAssemVMScope(), DispatcherHolder.dispatcher, null, new MeditationAnimationCoroutine(meditationVM, null), 2);
        }
    }

    @Override
    public final void onSeekEnd(String str, boolean z) {
    }

    @Override
    public final void onPlayCompleted(String str, int i) {
    }

    @Override
    public final void onBufferedPercent(String str, long j, int i) {
    }

    @Override
    public final void onPausePlay(String str, PlayInfo playInfo) {
    }

    @Override
    public final void onVideoBitrateChanged(String str, VideoBitrate2 videoBitrate2, int i) {
    }

    @Override
    public final void onSpeedChanged(String str, float f) {
    }

    @Override
    public final void onBuffering(String str, boolean z, PlayInfo playInfo) {
    }

    @Override
    public final void onMaskInfoCallback(String str, MaskInfo maskInfo) {
    }

    @Override
    public final void onVideoSizeChanged(String str, int i, int i2) {
    }

    @Override
    public final void onResumePlay(String str, PlayInfo playInfo) {
    }

    @Override
    public final void onLiveRenderFirstFrame(String str, FirstFrameInfo firstFrameInfo) {
    }

    @Override
    public final void onNetworkState(NetworkState4 networkState4) {
    }
}
