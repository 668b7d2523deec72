/*
 * Suspend lambda run for a playback progress tick that reconciles the player channel's state
 * holders and then publishes the new progress. It reads and writes battleId, battleStarted,
 * battleSetting and progressValue on controller.getPlayerChannel(), and asks the optional callback
 * whether the player for channel is playing. Progress is published only when battleSetting is
 * false and the play state ends up playing, so a tick that arrives otherwise leaves progressValue
 * as it was.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendContinuation;

@CoroutineMetadata(
        c = "com.ss.android.ugc.aweme.pcs.course.videoplayerpage.playerview.PcsVideoPlayerView$onPlayProgressChange$1",
        f = "PcsVideoPlayerView.kt",
        l = {},
        m = "invokeSuspend"
)
public final class PlayProgressContinuation extends SuspendLambda implements Function2 {
    public final PlayerHolder controller;
    public final String channel;
    public final float progress;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PcsVideoPlayerView@8926.onPlayProgressChange$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        VideoPlayerCallback2 callback;
        boolean updateProgress;
        boolean playing;
        checkProgress: {
            // When the stored state says not playing but the callback reports the channel as
            // playing, the stored state is corrected to PlayState2(true, false); a null callback
            // counts as not playing.
            if (!this.controller.getPlayerChannel().battleId.getValue().playing) {
                callback = this.controller.callback;
                if (callback != null) {
                    playing = callback.isPlaying(this.channel);
                } else {
                    playing = false;
                }

                if (playing) {
                    this.controller.getPlayerChannel().battleId.setValue(new PlayState2(true, false));
                }
            }

            // Any tick clears battleStarted once it is set, so the flag stays true only until the
            // next progress update.
            if (this.controller.getPlayerChannel().battleStarted.getValue()) {
                this.controller.getPlayerChannel().battleStarted.setValue(false);
            }

            if (!this.controller.getPlayerChannel().battleSetting.getValue()) {
                // Read after the possible correction above, so a tick that has just fixed the play
                // state also publishes its progress.
                updateProgress = this.controller.getPlayerChannel().battleId.getValue().playing;
            } else {
                updateProgress = false;
            }

            if (!updateProgress) {
                break checkProgress;
            }

            // Example: progress 0.42 with battleSetting false and playing true sets progressValue
            // to 0.42; with battleSetting true the tick is skipped.
            this.controller.getPlayerChannel().progressValue.setValue(PrimitiveBoxing.boxFloat(this.progress));
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("PcsVideoPlayerView@8926.onPlayProgressChange$1");
            return unit;
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PcsVideoPlayerView@8926.onPlayProgressChange$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SuspendContinuation) (Object) this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    public PlayProgressContinuation(PlayerHolder controller, String channel, float progress, Continuation<? super PlayProgressContinuation> continuation) {
        super(2, continuation);
        this.controller = controller;
        this.channel = channel;
        this.progress = progress;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation)(new PlayProgressContinuation(this.controller, this.channel, this.progress, (Continuation) completion));
    }
}
