/*
 * Connects video player events to a VideoIntroFragment, and nearly all callbacks are deliberately
 * empty. A playback failure hides the player and reports an error with its code. The first
 * rendered frame makes the player visible, so the video appears only once there is something to
 * show. A size change re-fits the first TextureView in the fragment's video layout, using a layout
 * variant chosen from the Mp4ScreenVideoAspectRatio setting. Pre-render readiness is handed on to
 * PreRenderListenerHelper.
 */
package app.ui;

import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.experiment.Mp4ScreenVideoAspectRatio;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class PlayerEventAdapter3 implements PlayerEventListener13 {
    public final VideoIntroFragment host;

    public PlayerEventAdapter3(VideoIntroFragment videoIntroFragment) {
        this.host = videoIntroFragment;
    }

    @Override
    public void onBufferedPercent(String vid, long bufferedPosition, int percent) {
    }

    @Override
    public void onBufferedTimeMs(String vid, long bufferedTimeMs) {
    }

    @Override
    public void onBuffering(String vid, boolean isStart, PlayInfo playInfo) {
    }

    @Override
    public void onCompleteLoaded(String vid, boolean isCompleted) {
    }

    @Override
    public void onConfigChanged(JSONObject extra) {
    }

    @Override
    public void onCrosstalkHappened(String vid, List list) {
    }

    @Override
    public void onDataSource(DataSourceInfo dataSourceInfo) {
    }

    @Override
    public void onDecoderBuffering(String vid, boolean isStart, PlayInfo playInfo) {
    }

    @Override
    public void onErrorInfo(ErrorInfo12 errorInfo12) {
    }

    @Override
    public void onFrameAboutToBeRendered(int stage, long pts, long bitrate, Map extend) {
    }

    @Override
    public void onLiveRenderFirstFrame(String vid, FirstFrameInfo firstFrameInfo) {
    }

    @Override
    public void onLoopPlay(String vid, int loopCount) {
    }

    @Override
    public void onMaskInfoCallback(String vid, PlaceholderM6 placeholderM6) {
    }

    @Override
    public void onPausePlay(String vid, PlayInfo playInfo) {
    }

    @Override
    public void onPlayCompleted(String vid, int count) {
    }

    @Override
    public void onPlayCompletedFirstTime(String vid, PlayInfo playInfo) {
    }

    @Override
    public void onPlayFailed(String vid, PlayError playError, PlayInfo playInfo) {
        // The player is hidden before the report, so a failed video does not stay on screen.
        this.host.setPlayerVisible(false);
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Permission intro video load failed, cause=");
        // When playError is null, the null is appended as an object and the message ends in
        // "cause=null" instead of throwing.
        sb.append(playError != null ? Integer.valueOf(playError.errorCode) : null);
        ErrorReporter22.reportError(StringBuilderUtils.build(sb));
    }

    @Override
    public void onPlayPause(String vid) {
    }

    @Override
    public void onPlayPrepare(String vid) {
    }

    @Override
    public void onPlayPrepared(String vid) {
    }

    @Override
    public void onPlayProgressChange(String vid, long posInMs, long durationInMs) {
    }

    @Override
    public void onPlayRelease(String vid) {
    }

    @Override
    public void onPlayStart(String vid) {
    }

    @Override
    public void onPlayStop(String vid, JSONObject playConfig, PlayInfo playInfo) {
    }

    @Override
    public void onPlayerEvent(String vid, JSONObject eventParams) {
    }

    @Override
    public void onPlayerInfo(NetworkState4 networkState4) {
    }

    @Override
    public void onPlayerInternalEvent(String eventName, int eventCode, JSONObject eventParams) {
    }

    @Override
    public void onPlaying(String vid, PlayInfo playInfo) {
    }

    @Override
    public void onPreRenderReady(String vid) {
        // This listener and the video id are passed on, so the helper can act on the pre-rendered
        // session.
        PreRenderListenerHelper.attachPreRender(this, vid);
    }

    @Override
    public void onPreRenderSessionMissed(String vid) {
    }

    @Override
    public void onPreparePlay(String vid, PlayInfo playInfo) {
    }

    @Override
    public void onRenderFirstFrame(String vid, FirstFrameInfo firstFrameInfo) {
        // Visibility turns on only here, at the first rendered frame, which pairs with
        // onPlayFailed turning it off.
        this.host.setPlayerVisible(true);
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onResumePlay(String vid, PlayInfo playInfo) {
    }

    @Override
    public void onRetryOnError(String vid, PlayError playError) {
    }

    @Override
    public void onSeekEnd(String vid, boolean firstVideo) {
    }

    @Override
    public void onSeekStart(String vid, int seekPosInMs, float videoPlayProgress) {
    }

    @Override
    public void onSpeedChanged(String vid, float speed) {
    }

    @Override
    public void onStopPlay(String vid) {
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
    }

    @Override
    public void onVideoBitrateChanged(String vid, VideoBitrate2 videoBitrate2, int reason) {
    }

    @Override
    public void onVideoSecondFrame(String vid) {
    }

    @Override
    public void onVideoSizeChanged(String vid, int width, int height) {
        int variant;
        VideoIntroFragment fragment = this.host;
        // The default of 5 is what setting value 0 keeps, because case 0 only breaks. Values 1 to
        // 4 map to themselves, and any other value falls back to 1. For example, 3 gives variant
        // 3, 0 gives 5 and 9 gives 1.
        variant = 5;
        switch (Mp4ScreenVideoAspectRatio.getValue()) {
            case 0:
                break;
            case 1:
                variant = 1;
                break;
            case 2:
                variant = 2;
                break;
            case 3:
                variant = 3;
                break;
            case 4:
                variant = 4;
                break;
            default:
                variant = 1;
                break;
        }
        PlayerViewHolder playerViewHolder = fragment.playerListener;
        // With no player holder, or a video layout with no children, the method does nothing.
        ViewGroup videoLayout = playerViewHolder != null ? playerViewHolder.binding.videoLayout : null;
        if (!(videoLayout == null || videoLayout.getChildCount() == 0)) {
            int i = 0;
            int childCount = videoLayout.getChildCount();
            while (i < childCount) {
                View childAt = videoLayout.getChildAt(i);
                // Only the first TextureView child is adjusted, and the method returns right after
                // it, so any later texture views keep their size.
                if (childAt instanceof TextureView) {
                    ViewSizeUtils.adjustViewAspect(videoLayout.getContext(), childAt, width, height, variant);
                    TextureView textureView = (TextureView) childAt;
                    ViewGroup.LayoutParams layoutParams = textureView.getLayoutParams();
                    // Gravity is set only when the parent supplies FrameLayout parameters. The
                    // updated params are reassigned so the centring takes effect after the aspect
                    // adjustment.
                    if (layoutParams instanceof FrameLayout.LayoutParams) {
                        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) layoutParams;
                        // 17 == Gravity.CENTER
                        layoutParams2.gravity = 17;
                        ViewUtils5.setLayoutParams(textureView, layoutParams2);
                    }
                    return;
                }
                i++;
            }
        }
    }
}
