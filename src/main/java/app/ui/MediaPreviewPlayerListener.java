/*
 * Listens to player events for one auto-pick media preview holder. Only four callbacks do
 * anything: failures are logged, pre-render readiness is passed to PreRenderListenerHelper, the
 * first rendered frame triggers a center crop, and completion logs and then hands the holder's
 * position to its onPageChanged callback. Every other callback has an empty body. The holder's
 * item, container and position are read when each callback runs, so they reflect the holder's
 * current binding.
 */
package app.ui;

import android.view.Surface;
import android.view.TextureView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class MediaPreviewPlayerListener implements PlayerEventListener13 {
    /**
     * Supplies the media item, the container that holds the TextureView, the adapter position and
     * the onPageChanged callback.
     */
    public final AutoPickMediaHolder holder;

    @Override
    public final void onSessionEvent(String str) {
    }

    @Override
    public final void onNetworkStateChanged(NetworkState4 networkState) {
    }

    @Override
    public final void onPlayInfoUpdated(String str, JSONObject jSONObject) {
    }

    @Override
    public final void onErrorInfo(ErrorInfo12 errorInfo) {
    }

    @Override
    public final void onSurfaceChanged(Surface surface) {
    }

    @Override
    public final void onDataSourceInfo(DataSourceInfo dataSourceInfo) {
    }

    @Override
    public final void onExtraInfo(JSONObject jSONObject) {
    }

    @Override
    public final void onBufferedPercent(String str, long j, int i) {
    }

    @Override
    public final void onBufferedTimeMs(String str, long j) {
    }

    @Override
    public final void onBuffering(String str, boolean z, PlaybackInfo playbackInfo) {
    }

    @Override
    public final void onCompleteLoaded(String str, boolean z) {
    }

    @Override
    public final void onCrosstalkHappened(String str, List list) {
    }

    @Override
    public final void onDecoderBuffering(String str, boolean z, PlaybackInfo playbackInfo) {
    }

    @Override
    public final void onFrameAboutToBeRendered(int i, long j, long j2, Map map) {
    }

    @Override
    public final void onLiveRenderFirstFrame(String str, FirstFrameInfo firstFrameInfo) {
    }

    @Override
    public final void onLoopPlay(String str, int i) {
    }

    @Override
    public final void onMaskInfoCallback(String str, MaskInfo2 maskInfo2) {
    }

    @Override
    public final void onPausePlay(String str, PlaybackInfo playbackInfo) {
    }

    @Override
    public final void onPlayCompletedFirstTime(String str, PlaybackInfo playbackInfo) {
    }

    @Override
    public final void onPlayFailed(String str, PlayError playError, PlaybackInfo playbackInfo) {
        // Only logs the error, with no retry or UI change. A null playError adds "null" twice,
        // giving "Video error: null - null".
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Video error: ");
        sb.append(playError != null ? Integer.valueOf(playError.errorCode) : null);
        sb.append(" - ");
        sb.append(playError != null ? playError.toString() : null);
        ErrorLogHelper.logResult(LogTag3.DEFAULT, "AutoPick-MediaPreview", StringBuilderUtils.release(sb), null);
    }

    @Override
    public final void onPlayPause(String str) {
    }

    @Override
    public final void onPlayPrepare(String str) {
    }

    @Override
    public final void onPlayPrepared(String str) {
    }

    @Override
    public final void onPlayProgressChange(String str, long j, long j2) {
    }

    @Override
    public final void onPlayRelease(String str) {
    }

    @Override
    public final void onPlayStop(String str, JSONObject jSONObject, PlaybackInfo playbackInfo) {
    }

    @Override
    public final void onPlayerInternalEvent(String str, int i, JSONObject jSONObject) {
    }

    @Override
    public final void onPlaying(String str, PlaybackInfo playbackInfo) {
    }

    @Override
    public final void onPreparePlay(String str, PlaybackInfo playbackInfo) {
    }

    @Override
    public final void onResumePlay(String str, PlaybackInfo playbackInfo) {
    }

    @Override
    public final void onRetryOnError(String str, PlayError playError) {
    }

    @Override
    public final void onSeekEnd(String str, boolean z) {
    }

    @Override
    public final void onSeekStart(String str, int i, float f) {
    }

    @Override
    public final void onSpeedChanged(String str, float f) {
    }

    @Override
    public final void onStopPlay(String str) {
    }

    @Override
    public final void onVideoBitrateChanged(String str, VideoBitrate2 videoBitrate, int i) {
    }

    @Override
    public final void onVideoSecondFrame(String str) {
    }

    @Override
    public final void onVideoSizeChanged(String str, int i, int i2) {
    }

    @Override
    public final void onCleared() {
    }

    @Override
    public final void onPreRenderReady(String id) {
        // The only handling is to pass this listener and the id to PreRenderListenerHelper.
        PreRenderListenerHelper.attachPreRender(this, id);
    }

    @Override
    public final void onPreRenderSessionMissed(String str) {
    }

    /**
     * The crop waits for the first frame and is posted to the TextureView, so it runs from the
     * view's queue; CenterCropRunnable itself skips a view that has no size yet.
     */
    @Override
    public final void onRenderFirstFrame(String str, FirstFrameInfo firstFrameInfo) {
        LogTag3 logTag3 = LogTag3.DEFAULT;
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Video first frame rendered: ");
        AutoPickMediaItem autoPickMediaItem = this.holder.mediaItem;
        sb.append(autoPickMediaItem != null ? autoPickMediaItem.title : null);
        ToolsLog.info(logTag3, "AutoPick-MediaPreview", StringBuilderUtils.release(sb));
        final AutoPickMediaHolder mediaHolder = this.holder;
        final AutoPickMediaItem item = mediaHolder.mediaItem;
        // With no bound item, only the log line above is written.
        if (item != null) {
            final float videoWidth = item.width;
            final float videoHeight = item.height;
            // A zero or negative dimension skips the crop, which leaves the texture transform
            // unchanged.
            if (videoWidth <= 0.0f || videoHeight <= 0.0f) {
                ToolsLog.info(logTag3, "AutoPick-MediaPreview", "Video dimensions not available, skipping center crop");
            } else {
                TextureView textureView = AutoPickMediaHolder.findTextureView(mediaHolder.container);
                if (textureView != null) {
                    // Height comes before width, matching CenterCropRunnable's constructor.
                    HandlerHook.viewPost(textureView, new CenterCropRunnable(videoHeight, videoWidth, textureView));
                } else {
                    ToolsLog.info(logTag3, "AutoPick-MediaPreview", "TextureView not found in container");
                }
            }
        }
    }

    /**
     * The int is the play count and is only logged.
     */
    @Override
    public final void onPlayCompleted(String str, int i) {
        LogTag3 logTag3 = LogTag3.DEFAULT;
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Video completed: ");
        AutoPickMediaItem autoPickMediaItem = this.holder.mediaItem;
        sb.append(autoPickMediaItem != null ? autoPickMediaItem.title : null);
        sb.append(", playCount=");
        sb.append(i);
        sb.append(", position=");
        sb.append(this.holder.getBindingAdapterPosition());
        ToolsLog.info(logTag3, "AutoPick-MediaPreview", StringBuilderUtils.release(sb));
        // A holder that is not currently bound reports -1 (RecyclerView.NO_POSITION), so
        // onPageChanged is not called for it.
        int it = this.holder.getBindingAdapterPosition();
        if (it != -1) {
            this.holder.onPageChanged.invoke(it);
        }
    }

    public MediaPreviewPlayerListener(AutoPickMediaHolder autoPickMediaHolder) {
        this.holder = autoPickMediaHolder;
    }
}
