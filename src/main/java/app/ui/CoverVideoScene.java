/*
 * Shows a template's cover image and plays its preview video on a TextureView. onCreate creates
 * the player, registers the scene as its listener and reads the position. onCreateView inflates
 * the root view once and reuses it after that, replaces the TextureView with a fresh one bound to
 * the player, starts the cover image load and, for position 0, posts the auto-start. resumeVideo
 * builds the Video, adjusts the texture transform, resumes the player and starts the load timer.
 * Player callbacks then hide the loading UI or the cover, report the load state once per resume
 * and forward the event to outerListener.
 */
package app.ui;

import Y.ARunnableS73S0200000_7;
import Y.ARunnableS92S0100000_7;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.scene.group.UserVisibleHintGroupScene;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.tiktok.lite.R;

import org.json.JSONObject;

public final class CoverVideoScene extends UserVisibleHintGroupScene implements TemplatePlaybackCallback {
    /**
     * Must be set before onCreateView when the CapCut icon flag is on, because getExtra() is
     * called there without a null check.
     */
    public FeedItem4 mediaItem;
    /**
     * Receives the forwarded onResumePlay, onPlaybackFinished and onPlayError events; the other
     * callbacks are not forwarded.
     */
    public TemplatePlaybackCallback outerListener;

    public CoverImageView2 placeholderView;
    public ProgressBarLayout loadingView;
    public View progressContainer;
    public TextView progressText;
    public ActionCallback51 progressView;
    /**
     * The last state applied by setProgress, used to skip calls that change nothing.
     */
    public boolean progressVisible;

    public ViewGroup rootView;
    public TextureView textureView;
    public DiContainer diContainer;
    /**
     * Whether the player already held cached data for the video at the last resume; sent with the
     * load report.
     */
    public boolean videoCached;

    /**
     * Makes reportLoadState fire once; resumeVideo clears it before each play attempt.
     */
    public boolean loadReported;
    public long loadStartTime;
    public boolean autoPlayDisabled;

    public VideoPlayer9 videoPlayer;
    /**
     * Built from mediaItem on the first resume and reused on every later resume.
     */
    public Video video;
    public boolean playbackEnded;
    /**
     * Read from the "position" argument and 0 when there are no arguments; position 0 triggers the
     * auto-start, and the value is also set as the root view's tag.
     */
    public int position;

    /**
     * These events are ignored and are not forwarded to outerListener.
     */
    @Override
    public final void onPlayCompleted(String str) {
    }

    @Override
    public final void onPlayPause(String str) {
    }

    @Override
    public final void onPlayStop(String str) {
    }

    @Override
    public final void onSeekEnd(String str, boolean z) {
    }

    @Override
    public final void onVideoSizeChanged(String str, int i, int i2) {
    }

    /**
     * Shows (0) or hides as GONE (8) the container, the bar and the text together, then reports
     * SHOW or DISMISS under code 1303. Because progressVisible starts false, an early
     * setProgress(false) does nothing and leaves the INVISIBLE state set in onCreateView.
     */
    public final void setProgress(boolean z) {
        if (progressVisible == z) {
            return;
        }
        progressVisible = z;
        View container = progressContainer;
        if (container != null) {
            ViewUtils5.applyVisibility(z ? 0 : 8, container);
        }
        ActionCallback51 bar = progressView;
        if (bar != null) {
            int newVisibility = z ? 0 : 8;
            int oldVisibility = bar.getVisibility();
            bar.setVisibility(newVisibility);
            VisibilityHook.afterSetVisibility(oldVisibility, newVisibility, bar);
        }
        TextView textView = progressText;
        if (textView != null) {
            ViewUtils5.setTextViewVisibility(textView, z ? 0 : 8);
        }
        toggleLoading(z, 1303, LoadingStyle.PROGRESS);
    }

    public final void hideLoading() {
        ProgressBarLayout progressBarLayout = loadingView;
        // Acts only while the spinner is visible, so each DISMISS report matches an earlier SHOW.
        if (progressBarLayout != null && progressBarLayout.getVisibility() == 0) {
            ViewUtils5.setViewVisibility(loadingView, 8);
            toggleLoading(false, 1302, LoadingStyle.DUAL_BALL);
        }
    }

