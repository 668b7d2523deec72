/*
 * Drives a highlight preview clip fragment's UI from player callbacks. Prepare and start hide the
 * fragment's main view. Start also reveals the close, more and progress controls and marks the
 * trim handle as started. Completion seeks the presenter's host back to the start. Progress
 * updates either hold playback inside the selected range while moving the slider and thumbnail
 * strip, or show elapsed time as mm:ss while the animation flag is on.
 */
package app.ui;

import Y.ARunnableS111S0100000_26;

import android.view.View;
import android.widget.TextView;

import com.bytedance.als.extensions.LifecycleOwnerExtensionsKt;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.general.HighlightPreviewClipFragment;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Pair;

public final class HighlightPlayerListener5 implements PlayerEventListener18 {

    public final ReplayVideoPlayer presenter;
    public final HighlightPreviewClipFragment fragment;
    public final ReplayVideoView videoView;

    public HighlightPlayerListener5(ReplayVideoPlayer presenter,
        HighlightPreviewClipFragment fragment,
        ReplayVideoView videoView) {
        this.presenter = presenter;
        this.fragment = fragment;
        this.videoView = videoView;
    }

    @Override
    public final void onBuffering(boolean buffering) {}

    @Override
    public final void onDecoderBuffering(boolean buffering) {}

    @Override
    public final void onPreparePlay(String videoUrl) {
        PlayerControlView controlView = videoView.getPlayerMaskFromXml();
        if (controlView != null) {
            // Notifies the player mask, when present, that playback is starting, passing false.
            controlView.onPlayStart(false);
        }
        View view = fragment.mainView;
        if (view != null) {
            LiveUtilsKt.setGone(view);
        }
    }

    @Override
    public final void onRenderStart() {}

    @Override
    public final void onPlayStarted(int width, int height, long duration) {
        VideoTrimmerView trimmerView = fragment.thumbnailSeekBar;
        if (trimmerView != null) {
            // The trim strip's scroll handle is marked as started once playback begins.
            RangeSliderView scrollHandle = trimmerView.getScrollHandle$live_release();
            if (scrollHandle != null) {
                scrollHandle.setStart(true);
            }
        }
        // The delayed action runs 500 ms later through the fragment's lifecycle helper and is
        // built from the video view.
        LifecycleOwnerExtensionsKt.runDelayed(fragment, 500L,
            new ARunnableS111S0100000_26(videoView, 198));
        View mainView = fragment.mainView;
        if (mainView != null) {
            LiveUtilsKt.setGone(mainView);
        }
        TuxIconView closeIcon = fragment.closeIconView;
        if (closeIcon != null) {
            LiveUtilsKt.setVisible(closeIcon);
        }
        TuxIconView moreIcon = fragment.moreIconView;
        if (moreIcon != null) {
            LiveUtilsKt.setVisible(moreIcon);
        }
        TuxSlider progressSlider = fragment.progressSlider;
        if (progressSlider != null) {
            LiveUtilsKt.setVisible(progressSlider);
        }
    }

    @Override
    public final void onPlayCompleted(String videoUrl) {
        // Completion rewinds through the presenter's host rather than the video view.
        presenter.host.seekTo(0.0f, false);
    }

    @Override
    public final void onPausePlay(String videoUrl) {}

    @Override
    public final void onResumePlay(String videoUrl) {}

    @Override
    public final void onError(int errorCode, String errorMsg) {}

    @Override
    public final void onVideoSizeChanged(String videoUrl, int width, int height) {}

    @Override
    public final void onRenderProgress(float progress, int bufferingPercent) {}

    @Override
    public final void onBufferedPercent(String videoUrl, long bytesReceived, int bufferingPercent) {}

    @Override
    public final void onPlayProgressChange(float progress) {
        // Range handling needs ready playback, animation off and a known range. Otherwise only the
        // timer and thumbnail strip update.
        if (fragment.isReadyForPlayback
            && !fragment.animationEnabled
            && fragment.lastSizePair != null) {
            PlayerControlView playerMask = videoView.getPlayerMaskFromXml();
            // Skipped while the player mask reports customSliding.
            if (playerMask == null || !playerMask.customSliding) {
                HighlightPreviewClipFragment frag = fragment;
                Pair<Integer, Integer> lastSizePair = frag.lastSizePair;
                if (lastSizePair != null) {
                    ReplayVideoView view = videoView;
                    // Example: duration 60 at progress 50 gives targetTime 30. For range (20, 40),
                    // rangeLength is 20 and fraction is (30-20)/20 = 0.5, so the slider is set to
                    // 5000. At progress 80, targetTime 48 exceeds 40 and the view seeks back.
                    float targetTime = frag.videoDurationSeconds * (progress / 100);
                    int minSeekMs = lastSizePair.getFirst();
                    Pair<Integer, Integer> currentPair = fragment.lastSizePair;
                    int currentValue = currentPair != null ? currentPair.getSecond() : 0;
                    int rangeLength = currentValue - minSeekMs;
                    float fraction = (progress / 100 * fragment.videoDurationSeconds
                        - ((Number)lastSizePair.getFirst()).floatValue())
                        / rangeLength;
                    // If both range ends are equal and targetTime matches them, fraction is 0/0 =
                    // NaN. NaN fails every comparison here, and the slider then gets (int)NaN = 0.
                    if (targetTime < minSeekMs || targetTime > currentValue || fraction >= 1.0f) {
                        // outside the selected range: seek back to its start
                        view.setProgressPercent(
                            (float) ((Number)lastSizePair.getFirst()).intValue()
                                / fragment.videoDurationSeconds);
                        return;
                    }
                    TuxSlider slider = fragment.progressSlider;
                    if (slider != null) {
                        // The slider spans the selected range in 10000 steps.
                        slider.setProgress((int)(fraction * 10000.0f));
                    }
                    VideoTrimmerView trimmerView = fragment.thumbnailSeekBar;
                    if (trimmerView != null) {
                        // The thumbnail strip follows the raw progress, not the range fraction.
                        trimmerView.scrollToPercentage(progress);
                    }
                }
            }
        } else {
            HighlightPreviewClipFragment frag = fragment;
            if (frag.animationEnabled) {
                // Example: duration 125 at progress 100 gives 125, shown as 02:05. At progress 50,
                // 62.5 truncates to 62, shown as 01:02.
                int totalSeconds = (int)(frag.videoDurationSeconds * progress / 100.0f);
                int seconds = totalSeconds % 60;
                int minutes = totalSeconds / 60;
                TextView countText = frag.countTextView;
                if (countText != null) {
                    countText.setText(ViewUtils5.format(Locale.ENGLISH, "%02d:%02d",
                        Arrays.copyOf(new Object[]{minutes, seconds}, 2)));
                }
            }
            VideoTrimmerView trimmerView = fragment.thumbnailSeekBar;
            if (trimmerView != null) {
                // The thumbnail strip follows progress in both the range and timer branches.
                trimmerView.scrollToPercentage(progress);
            }
        }
    }
}
