/*
 * Hosts a single video in a feed card, showing a cover image, a loading spinner, an error panel
 * and a play icon over a player container. setData is the entry point: it loads the cover, sizes
 * the view to fit the screen, creates a player, attaches listeners and starts playback unless the
 * data has expired. Player events come back through PlayerViewListener, which writes into this
 * view's public fields and calls hideLoading, showError and the registered callbacks. The spinner
 * is shown only while dataLoaded is true and loadingSuppressed is false, and reset releases the
 * player and clears the playback state before the view is reused.
 */
package app.ui;

import Y.ACListenerS138S0100000_19;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.status.loading.TuxSpinner;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import clickwrap.ClickListenerWrapper;

import app.ui.click3.TrackingClickListener;

public final class FeedVideoPlayerView2 extends FrameLayout {
    public final FrameLayout playerContainer;
    public final SmartImageView coverView;
    public final TuxSpinner loadingSpinner;
    public final FrameLayout errorView;
    public final TuxTextView errorText;
    public final TuxIconView playIcon;

    /**
     * The data last passed to setData; its vid is what isCurrentVideo compares player events
     * against, so it must be set before the player starts.
     */
    public VideoData4 videoData;
    /**
     * Created anew on each setData call that gets past the expiry check; reset releases it and
     * sets it to null.
     */
    public PlayerControl2 player;

    /**
     * Playback statistics: setData fills in duration, params and source, the player listener
     * reports playing, pause and completion, and reset clears them.
     */
    public final VideoPlayReporter playStats = new VideoPlayReporter();

    /**
     * The spinner is visible only when dataLoaded is true and this flag is false; setData,
     * onBuffering and setLoadingSuppressed all apply that rule.
     */
    public boolean loadingSuppressed;
    /**
     * Set to true by setData and when buffering starts, and back to false by hideLoading and
     * reset.
     */
    public boolean dataLoaded;

    public boolean togglePlayOnClickEnabled = true;

    /**
     * Receives playback progress as a percentage from 0 to 100.
     */
    public Function1<? super Float, Unit> progressListener;
    public Function1<? super PlayResult, Unit> playResultCallback;
    public Function2<? super Integer, ? super Integer, Unit> videoSizeListener;

    public FeedVideoPlayerView2(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // The child views must be inflated into this view before the findViewById lookups below.
        ViewUtils5.inflate(R.layout.frq, ViewUtils5.getLayoutInflater(context), this);

        playerContainer = (FrameLayout) findViewById(R.id.efv);
        coverView = (SmartImageView) findViewById(R.id.video_cover);
        loadingSpinner = (TuxSpinner) findViewById(R.id.video_loading);
        errorView = (FrameLayout) findViewById(R.id.video_error);
        errorText = (TuxTextView) findViewById(R.id.gxx);
        playIcon = (TuxIconView) findViewById(R.id.q1s);

        // The base listener gets the optional ClickListenerWrapper only when the global flag is
        // set, and TrackingClickListener is always the outer layer.
        View.OnClickListener clickListener = new ACListenerS138S0100000_19(this, 235);
        View.OnClickListener wrapped;
        if (ClickWrapperConfig.clickWrapperEnabled) {
            wrapped = new ClickListenerWrapper(clickListener);
        } else {
            wrapped = clickListener;
        }
        View.OnClickListener tracked = new TrackingClickListener(wrapped);

        // When the network state reports offline, the injector receives the view before the click
        // listener is set.
        if (OfflineChecker.networkState.isOffline()) {
            ViewInjector.instance.injectViewListener(this);
        }
        setOnClickListener(tracked);
    }

    /**
     * TextUtils.equals treats two nulls as equal, so with no data loaded a null vid also counts as
     * a match.
     */
    public final boolean isCurrentVideo(String vid) {
        VideoData4 wb = videoData;
        return TextUtils.equals(wb != null ? wb.getVid() : null, vid);
    }

    /**
     * Clears dataLoaded as well as hiding the spinner, so a later setLoadingSuppressed(false) does
     * not bring the spinner back.
     */
    public final void hideLoading() {
        dataLoaded = false;
        TuxSpinner spinner = loadingSpinner;
        if (spinner != null) ViewUtils5.setViewVisibility(spinner, 8);
    }

    /**
     * Returns false when there is no player or no play state.
     */
    public final boolean isPaused() {
        boolean states = false;
        PlayerControl2 g = player;
        if (g != null) {
            PlayState playState = g.getPlayState();
            if (playState != null && playState.isPaused()) {
                states = true;
            }
        }
        return states;
    }

