/*
 * Runs on each animator frame to keep the record seek UI in step with the editor's playback
 * position. It publishes the position, pushes the fraction played to both seek controllers, and
 * updates the current point's y while isPlaying is true. It also handles reaching the end of
 * playback. The presenter holds all shared state: editor state, controllers, current point,
 * duration, animator and looping flag. The callbacks report index changes, normal finish and
 * aborted playback.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.ss.android.ugc.aweme.audiorecord.Point;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlaybackAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final RecordSeekPresenter state;
    public final Function0<Boolean> isPlaying;
    public final Function1<Integer, Unit> onIndexChanged;
    public final Function0<Unit> onFinished;
    public final Function0<Unit> onAborted;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        RecordSeekPresenter presenter = state;
        EditorPlaybackState playerState = presenter.editorState;
        // Before the editor state exists each frame does nothing at all, including the end check.
        if (playerState == null) {
            return;
        }
        long currentPosition = (long) playerState.getCurrentPosition();
        presenter.getPositionLiveData().setValue(currentPosition);
        // Progress is the fraction played, computed in float: 1500 of 6000 gives 0.25.
        float progress = ((float) playerState.getCurrentPosition()) / playerState.getDuration();
        PointStack seekController = state.seekController;
        if (seekController != null) {
            seekController.onProgress(progress);
        }
        SeekProgressListener progressListener = state.secondarySeekController;
        if (progressListener != null) {
            progressListener.onProgress(progress);
        }
        if (isPlaying.invoke().booleanValue()) {
            PointStack controller = state.seekController;
            if (controller != null) {
                // While playing the controller is required and a missing one throws; the null
                // checks at the top only skip the progress call.
                int index = controller.findIndex(playerState.getCurrentPosition(), state.currentPoint);
                PointStack updatedController = state.seekController;
                if (updatedController != null) {
                    updatedController.update();
                }
                // -1 means no matching point was found
                if (index == -1) {
                    Point point = state.currentPoint;
                    if (point != null) {
                        point.setY(playerState.getCurrentPosition());
                    }
                    PointStack refreshedController = state.seekController;
                    if (refreshedController != null) {
                        refreshedController.update();
                    }
                } else {
                    Point point2 = state.currentPoint;
                    if (point2 != null) {
                        // A found index becomes the point's y and is reported through
                        // onIndexChanged.
                        point2.setY(index);
                    }
                    PointStack refreshedController = state.seekController;
                    if (refreshedController != null) {
                        refreshedController.update();
                    }
                    onIndexChanged.invoke(index);
                }
            } else {
                throw new IllegalArgumentException("Required value was null.");
            }
        } else {
            // When not playing, the current point is dropped, so the next play starts with no
            // point.
            state.currentPoint = null;
        }
        // End of playback is reached when the position is at or past the presenter's duration, not
        // the player's duration.
        if (playerState.getCurrentPosition() >= state.duration) {
            if (isPlaying.invoke().booleanValue()) {
                onFinished.invoke();
            } else {
                // Reaching the end while not playing stops the animator and resets the seek point
                // before onAborted runs.
                ValueAnimator animator = state.animator;
                animator.cancel();
                state.resetSeekPoint();
                onAborted.invoke();
                // Replays only when looping is on, the position is back at 0 and the duration is
                // not 0.
                if (state.looping && playerState.getCurrentPosition() == 0 && state.duration != 0) {
                    state.replay();
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public PlaybackAnimatorListener(RecordSeekPresenter state, Function0<Boolean> isPlaying, Function1<? super Integer, Unit> onIndexChanged, Function0<Unit> onFinished, Function0<Unit> onAborted) {
        super();
        this.state = state;
        this.isPlaying = isPlaying;
        this.onIndexChanged = (Function1<Integer, Unit>) onIndexChanged;
        this.onFinished = onFinished;
        this.onAborted = onAborted;
    }
}