    /**
     * Turns the flag into a SHOW or DISMISS event with the given code and style.
     */
    public static void toggleLoading(boolean z, int e, LoadingStyle loadingStyle) {
        EventReporter4.INSTANCE.report(e, z ? ActionKind.SHOW : ActionKind.DISMISS, loadingStyle, DisplayMode6.CLOSE_GONE);
    }

    public final void resumeVideo() {
        float transformScale;
        // When there is no player or no valid item, the loading spinner is shown and nothing
        // plays.
        if (videoPlayer == null || mediaItem == null || !mediaItem.isValid()) {
            ProgressBarLayout progressBarLayout = loadingView;
            // SHOW is reported only on the change from hidden to visible.
            if (progressBarLayout != null && progressBarLayout.getVisibility() != 0) {
                ViewUtils5.setViewVisibility(loadingView, 0);
                toggleLoading(true, 1302, LoadingStyle.DUAL_BALL);
                return;
            }
            return;
        }
        if (video == null) {
            video = CutsameItemMapper.toVideo(mediaItem);
        }
        VideoPlayer9 player = videoPlayer;
        videoCached = player != null && video != null && player.getCacheSize(video) > 0;
        // Stretch the texture vertically so non-MV covers keep the item's ratio.
        if (!(mediaItem == null || mediaItem.getExtra() == TemplateType.MV_TEMPLATE || textureView == null || (transformScale = ((CutsameDataItem) mediaItem).getCoverRatio()) == 0.0f)) {
            // Non-MV items are cast to CutsameDataItem to read the cover ratio, so any other item
            // type must be that class.
            float videoWidth = (float) textureView.getWidth();
            float videoHeight = (float) textureView.getHeight();
            Matrix matrix = new Matrix();
            // scaleY is the cover ratio divided by the view's height-to-width ratio. Example: a
            // cover ratio of 1.5 on a 1080x1920 view (ratio about 1.778) gives about 0.844, so the
            // picture takes about 84% of the height, centered.
            matrix.setScale(1.0f, transformScale / (videoHeight / videoWidth), videoWidth / 2.0f, videoHeight / 2.0f);
            textureView.setTransform(matrix);
        }
        videoPlayer.tryResume(video, "");
        // Resetting the guard and the clock lets the next finish or error after this resume report
        // once, with the cost measured from now.
        loadReported = false;
        loadStartTime = System.currentTimeMillis();
        if (rootView != null) {
            HandlerHook.viewPostDelay(rootView, new ARunnableS92S0100000_7(this, 107), 300L);
        }
    }

