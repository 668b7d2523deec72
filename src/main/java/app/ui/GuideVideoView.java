/*
 * Builds a guide panel inside a container and starts its video. If the effect config has both
 * image and video URLs, it loads the cover image, sets a prompt text from a string resource, wires
 * a VideoViewComponent to the surface view and plays the video. The hint view is shown before
 * playback, and an optional coroutine job runs on the activity's lifecycle scope.
 * GuideVideoPlayerListener and GuideSurfaceListener call back into this class to cancel that job,
 * switch the hint and cover, or release everything. release hides the container and drops the
 * component, video and hint references.
 */
package app.ui;

import Y.ACListenerS147S0100000_29;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.feed.model.VideoUrlModel;
import com.ss.android.ugc.playerkit.videoview.VideoViewComponent;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

import kotlinx.coroutines.JobSupport;

public final class GuideVideoView implements GuideView2 {
    public final Activity activity;
    /**
     * The job started during construction. cancelLoadJob cancels and clears it, and the player
     * listener calls that on every event.
     */
    public LaunchedJob loadJob;
    public VideoViewComponent component;
    /**
     * Built from the effect's video URL only when still null, and cleared by release.
     */
    public Video video;
    public DraweeImageView coverView;
    public HintView hintView;
    public final ViewGroup container;
    public GuideVideoPlayerListener playerListener;

    public GuideVideoView(ViewGroup container, GuideConfig3 effect, ActivityHost2 activity) {
        this.container = container;
        this.activity = activity;
        LifecycleCoroutineScope lifecycleScope = null;
        // A lifecycle scope exists only when the activity is a LifecycleOwner. Without one, no
        // load job is launched, but playback still starts.
        if (activity instanceof LifecycleOwner && activity != null) {
            lifecycleScope = LifecycleOwnerKt.getLifecycleScope(activity);
        }
        ViewUtils5.clearViews(container);
        LayoutInflater inflater = ViewUtils5.layoutInflaterFrom(container.getContext());
        View rootView = ViewUtils5.inflate(inflater, R.layout.dcs, container, true);
        // For an invalid config, only the action click listener below is set. The component stays
        // null, which release and the listeners tolerate.
        if (effect.isValid()) {
            BaseVideoSurfaceView videoView = (BaseVideoSurfaceView) rootView.findViewById(R.id.video_view);
            coverView = (DraweeImageView) rootView.findViewById(R.id.l5h);
            TextView maskTextView = (TextView) rootView.findViewById(R.id.elw);
            hintView = rootView.findViewById(R.id.n40);

            DraweeImageView cover = coverView;
            if (cover != null) {

                // One placeholder drawable is installed at two hierarchy slots before the real
                // cover image loads.
                Drawable placeHolderDraw = DrawableFactory.createDrawable(303437859, 303437859,
                        0, 0);
                ImageHierarchy imageHierarchy = new HierarchyBuilder(rootView.
                        getContext().getResources()).build();
                imageHierarchy.setImage(placeHolderDraw, 1);
                imageHierarchy.setImage(placeHolderDraw, 5);
                cover.setHierarchy(imageHierarchy);
                if (!TextUtils.isEmpty(effect.getImageUrl())) {
                    ImageLoader7.load(cover, effect.getImageUrl(), -1, -1);

                }
            }

            // Falls back to a default string resource name when the effect gives no prompt key.
            // The "" that parseEffect stores for a missing key also triggers this fallback.
            String promptKey = TextUtils.isEmpty(effect.promptKey) ?
                    "offProcess_generalEffect_strtMsg_body" : effect.promptKey;
            Integer prompt = ViewUtils5.getIdentifier(rootView.getContext().getResources(), promptKey, "string", rootView.getContext().getPackageName());

            // A result of 0 means no matching string resource, so the mask text is left unset and
            // its visibility unchanged.
            if (prompt.intValue() != 0) {

                int p0 = prompt;

                if (maskTextView != null) {
                    String text = rootView.getContext().getResources().getString(p0);
                    maskTextView.setText(text);

                    ViewUtils5.setViewVisibilityValue(0, maskTextView);
                }
            }
            // Kept in a field so release can detach it from the component.
            playerListener = new GuideVideoPlayerListener(this);
            BaseVideoPlayer mPlayer = VideoPlayerWrapper.obtainPlayer(videoView);
            mPlayer.addListener(new GuideSurfaceListener(this, videoView));
            VideoViewComponent component = new VideoViewComponent();
            component.bindVideoView(videoView);
            component.addPlayerListener(playerListener);

            // With looping off, playback ends and onPlayCompleted fires, which releases this view.
            component.loop = false;
            this.component = component;
            if (!TextUtils.isEmpty(effect.getVideoUrl())) {
                Video video = this.video;
                // Builds a play address with a single URL and bytevc1 off, whose URL key, URI and
                // source id are all the video name.
                if (video == null) {
                    video = new Video();
                    VideoUrlModel videoUrl = new VideoUrlModel();
                    videoUrl.setBytevc1(false);
                    ArrayList<String> urlList = new ArrayList<String>();
                    String url = effect.getVideoUrl();
                    if (url != null) {
                        urlList.add(url);
                    }
                    videoUrl.setUrlList(urlList);
                    videoUrl.setUrlKey(effect.videoName);
                    videoUrl.setUri(effect.videoName);
                    video.setPlayAddr(videoUrl);
                    video.setSourceId(effect.videoName);
                    this.video = video;
                }
                // Shows the hint until the first frame or a failure hides it.
                setCoverVisible(true);
                SettingsManager.getInstance().getClass();
                // The job starts only while the kill switch reads false. Any earlier job is
                // cancelled first, so at most one is held.
                if (!SettingsManager.getBooleanValue("aigc_upload_pic_guide_video_timeout_killswitch", false)) {
                    cancelLoadJob();
                    if (lifecycleScope != null) {
                        this.loadJob = CoroutineLauncher6.launch(lifecycleScope, null, null, new GuideLoadTimeoutContinuation(this, null), 3);
                    }
                }

                Video video2 = this.video;
                if (video2 != null) {
                    VideoViewComponent component2 = this.component;
                    if (component2 != null) {
                        component2.play(video2);
                    }
                }

            }
        }
        // The action view's click listener is set whether or not the config was valid.
        View actionView = container.findViewById(R.id.t3v);

        ViewUtils5.setClickListener(new ACListenerS147S0100000_29(this, 73), actionView);
    }

