/*
 * Coroutine body that applies one playback state to a player overlay. It updates the play button
 * and, for changes the user started, the seekbar. create copies the captured state and layout into
 * a fresh instance, and invoke runs that copy's invokeSuspend with Unit. The body has no
 * suspension point, so one call does all the work and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.design.view.icon.LiveIconView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobSupport;

@DebugMetadata(c = "com.ss.android.ugc.aweme.pcs.course.videoplayerpage.playerview.ui.PlayerOverlayPortraitLayout$initObserver$1$4$1$1", f = "PlayerOverlayPortraitLayout.kt", l = {}, m = "invokeSuspend")
public final class PlayerOverlayObserverContinuation extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final PlayerOverlayLayout layout;
    public final PlayState2 state;

    public PlayerOverlayObserverContinuation(PlayState2 playState, PlayerOverlayLayout playerOverlayLayout, Continuation<? super PlayerOverlayObserverContinuation> continuation) {
        super(1, (Continuation) continuation);
        this.state = playState;
        this.layout = playerOverlayLayout;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PlayerOverlayObserverContinuation(this.state, this.layout, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Continuation<? super Unit> continuation) {
        return ((PlayerOverlayObserverContinuation) (Object) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PlayerOverlayPortraitLayout@af76.initObserver$1$4$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // The resume value goes through ResultUtils.throwOnFailure before any view is touched.
        ResultUtils.throwOnFailure(obj);
        // The button is left alone for a paused state that the user did not start. Otherwise it
        // becomes invisible (4) while playing and visible (0) when paused.
        if (this.state.playing || this.state.triggerByUserAction) {
            LiveIconView playBtn = this.layout.getPlayBtn();
            if (playBtn != null) {
                ViewUtils5.applyVisibility(playBtn, this.state.playing ? 4 : 0);
            }
        }
        PlayState2 playState = this.state;
        // Seekbar changes follow only user actions. On play, the drag job, if any, gets LIZ(null),
        // and the bar takes the container's minimized show type. On pause, the show type is set to
        // 1.
        if (playState.triggerByUserAction) {
            if (playState.playing) {
                SeekBarLayout seekbarContainer = this.layout.getSeekbarContainer();
                if (seekbarContainer != null) {
                    JobSupport jobSupport = seekbarContainer.dragJob;
                    if (jobSupport != null) {
                        jobSupport.LIZ(null);
                    }
                    PcsSeekBar seekBar = seekbarContainer.getSeekBar();
                    if (seekBar != null) {
                        seekBar.setSeekBarShowType(seekbarContainer.minimizedShowType);
                    }
                }
            } else {
                SeekBarLayout seekbarContainer2 = this.layout.getSeekbarContainer();
                if (seekbarContainer2 != null) {
                    seekbarContainer2.setSeekbarShowType(1);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PlayerOverlayPortraitLayout@af76.initObserver$1$4$1$1");
        return unit;
    }
}