    public final boolean isPlaying() {
        boolean states = false;
        PlayerControl2 g = player;
        if (g != null) {
            PlayState playState = g.getPlayState();
            if (playState != null && playState.isPlaying()) {
                states = true;
            }
        }
        return states;
    }

    /**
     * Releases and drops the player and the result callback, but keeps videoData and the progress
     * and size listeners.
     */
    public final void reset() {
        if (player != null)
            player.release();
        player = null;
        playResultCallback = null;
        dataLoaded = false;

        TuxSpinner spinner = loadingSpinner;
        if (spinner != null) {
            ViewUtils5.setViewVisibility(spinner, 8);
        }

        VideoPlayReporter q = playStats;
        q.duration = 0L;
        q.extraInfo = null;
        q.params = MapUtilsKt.emptyMap();
    }

    /**
     * Always hides the play icon, but resumes only when the player reports a paused state.
     */
    public final void resumeIfPaused() {
        TuxIconView iconView = playIcon;
        if (iconView != null) {
            ViewUtils5.setIconVisibility(iconView, 8);
        }
        if (isPaused()) {
            PlayerControl2 g = player;
            if (g != null) {
                g.resume();
            }
        }
    }

    /**
     * Callers pass 1 for expired data and 2 for a playback failure, and a null playError is
     * reported as 0.
     */
    public final void showError(int errorCode, Integer playError) {
        Function1<? super PlayResult, Unit> callback = playResultCallback;
        if (callback != null) {
            callback.invoke(
                    new PlayResult(
                            errorCode,
                            playError != null ? playError.intValue() : 0,
                            null,
                            (videoData != null ? videoData.getVideoUrl() : null),
                            4
                    )
            );
        }

        FrameLayout errorLayout = errorView;
        if (errorLayout != null) {
            ViewUtils5.showView(0, errorLayout);
        }

        // Only code 2 selects the tgt string, and every other code, including 1, falls back to
        // tnm.
        String message;
        if (errorCode != 1) {
            message = (errorCode != 2) ? getContext().getString(R.string.tnm) : getContext().getString(R.string.tgt);
        } else {
            message = getContext().getString(R.string.tnm);
        }

        TextView textView = errorText;
        if (textView != null) textView.setText(message);
    }
    /**
     * Shows the cover, fits the view to the screen and starts a new player. A null wb still
     * creates and wires up a player, but returns before anything is played.
     */
    public final void setData(VideoData4 wb) {
        List<String> urlList;
        List urls;
        videoData = wb;

        // Keep only the non-blank cover URLs.
        if (wb != null && (urlList = wb.getUrlList()) != null) {
            // Skips null and blank entries; if none remain, the cover is neither shown nor
            // requested.
            ArrayList<String> nonBlankUrls = new ArrayList<>();
            urls = nonBlankUrls;
            for (String url : urlList) {
                if (url != null && !StringsKt.isBlank(url)) {
                    nonBlankUrls.add(url);
                }
            }
        } else {
            urls = EmptyImmutableList.INSTANCE;
        }

        if (!urls.isEmpty()) {
            SmartImageView imgView = coverView;
            if (imgView != null) {
                ViewUtils5.setViewShown(0, imgView);
            }
            ImageLoadRequest req = ImageRequestFactory4.createRequest(new ImageUrlModel2(urls));
            req.target = coverView;
            req.loadSafely();
        }
        // The spinner appears now and stays until buffering ends or a frame plays, unless loading
        // is suppressed.
        dataLoaded = true;
        if (!loadingSuppressed) {
            TuxSpinner spinner = loadingSpinner;
            if (spinner != null) ViewUtils5.setViewVisibility(spinner, 0);
        } else {
            TuxSpinner spinner = loadingSpinner;
            if (spinner != null) ViewUtils5.setViewVisibility(spinner, 8);
        }
        Integer w = wb != null ? wb.getWidth() : null;
        Integer h = wb != null ? wb.getHeight() : null;
        if (w != null && h != null) {
            // Sizing is skipped when either dimension is missing, zero or negative, which also
            // keeps the division below from using zero.
            if (w.intValue() > 0 && h.intValue() > 0) {
                // Fit the video into the screen while keeping its aspect ratio.
                int maxW = ScreenUtils.getScreenWidth(getContext());
                int maxH = ScreenUtils.getFullScreenHeight(getContext());
                // This is the height the video would take at full screen width; for example,
                // 720x1280 on a 1080x2340 screen gives 1080*1280/720 = 1920.
                float scaledH = (float) maxW * (float) h.intValue() / (float) w.intValue();
                // If that height would overflow the screen, the width is scaled down instead; a
                // 1080x2400 video on a 1080x2340 screen gives (int)(2340*1080/2400) = 1053 by
                // 2340, while the 1920 above fits and keeps 1080 by 1920.
                if (scaledH >= (float) maxH) {
                    maxW = (int) ((float) maxH * (float) w.intValue() / (float) h.intValue());
                } else {
                    maxH = (int) scaledH;
                }
                // The size listener receives the same fitted dimensions that were applied to the
                // view.
                ViewVisibility4.setViewSize(maxW, maxH, this);
                Function2<? super Integer, ? super Integer, Unit> callback = videoSizeListener;
                if (callback != null) {
                    callback.invoke(Integer.valueOf(maxW), Integer.valueOf(maxH));
                }
            }
        }

        // Expired data shows error 1 and returns before any new player is created, so no playback
        // starts.
        if (wb != null && ExpireChecker.isExpired(wb.getExpireTime())) {
            hideLoading();
            showError(1, null);
            return;
        }

        // Preloading is switched on before creation, and both listeners are attached before
        // startPlay below so that early events are not missed.
        PlayerManager playerManager = PlayerFactory.getInstance();
        PlayerOptions3 options = new PlayerOptions3();
        options.preload = true;
        player = playerManager.createPlayer(options);

        PlayerControl2 playerInstance = player;
        SecondaryPlayerSurfaceAdapter surfaceAdapter = new SecondaryPlayerSurfaceAdapter(this);
        if (playerInstance != null) {
            playerInstance.setEventListener(surfaceAdapter);
        }

        PlayerViewListener viewListener = new PlayerViewListener(this);
        PlayerControl2 playerWithListener = player;
        if (playerWithListener != null) {
            playerWithListener.addPlayerCallback(viewListener);
        }

        PlayerControl2 playerForNetwork = player;
        if (playerForNetwork != null) {
            playerForNetwork.setNetworkListener(new DefaultPlayerConfig());
        }

        VideoData4 vdata = videoData;
        if (vdata == null) return;

        VideoPlayReporter q1 = playStats;

        // A missing duration is recorded as 0 and missing params as an empty map.
        Long durationLong = vdata.getDuration();
        long duration = durationLong != null ? durationLong.longValue() : 0L;

        Map<String, String> params = vdata.getParams();
        if (params == null) {
            params = MapUtilsKt.emptyMap();
        }

        q1.params = params;
        q1.duration = duration;
        q1.extraInfo = null;
        q1.source = "post_panel";

        // The request carries the vid, which player events echo back as sourceId, and a
        // one-element list with the video URL.
        VideoRequestBuilder b = new VideoRequestBuilder();
        b.vid = vdata.getVid();
        AwemeCardParams req = new AwemeCardParams(b);
        req.videoUrls = Collections.singletonList(vdata.getVideoUrl());

        VideoRequest2 videoRequest = req.createWrapper().build();

        // Used when the data gives no business tag.
        String bizTag = vdata.getBusinessTag();
        if (bizTag == null) {
            bizTag = "Tako";
        }

        videoRequest.params.businessTag = bizTag;
        // The built request is linked back into its own builder before the builder is wrapped to
        // produce the play source.
        videoRequest.builder.request = videoRequest;
        AwemeCardWrapper finalBuilder = new AwemeCardWrapper(videoRequest.builder);
        LivePhotoSource2 sourceObj = finalBuilder.build();

        PlayerControl2 playerStart = player;
        if (playerStart != null) {
            playerStart.startPlay(sourceObj);
        }
    }

    public final void setLoadingSuppressed(boolean suppressed) {
        loadingSuppressed = suppressed;
        TuxSpinner spinner = loadingSpinner;
        if (spinner != null) {
            // Applies the same visibility rule as setData, so suppression can be turned on and off
            // at any time without losing track of an ongoing load.
            int visibility = (!suppressed && dataLoaded) ? View.VISIBLE : View.GONE;
            ViewUtils5.setViewVisibility(spinner, visibility);
        }
    }

    public final void setOnVideoSizeChangedListener(Function2<? super Integer, ? super Integer, Unit> listener) {
        videoSizeListener = listener;
    }

    public final void setPlayResultCallback(Function1<? super PlayResult, Unit> resultCallback) {
        playResultCallback = resultCallback;
    }

    public final void setProgressListener(Function1<? super Float, Unit> progress) {
        progressListener = progress;
    }

    public final void setTogglePlayOnClickEnabled(boolean enabled) {
        togglePlayOnClickEnabled = enabled;
    }
}