    @Override
    public final void release() {
        ViewUtils5.setViewVisibilityValue(8, this.container);
        this.cancelLoadJob();
        this.cancelLoadJob();
        GuideVideoPlayerListener guideVideoPlayerListener = this.playerListener;
        if (guideVideoPlayerListener != null) {
            VideoViewComponent videoViewComponent = this.component;
            if (videoViewComponent != null) {
                videoViewComponent.removePlayerListener(guideVideoPlayerListener);
            }
        }

        VideoViewComponent component = this.component;
        if ((component != null)) {
            component.release();
        }
        this.hintView = null;
        this.component = null;
        this.video = null;
    }

    public final void cancelLoadJob() {
        // Passing null to cancel uses the default cancellation cause. The field is cleared whether
        // or not a job existed.
        JobSupport loadJob = this.loadJob;
        if (loadJob != null) {
            loadJob.cancel(null);
        }
        this.loadJob = null;
    }

    /**
     * Toggles the hint view, not the cover image: true maps to 0 (VISIBLE) and false to 8 (GONE).
     * A null hint, before setup or after release, is ignored.
     */
    public final void setCoverVisible(boolean visible) {
        HintView hint = this.hintView;
        int visibility;
        if (hint != null) {
            if (visible) {
                visibility = 0;
            } else {
                visibility = 8;
            }

            ViewUtils5.setViewVisibilityValue(visibility, hint);
        }
    }

    @Override
    public final boolean isShowing() {
        // 0 is View.VISIBLE, so INVISIBLE and GONE both count as not showing.
        return this.container.getVisibility() == 0;
    }

    @Override
    public final void show() {
        Scene currentScene = ServiceLocator30.getInstance().getNavigator().getCurrentScene(this.activity);
        if (currentScene != null && ServiceLocator30.getInstance().getNavigator().isActive(currentScene)) {
            ViewUtils5.setViewVisibilityValue(0, this.container);
        }
    }
}
