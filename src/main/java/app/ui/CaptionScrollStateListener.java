/*
 * Pauses the video while the caption list is dragged. When the list settles, it snaps to the
 * highlighted caption, seeks playback to that caption's start and resumes. A drag starts the
 * ScrollSyncRunnable loop on progressHandler, which keeps moving the adapter's selectedPosition as
 * rows scroll. Going idle cancels that loop and reads the selection it left behind.
 * wasPlayingBeforeScroll and isDragging carry state from a drag event to the following idle event,
 * and scrollHandler holds the activity's pending check, which a drag cancels and idle reposts.
 */
package app.ui;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditActivity;
import com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditData;
import com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditItem;
import com.ss.android.ugc.playerkit.videoview.VideoViewComponent;

import java.util.List;

public final class CaptionScrollStateListener extends ScrollListenerBase {

    public final CreatorCaptionEditActivity hostActivity;
    /**
     * Set on drag only if the video was playing, so idle resumes only what the drag paused.
     */
    public boolean wasPlayingBeforeScroll;
    public boolean isDragging;

    public CaptionScrollStateListener(CreatorCaptionEditActivity host) {
        this.hostActivity = host;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView view, int state) {

        // While the view model reports loading, every scroll state change is ignored.
        if ((Boolean) hostActivity.getViewModel().isLoading.getValue()) {
            return;
        }

        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // Idle without a preceding drag, such as the end of the smooth scroll started
                // below, does nothing.
                if (!isDragging)
                    break;

                isDragging = false;
                ((Handler) hostActivity.progressHandler.getValue()).removeCallbacksAndMessages(null);

                // -1 means no row has been highlighted yet, so there is nothing to snap or seek
                // to.
                int snapMenuPos = hostActivity.subtitleAdapter.selectedPosition;
                if (snapMenuPos != -1) {

                    RecyclerView.LayoutManager lm = hostActivity.layoutManager;
                    lm.smoothScrollToPosition(view, new RecyclerState(), snapMenuPos);

                    VideoViewComponent vvc = hostActivity.getVideoView();
                    CreatorCaptionEditItem item = hostActivity.subtitleAdapter.viewModel.captionItem;
                    List<CreatorCaptionEditData> subtitles;
                    CreatorCaptionEditData subtitle;
                    int startMs;
                    if (item != null && (subtitles = item.getTransSubtitleItem()) != null
                            && (subtitle = ListProtector.get(subtitles, snapMenuPos)) != null) {
                        startMs = subtitle.getStartTime();
                    } else {
                        startMs = 0;
                    }
                    // The start time becomes a percentage of the duration: a caption at 3000 ms in
                    // a 12000 ms video seeks to 25.0. If the item, its list or the entry is null,
                    // playback seeks to 0.
                    vvc.seekToPercent(startMs * 100.0f / hostActivity.getVideoView().getDuration());
                }

                if (wasPlayingBeforeScroll) {
                    wasPlayingBeforeScroll = false;
                    hostActivity.getVideoView().resume();
                }

                ((Handler) hostActivity.scrollHandler.getValue()).post((PendingCheckRunnable) hostActivity.pendingCheck.getValue());
                break;

            case RecyclerView.SCROLL_STATE_DRAGGING:
                if (hostActivity.getVideoView().isPlaying()) {
                    wasPlayingBeforeScroll = true;
                }
                ((Handler) hostActivity.scrollHandler.getValue()).removeCallbacksAndMessages(null);
                hostActivity.getVideoView().pause();
                isDragging = true;
                ((Handler) hostActivity.progressHandler.getValue()).post((ScrollSyncRunnable) hostActivity.scrollSyncRunnable.getValue());
                break;

            default:
                break;
        }
    }
}