    /**
     * State 0 is sent by onPlaybackFinished and state 1 by onPlayError. Only the first call after
     * a resume reports. The URL is the first entry of the play address list, or "" when there is
     * no such entry. The same data goes to MvEventReporter and to the "mv_cover_video_load_state"
     * status log as JSON.
     */
    public final void reportLoadState(int state, int errorCode, String errorMsg) {
        try {
            if (!loadReported) {
                loadReported = true;
                Video video2 = video;
                String url = "";
                if (!(video2 == null || video2.getPlayAddr() == null || CollectionUtilsKt2.isNullOrEmpty(video.getPlayAddr().getUrlList()))) {
                    url = ListProtector.get(video.getPlayAddr().getUrlList(), 0);
                }
                long costTime = System.currentTimeMillis() - loadStartTime;
                DiContainer diContainer2 = diContainer;
                if (diContainer2 != null) {
                    diContainer2.lookup(null, ShortVideoContext.class);
                }
                MvEventReporter.reportCoverVideoLoad(state, mediaItem, costTime, errorCode, errorMsg, url, 0, ChannelConstants.enterFrom, videoCached, position);
                String mvId = mediaItem != null ? mediaItem.getMvId() : "";
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cost_time", costTime);
                jsonObject.put("error_code", errorCode);
                jsonObject.put("error_msg", errorMsg);
                jsonObject.put("url", url);
                jsonObject.put("template_id", mvId);
                jsonObject.put("from", ChannelConstants.enterFrom);
                EventLogHelper.logger.logStatus("mv_cover_video_load_state", state, jsonObject, null);
            }
        } catch (Throwable t) {
            // loadReported is already true at this point, so a report that fails partway is not
            // retried. The original throwable reaches the caller unchanged.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The player is built from diContainer, so the container must be assigned before onCreate
        // runs.
        videoPlayer = new VideoPlayer9(diContainer);
        videoPlayer.addPlayerListener(this);
        BaseBundle arguments = this.mArguments;
        if (arguments != null) {
            this.position = arguments.getInt("position");
        }
    }

    @Override
    public final ViewGroup onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // On a second view creation the old root view is reused, and this flag keeps the icon from
        // being added twice.
        boolean inflated = rootView == null;
        if (inflated) {
            rootView = (ViewGroup) ViewUtils5.inflate(layoutInflater, R.layout.d0n, viewGroup, false);
        }
        placeholderView = (CoverImageView2) rootView.findViewById(R.id.l5h);
        loadingView = (ProgressBarLayout) rootView.findViewById(R.id.n40);
        progressView = (ActionCallback51) rootView.findViewById(R.id.l7s);
        progressContainer = rootView.findViewById(R.id.n2z);
        progressText = (TextView) rootView.findViewById(R.id.rii);
        ActionCallback51 bar = progressView;
        int oldVisibility = bar.getVisibility();
        // Starts INVISIBLE (4), which keeps its layout space, while setProgress toggles between
        // VISIBLE and GONE.
        bar.setVisibility(4);
        VisibilityHook.afterSetVisibility(oldVisibility, 4, bar);
        ViewUtils5.setTextViewVisibility(progressText, 4);
        // -1 is opaque white as an ARGB int.
        progressView.setColor(-1);
        progressView.setThickness((int) ViewVisibility4.dpToPx(2.0f, rootView.getContext()));
        // Rounds the root view's corners by 8dp and clips the children, including the video, to
        // that shape.
        rootView.setOutlineProvider(new RoundOutlineProvider8((int) ViewVisibility4.dpToPx(8.0f, placeholderView.getContext())));
        rootView.setClipToOutline(true);
        View findViewById = rootView.findViewById(R.id.t3_);
        ViewGroup viewGroup2 = (ViewGroup) findViewById;
        DiContainer diContainer2 = diContainer;
        if (diContainer2 != null) {
            // Any old TextureView is removed before its replacement is created, so the container
            // never holds two.
            if (this.textureView != null) {
                viewGroup2.removeView(this.textureView);
            }
            TextureView create = diContainer2.getService(EventSourceFactory.class, null).getViewFactory().create(requireActivity());
            this.textureView = create;
            // MATCH_PARENT in both directions, centered.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1, 17);
            ViewUtils5.setLayoutParams(create, layoutParams);
            // Index 0 places the video beneath the cover, spinner and progress views, which are
            // drawn after it.
            viewGroup2.addView(this.textureView, 0);
            // Binds the player to the new surface; without diContainer there is no TextureView and
            // the auto-start below is skipped.
            videoPlayer.wrap(this.textureView);
        }
        GuideSettingsStore.init();
        if (inflated && ShowCapcutIcon.isEnabled() && mediaItem.getExtra() == TemplateType.CUT_SAME) {
            CutsameDataItem cutsameDataItem = (CutsameDataItem) mediaItem;
            if (cutsameDataItem.author != null) {
                TuxIconView tuxIconView = new TuxIconView(getSceneContext());
                // This padding is in raw pixels, while the icon size below is converted from dp.
                tuxIconView.setPadding(8, 8, 8, 8);
                tuxIconView.setIconRes(R.raw.icon_capcut);
                tuxIconView.setColorFilter(ThemeAttrResolver2.resolveColor(R.attr.e5, getSceneContext()).intValue());
                tuxIconView.LIZLLL(true);
                tuxIconView.setIconWidth((int) ViewVisibility4.dpToPx(24.0f, getSceneContext()));
                tuxIconView.setIconHeight((int) ViewVisibility4.dpToPx(24.0f, getSceneContext()));
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, -2);
                // The gravity value is Gravity.TOP | Gravity.END, so the icon sits in the top-end
                // corner.
                layoutParams2.gravity = 8388661;
                viewGroup2.addView(tuxIconView, layoutParams2);
            }
        }
        rootView.setTag(Integer.valueOf(position));
        HandlerHook.viewPost(rootView, new ARunnableS73S0200000_7(viewGroup, this, 32));
        FeedItem4 feedItem4 = mediaItem;
        // The cover loads only for an item with a non-empty aweme id, and that id is passed both
        // as the image source and as the URL in the listener's report.
        if (!(feedItem4 == null || TextUtils.isEmpty(feedItem4.getAwemeId()))) {
            long currentTimeMillis = System.currentTimeMillis();
            // A fresh flag for each load, so that load reports at most once.
            boolean[] zArr = {false};
            String awemeId = mediaItem.getAwemeId();
            DiContainer diContainer3 = diContainer;
            if (diContainer3 != null) {
                diContainer3.lookup(null, ShortVideoContext.class);
            }
            CoverImageListener2 listener = new CoverImageListener2(this, zArr, currentTimeMillis, awemeId);
            ImageLoader7.loadImage(placeholderView, awemeId, 1, 1, Bitmap.Config.ARGB_8888, null, listener, null);
        }
        // Only the first page auto-starts, and only when auto-play is allowed and a TextureView
        // exists; the start is posted to the view's queue instead of running now.
        if (this.position == 0 && !autoPlayDisabled && textureView != null) {
            HandlerHook.viewPost(textureView, new ARunnableS92S0100000_7(this, 106));
        }
        return rootView;
    }

    /**
     * Hides the cover so the playing video shows through, then forwards the event.
     */
    @Override
    public final void onResumePlay(String str) {
        CoverImageView2 coverImageView2 = placeholderView;
        if (coverImageView2 != null) {
            int oldVisibility = coverImageView2.getVisibility();
            coverImageView2.setVisibility(8);
            VisibilityHook.afterSetVisibility(oldVisibility, 8, coverImageView2);
        }
        TemplatePlaybackCallback templatePlaybackCallback = outerListener;
        if (templatePlaybackCallback != null) {
            templatePlaybackCallback.onResumePlay(str);
        }
    }

    /**
     * Reports a successful load (state 0, no error), hides the spinner and the cover, and forwards
     * the event.
     */
    @Override
    public final void onPlaybackFinished(TemplateSource2 source) {
        reportLoadState(0, 0, "");
        playbackEnded = true;
        hideLoading();
        CoverImageView2 coverImageView2 = placeholderView;
        if (coverImageView2 != null) {
            int oldVisibility = coverImageView2.getVisibility();
            coverImageView2.setVisibility(8);
            VisibilityHook.afterSetVisibility(oldVisibility, 8, coverImageView2);
        }
        TemplatePlaybackCallback templatePlaybackCallback = outerListener;
        if (templatePlaybackCallback != null) {
            templatePlaybackCallback.onPlaybackFinished(source);
        }
    }

    /**
     * A null info is reported as code 0 with an empty message. The cover is shown again in place
     * of the video, and the original, possibly null, info is forwarded.
     */
    @Override
    public final void onPlayError(PlaybackErrorInfo errorInfo) {
        int errorCode;
        String str;
        if (errorInfo == null) {
            errorCode = 0;
            str = "";
        } else {
            errorCode = errorInfo.getErrorCode();
            Object extraInfo = errorInfo.getExtraInfo();
            str = extraInfo != null ? extraInfo.toString() : "";
        }
        reportLoadState(1, errorCode, str);
        hideLoading();
        CoverImageView2 coverImageView2 = placeholderView;
        if (coverImageView2 != null) {
            int oldVisibility = coverImageView2.getVisibility();
            coverImageView2.setVisibility(0);
            VisibilityHook.afterSetVisibility(oldVisibility, 0, coverImageView2);
        }
        TemplatePlaybackCallback templatePlaybackCallback = outerListener;
        if (templatePlaybackCallback != null) {
            templatePlaybackCallback.onPlayError(errorInfo);
        }
    }

    // Rethrows checked exceptions (JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
