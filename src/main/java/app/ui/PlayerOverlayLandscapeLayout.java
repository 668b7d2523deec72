/*
 * Landscape player overlay that inflates its own layout, lazily finds and caches its child views,
 * and styles them once the seekbar is set up. Its getters for the content container, loading dots,
 * play container, play/pause button and top bar are public so the coroutine bodies in this package
 * can update those views. The content container starts invisible. minimiseOverlayJob holds a job
 * from getMinimiseOverlayUIJob and is replaced when a drag ends, by ContentVisibilityContinuation
 * and by InitViewContinuation, while a drag start passes null to LIZ on it. The current-time text
 * is written from drag progress here and from percentages by SeekTimeContinuation.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.ss.android.ugc.tiktok.lite.R;

import app.ui.click2.ActionClickListener3;

import X._0nC6;
import X._0nDU;

public final class PlayerOverlayLandscapeLayout extends BaseSeekbarOverlay {
    /**
     * Each view field below is null until its getter first finds the view by id, and stays null
     * while that id is missing.
     */
    public View contentContainer;
    public LoadingDotsView loadingBall;
    public ScalableTextView2 videoDurationSecondary;
    public ScalableTextView2 videoCurrentTimeSecondary;
    public View videoInfoContainer;
    public ScalableTextView2 creatorName;
    public ScalableTextView2 title;
    public View titleContainer;
    public ScalableTextView2 titleExpandToggle;
    public LiveIconView backBtn;
    public View bottomGradient;
    public View topGradient;
    public View playContainer;
    public LiveIconView playPauseButton;
    public View topBar;
    /**
     * The current minimise job, set from getMinimiseOverlayUIJob by onStopTrackingTouch,
     * ContentVisibilityContinuation and InitViewContinuation; it is null before any of them runs.
     */
    public _0nDU minimiseOverlayJob;

    /**
     * Public so LoadingVisibilityContinuation can reach it; every view getter in this class uses
     * the same check-cache-then-findViewById pattern.
     */
    public final LoadingDotsView getLoadingBall() {
        View temp = this.loadingBall;

        if (temp == null) {
            temp = this.findViewById(R.id.n1n);
            this.loadingBall = (LoadingDotsView) temp;
        }

        return (LoadingDotsView) temp;
    }

    private final ScalableTextView2 getVideoDurationSecondary() {
        View temp = this.videoDurationSecondary;

        if (temp == null) {
            temp = this.findViewById(R.id.xqu);
            this.videoDurationSecondary = (ScalableTextView2) temp;
        }

        return (ScalableTextView2) temp;
    }

    private final ScalableTextView2 getVideoCurrentTimeSecondary() {
        View temp = this.videoCurrentTimeSecondary;

        if (temp == null) {
            temp = this.findViewById(R.id.f0r);
            this.videoCurrentTimeSecondary = (ScalableTextView2) temp;
        }

        return (ScalableTextView2) temp;
    }

    private final View getVideoInfoContainer() {
        View temp = this.videoInfoContainer;

        if (temp == null) {
            temp = this.findViewById(R.id.video_info_container);
            this.videoInfoContainer = temp;
        }

        return temp;
    }

    private final ScalableTextView2 getCreatorName() {
        View temp = this.creatorName;

        if (temp == null) {
            temp = this.findViewById(R.id.exc);
            this.creatorName = (ScalableTextView2) temp;
        }

        return (ScalableTextView2) temp;
    }

    private final ScalableTextView2 getTitle() {
        View temp = this.title;

        if (temp == null) {
            temp = this.findViewById(R.id.video_title);
            this.title = (ScalableTextView2) temp;
        }

        return (ScalableTextView2) temp;
    }

    private final View getTitleContainer() {
        View temp = this.titleContainer;

        if (temp == null) {
            temp = this.findViewById(R.id.video_title_container);
            this.titleContainer = temp;
        }

        return temp;
    }

    private final ScalableTextView2 getTitleExpandToggle() {
        View temp = this.titleExpandToggle;

        if (temp == null) {
            temp = this.findViewById(R.id.xbb);
            this.titleExpandToggle = (ScalableTextView2) temp;
        }

        return (ScalableTextView2) temp;
    }

    private LiveIconView getBackBtn() {
        View temp = this.backBtn;

        if (temp == null) {
            temp = this.findViewById(R.id.cbp);
            this.backBtn = (LiveIconView) temp;
        }

        return (LiveIconView) temp;
    }

    /**
     * Public for PlayControlsVisibilityContinuation, which passes the result to the visibility
     * helpers.
     */
    public final View getPlayContainer() {
        View temp = this.playContainer;

        if (temp == null) {
            temp = this.findViewById(R.id.q1l);
            this.playContainer = temp;
        }

        return temp;
    }

    /**
     * Public for PlayPauseIconContinuation, which changes only its icon.
     */
    public final LiveIconView getPlayPauseButton() {
        View temp = this.playPauseButton;

        if (temp == null) {
            temp = this.findViewById(R.id.q28);
            this.playPauseButton = (LiveIconView) temp;
        }

        return (LiveIconView) temp;
    }

    private final View getTopGradient() {
        View temp = this.topGradient;

        if (temp == null) {
            temp = this.findViewById(R.id.xl6);
            this.topGradient = temp;
        }

        return temp;
    }

    private final View getBottomGradient() {
        View temp = this.bottomGradient;

        if (temp == null) {
            temp = this.findViewById(R.id.c38);
            this.bottomGradient = temp;
        }

        return temp;
    }

    public final View getTopBar() {
        View temp = this.topBar;

        if (temp == null) {
            temp = this.findViewById(R.id.xje);
            this.topBar = temp;
        }

        return temp;
    }

    @Override
    public int getSeekbarDefaultPlayMode() {
        // The same 102 is passed separately as the on-drag and post-drag modes in setupSeekbar, so
        // changing it here does not change those two.
        return 102;
    }

    @Override
    public final void onPlayerBound() {
        // super runs first, so the base observer coroutine is launched before this layout's own
        // observer.
        super.onPlayerBound();
        _0nC6.LIZLLL(this.getCoroutineScope(), null, null, new InitObserverCoroutine2(this, null), 3);
    }

    @Override
    public final void setupSeekbar() {
        // super first registers the listener and sets the play mode and duration; the rest styles
        // views and wires clicks.
        super.setupSeekbar();
        // Black at alpha 76 of 255, about 30 percent, fading to fully transparent toward the
        // bottom; the bottom gradient mirrors it upward.
        GradientDrawable topDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.argb(76, 0, 0, 0), Color.argb(0, 0, 0, 0)});
        View topGradient = this.getTopGradient();
        if (topGradient != null)
            topGradient.setBackground(topDrawable);

        GradientDrawable bottomDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{Color.argb(76, 0, 0, 0), Color.argb(0, 0, 0, 0)});
        View bottomGradient = this.getBottomGradient();
        if (bottomGradient != null)
            bottomGradient.setBackground(bottomDrawable);

        SeekBarLayout seekbarContainer = this.getSeekbarContainer();
        if (seekbarContainer != null)
            seekbarContainer.setOnDragMode(102);

        SeekBarLayout seekbarContainer1 = this.getSeekbarContainer();
        if (seekbarContainer1 != null)
            seekbarContainer1.setPostDragMode(102);

        SeekBarLayout seekbarContainer2 = this.getSeekbarContainer();
        if (seekbarContainer2 != null)
            seekbarContainer2.setEnableClickToSeek(true);

        // The duration is divided by 1000 with integer division before formatting, so 125400
        // becomes 125 and any remainder is dropped.
        String durationText = DurationFormatter2.formatDurationSeconds(this.getPlayerChannel().getDuration() / 1000);
        TextView textView = this.getVideoDurationSecondary();
        if (textView != null)
            textView.setText(durationText);

        LiveIconView backBtn = this.getBackBtn();
        if (backBtn != null) {
            // Back and play/pause both use ActionClickListener3 on this layout and differ only in
            // the second argument, 25 versus 26.
            View.OnClickListener backClickListener = new ActionClickListener3(this, 25, 42);
            ViewUtils5.setClickListener(backClickListener, backBtn);
        }

        LiveIconView playPauseButton = this.getPlayPauseButton();
        if (playPauseButton != null) {
            View.OnClickListener playPauseClickListener = new ActionClickListener3(this, 26, 42);
            ViewUtils5.setClickListener(playPauseClickListener, playPauseButton);
        }

        BaseStateMarker stateMarker = this.getPlayerChannel().playerDataHolder.stateHolder.currentStateMarker;
        // instanceof already rules out null. Only a VideoInfo4 marker shows the info block with
        // creator name and title; any other marker hides it.
        if (stateMarker != null && stateMarker instanceof VideoInfo4) {
            VideoInfo4 videoInfo = (VideoInfo4) stateMarker;
            LiveUtilsKt.setVisible(this.getVideoInfoContainer());
            textView = this.getCreatorName();
            if (textView != null)
                textView.setText(videoInfo.creatorName);

            textView = this.getTitle();
            if (textView != null)
                textView.setText(videoInfo.title);

        } else {
            LiveUtilsKt.setInvisible(this.getVideoInfoContainer());
        }

        // Setup ends with the content container invisible; ContentVisibilityContinuation makes it
        // visible when toggled.
        View contentContainer = this.getContentContainer();
        if (contentContainer != null)
            LiveUtilsKt.setInvisible(contentContainer);

    }

    /**
     * Launches a new job on every call and returns it without storing it, so callers must assign
     * it to minimiseOverlayJob or it is not tracked here.
     */
    public final _0nDU getMinimiseOverlayUIJob() {
        return _0nC6.LIZLLL(this.getCoroutineScope(), null, null, new MinimiseOverlayJob(this, null), 3);
    }

    public final View getContentContainer() {
        View temp = this.contentContainer;

        if (temp == null) {
            temp = this.findViewById(R.id.lnc);
            this.contentContainer = temp;
        }

        return temp;
    }

    public PlayerOverlayLandscapeLayout(Context context) {
        super(context);
        // Inflated with attach set to true, so the inflated views become children of this layout
        // and the id lookups in the getters can find them.
        LayoutInflater inflater = ViewUtils5.getLayoutInflater(this.getContext());
        ViewUtils5.inflate(inflater, R.layout.djw, this, true);
    }

    // Seekbar progress runs from 0 to 10000 over the whole duration.
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the text here; progress set by code leaves the text to
        // SeekTimeContinuation.
        if (!fromUser)
            return;
        // Progress 2500 with a duration of 200000 gives 0.25 times 200 seconds, or 50.
        int seconds = (int) ((float) progress / 10000.0F * ((float) (this.getPlayerChannel().getDuration() / 1000)));
        this.setCurrentTimeSecondaryText(DurationFormatter2.formatDurationSeconds(seconds));
    }

    /**
     * Shared by onProgressChanged and SeekTimeContinuation; it does nothing if the text view is
     * missing.
     */
    public final void setCurrentTimeSecondaryText(String value) {
        TextView videoCurrentTimeSecondary = this.getVideoCurrentTimeSecondary();
        if (videoCurrentTimeSecondary != null)
            videoCurrentTimeSecondary.setText(value);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        // The stored job is handed null through LIZ but left in the field; onStopTrackingTouch
        // replaces it.
        _0nDU job = this.minimiseOverlayJob;
        if (job != null)
            job.LIZ(null);

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // super launches the seek stop job first. The old job then gets LIZ(null) and a fresh one
        // is stored, so a new minimise job starts only once the drag ends.
        super.onStopTrackingTouch(seekBar);
        _0nDU job = this.minimiseOverlayJob;
        if (job != null)
            job.LIZ(null);

        this.minimiseOverlayJob = this.getMinimiseOverlayUIJob();
    }
}
