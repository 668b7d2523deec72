/*
 * Shows a full-screen dialog with a transparent window background that guides the user on an
 * effect, using a cover image, a text and a short video. onCreate picks a layout from the effect
 * type and feature gates, binds the views and fills them from the GuideConfig3. It also creates
 * the GuideVideoListener, which setupVideoPlayer registers before playing. That listener and
 * GuideSurfaceListener2 then switch the loading view and the cover image as playback starts, fails
 * or ends. show can append the effect id to a preferences list and shows through the API hook;
 * dismiss releases the player and only closes the window while the owner activity is alive.
 */
package app.ui;

import Y.ACListenerS147S0100000_29;
import Y.ARunnableS114S0100000_29;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.feed.model.VideoUrlModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.playerkit.videoview.VideoViewComponent;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

public final class EffectGuideDialog extends BaseDialog3 {
    public static final int DEFAULT_MODE = 0;
    /**
     * Supplies the video URL, cover image, text and validity check; when it is null or invalid, no
     * views are bound and no video is set up.
     */
    public final GuideConfig3 config;
    public final Effect effect;
    /**
     * Together with skipRecord being false, makes show record the effect id in preferences.
     */
    public final boolean recordsUpload;
    /**
     * Player listener created in onCreate; setupVideoPlayer registers it and dismiss unregisters
     * it.
     */
    public GuideVideoListener FLAG_NONE;
    public HintView hintView;
    public TextView guideTextView;
    public DraweeImageView imageView;
    /**
     * Set by the factory; when present, setupVideoPlayer posts a delayed task on it.
     */
    public Handler handler;
    public BaseVideoSurfaceView surfaceView;
    public VideoViewComponent videoComponent;
    /**
     * Built on the first setupVideoPlayer call and reused afterwards.
     */
    public Video video;
    /**
     * Turns looping off so playback can finish, letting GuideVideoListener close the dialog.
     */
    public final boolean dismissOnPlayComplete;
    public final boolean skipRecord;
    /**
     * Bound only on the non-guide layout path while ShowSingleHintForEffect is enabled, so it may
     * stay null.
     */
    public AppCompatTextView hintTextView;
    public AppCompatTextView secondaryHintTextView;
    public View whiteLine;

    /**
     * Only stores the options; views are bound later in onCreate.
     */
    public EffectGuideDialog(
            ActivityHost2 activity,
            Effect effect, GuideConfig3 config,
            boolean recordsUpload,
            boolean dismissOnPlayComplete,
            boolean skipRecord
    ) {
        super(activity, R.style.kb);
        this.effect = effect;
        this.config = config;
        this.recordsUpload = recordsUpload;
        this.dismissOnPlayComplete = dismissOnPlayComplete;
        this.skipRecord = skipRecord;
    }

    // Routes show() through the API hook invoker, which may intercept the call.
    public static void showWithHook(BaseDialog3 dialog, EncodedText text) {
        ApiHookInvoker invoker = new ApiHookInvoker();
        Object[] args = new Object[0];
        HookExtra extra = new HookExtra(false, "()V", text);
        // When the hook intercepts, the real show is skipped and postInvoke gets false. Otherwise
        // superShow runs and postInvoke gets true. The cast below requires an EffectGuideDialog.
        if (invoker.preInvoke(300000, "com/ss/android/ugc/aweme/tux/business/base/GlobalHookDialog", "show", dialog, args, "void", extra).intercepted) {
            invoker.postInvoke(300000, "com/ss/android/ugc/aweme/tux/business/base/GlobalHookDialog", "show", null, args, dialog, extra, false);
            return;
        }
        ((EffectGuideDialog) dialog).superShow();
        invoker.postInvoke(300000, "com/ss/android/ugc/aweme/tux/business/base/GlobalHookDialog", "show", null, args, dialog, extra, true);
    }

    /**
     * Needs surfaceView bound and FLAG_NONE set beforehand, as onCreate does. It builds a player
     * component on the surface, registers the listeners, and plays the config's video with the
     * loading view shown when a URL is present.
     */
    public final void setupVideoPlayer() {
        VideoPlayerWrapper player = VideoPlayerWrapper.obtainPlayer(this.surfaceView);

        this.videoComponent = new VideoViewComponent();
        this.videoComponent.attachSurface(this.surfaceView);
        this.videoComponent.addPlayerListener(this.FLAG_NONE);

        // Without looping the video ends once, so onPlayCompleted can close the dialog.
        if (this.dismissOnPlayComplete) {
            VideoViewComponent vc = videoComponent;
            if (vc != null) {
                vc.loop = false;
            }
        }

        player.addListener(new GuideSurfaceListener2(this));

        VideoViewComponent videoComponentLocal = videoComponent;
        if (videoComponentLocal != null) {
            GuideConfig3 configLocal = this.config;
            if (configLocal != null && !TextUtils.isEmpty(configLocal.getVideoUrl())) {
                // The Video is built only once, with a single URL, bytevc1 off, and videoCover
                // used as URL key, URI and source id.
                if (this.video == null) {
                    this.video = new Video();
                    VideoUrlModel model = new VideoUrlModel();
                    model.setBytevc1(false);
                    ArrayList<String> urlList = new ArrayList<>();
                    urlList.add(this.config.getVideoUrl());
                    model.setUrlList(urlList);
                    model.setUrlKey(this.config.videoCover);
                    model.setUri(this.config.videoCover);
                    this.video.setPlayAddr(model);
                    this.video.setSourceId(this.config.videoCover);
                }
                // Loading stays visible until the first frame renders or playback fails.
                setLoadingVisible(true);
                videoComponentLocal.play(this.video);
                // After 5000 ms the handler runs an ARunnableS114S0100000_29 built with this
                // dialog and 85; nothing is posted without a handler.
                if (this.handler != null) {
                    ViewUtils5.postDelayed(5000L, this.handler, new ARunnableS114S0100000_29(this, 85));
                }
            }
        }
    }

    /**
     * Applies one View visibility value to both hint texts and the white line, skipping any that
     * were not bound.
     */
    public final void setHintVisibility(int i) {
      AppCompatTextView view = this.hintTextView;
      if (view != null) {
        ViewUtils5.setAppCompatTextVisibility(view, i);
      }
      view = this.secondaryHintTextView;
      if (view != null) {
        ViewUtils5.setAppCompatTextVisibility(view, i);
      }
      View view2 = this.whiteLine;
      if (view2 != null) {
        ViewUtils5.setViewVisibility(i, view2);
      }
    }

    public final void setLoadingVisible(boolean visible) {
        HintView hintView = this.hintView;
        // true maps to VISIBLE and false to GONE, so a hidden loading view takes no space.
        int visibility = visible ? View.VISIBLE : View.GONE;
        if (hintView != null) {
            ViewUtils5.setLoadingViewVisibility(hintView, visibility);
        }
    }

    @Override
    public final void dismiss() {
        // Unregisters FLAG_NONE before releasing the component, so no further player callbacks
        // reach the dialog.
        VideoViewComponent vc = this.videoComponent;
        if (vc != null) {
            GuideVideoListener listener = this.FLAG_NONE;
            if (listener != null) {
                vc.removePlayerListener(listener);
            }
            vc.release();
        }

        // The window is closed only while the owner activity is neither finishing nor destroyed;
        // otherwise the call returns without dismissing. The player is released in either case.
        var owner = this.getOwnerActivity();
        if (owner != null && !owner.isFinishing()) {
            var owner2 = this.getOwnerActivity();
            if (owner2 != null && !owner2.isDestroyed()) {
                super.dismiss();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // A general effect uses dcq when the first gate is on, else dcr when the second is, else
        // dct; any other effect uses dct.
        int layoutRes;
        if (EffectFlags.isGeneralEffect(this.effect)) {
            if (FeatureGate.isFirstLayoutEnabled()) {
                layoutRes = R.layout.dcq;
            } else if (FeatureGate.isSecondLayoutEnabled()) {
                layoutRes = R.layout.dcr;
            } else {
                layoutRes = R.layout.dct;
            }
            this.setContentView(layoutRes);
        } else {
            this.setContentView(R.layout.dct);
        }

        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        // -1 equals WindowManager.LayoutParams.MATCH_PARENT, so the window fills the screen in
        // both directions.
        int fullScreen = -1;
        attributes.width = fullScreen;
        attributes.height = fullScreen;
        this.getWindow().setAttributes(attributes);

        RoundRectShape shape = new RoundRectShape(null, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
        shapeDrawable.getPaint().setColor(Color.TRANSPARENT);
        this.getWindow().setBackgroundDrawable(shapeDrawable);

        this.setCanceledOnTouchOutside(true);

        View close = this.findViewById(R.id.t3v);
        ViewUtils5.setOnClickListener(new ACListenerS147S0100000_29(this, 74), close);

        // Same test as in show: a general effect with either gate gets the guide layout, where
        // config.text names a string resource.
        if (EffectFlags.isGeneralEffect(this.effect) && (FeatureGate.isFirstLayoutEnabled() || FeatureGate.isSecondLayoutEnabled())) {
            if (this.config != null && this.config.isValid()) {
                this.surfaceView = this.findViewById(R.id.video_view);
                this.imageView = this.findViewById(R.id.l5h);
                this.hintView = this.findViewById(R.id.n40);
                this.guideTextView = this.findViewById(R.id.elw);

                Drawable fg = DrawableFactory.createRect(303437859, 303437859, 0, 0);
                var builder = new HierarchyBuilder(this.getContext().getResources());
                ImageHierarchy hierarchy = builder.build();
                hierarchy.setLayer(fg, 1);
                hierarchy.setLayer(fg, 5);

                if (this.imageView != null) {
                    this.imageView.setHierarchy(hierarchy);
                }
                if (!android.text.TextUtils.isEmpty(this.config.getImageUrl())) {
                    ImageLoader7.loadImage(this.imageView, this.config.getImageUrl(), -1, -1);
                }

                if (this.guideTextView != null) {
                    ViewUtils5.setTextViewVisibility(this.guideTextView, View.VISIBLE);
                }

                Resources res = this.getContext().getResources();
                // config.text is the name of a string resource, with a fixed name as fallback when
                // it is empty. getIdentifier returns 0 for an unknown name, and the text view then
                // keeps its layout text.
                String key = TextUtils.isEmpty(this.config.text)
                        ? "offProcess_generalEffect_strtMsg_body"
                        : this.config.text;
                Integer strId = ViewUtils5.getIdentifier(res, key, "string", this.getContext().getPackageName());
                if (strId != 0 && this.guideTextView != null) {
                    this.guideTextView.setText(this.getContext().getResources().getString(strId));
                }

                // Must exist before setupVideoPlayer, which registers it on the player.
                this.FLAG_NONE = new GuideVideoListener(this);
                this.setupVideoPlayer();
            }
        } else {
            // An is_hint_present flag in the effect extras hides the hints. Otherwise a non-empty
            // parsed hint hides them, and else they show; with no effect they show. Hidden hints
            // use INVISIBLE, so they keep their space.
            if (ShowSingleHintForEffect.isEnabled()) {
                this.hintTextView = this.findViewById(R.id.wph);
                this.secondaryHintTextView = this.findViewById(R.id.xdc);
                this.whiteLine = this.findViewById(R.id.whiteline);

                if (this.effect != null) {
                    TextViewGuideModel guideModel = TextViewGuideParser.parse(this.effect);
                    boolean shouldHide = false;
                    Effect currentEffect = this.effect;
                    if (currentEffect != null) {
                      if (ShowSingleHintForEffect.isEnabled()) {
                        if (EffectExtraHelper.getBooleanExtra(currentEffect, false, "is_hint_present")) {
                          shouldHide = true;
                        }
                      }
                    }

                    if (shouldHide) {
                        this.setHintVisibility(View.INVISIBLE);
                    } else {
                        String hint = guideModel.hint;
                        if (hint == null || hint.length() == 0) {
                            this.setHintVisibility(View.VISIBLE);
                        } else {
                            this.setHintVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    this.setHintVisibility(View.VISIBLE);
                }
            }

            if (this.config != null && this.config.isValid()) {
                this.surfaceView = this.findViewById(R.id.video_view);
                this.imageView = this.findViewById(R.id.l5h);
                this.hintView = this.findViewById(R.id.n40);
                this.guideTextView = this.findViewById(R.id.elw);

                // Rounds the corners of the video area to 4 dp and clips its content to that
                // outline.
                View videoLayout = this.findViewById(R.id.video_layout);
                videoLayout.setOutlineProvider(
                        new RoundOutlineProvider8((int) ViewVisibility4.dp2px(4.0F, this.imageView.getContext())));
                videoLayout.setClipToOutline(true);

                View whiteBox = this.findViewById(R.id.nba);
                whiteBox.setBackground(DrawableFactory.createRect(-1, -1, 0, (int) ViewVisibility4.dp2px(4.0F, this.getContext())));

                Drawable fg = DrawableFactory.createRect(303437859, 303437859, 0, 0);
                var builder = new HierarchyBuilder(this.getContext().getResources());
                ImageHierarchy hierarchy = builder.build();
                hierarchy.setLayer(fg, 1);
                hierarchy.setLayer(fg, 5);
                this.imageView.setHierarchy(hierarchy);

                if (this.config != null) {
                    if (!android.text.TextUtils.isEmpty(this.config.getImageUrl())) {
                        ImageLoader7.loadImage(this.imageView, this.config.getImageUrl(), -1, -1);
                    }
                    // Here config.text is shown as literal text, and the text view is removed from
                    // the layout when the text is empty.
                    if (android.text.TextUtils.isEmpty(this.config.text)) {
                        ViewUtils5.setTextViewVisibility(this.guideTextView, View.GONE);
                    } else {
                        ViewUtils5.setTextViewVisibility(this.guideTextView, View.VISIBLE);
                        this.guideTextView.setText(this.config.text);
                    }
                }

                this.FLAG_NONE = new GuideVideoListener(this);
                this.setupVideoPlayer();
            }
        }
    }

    @Override
    public final void show() {
        Effect currentEffect = this.effect;
        // The effect id and a comma are appended to the upload_pic_sticker_show string, so each
        // recorded show adds the id again.
        if (currentEffect != null && this.recordsUpload && !this.skipRecord) {
            Application app = ServiceLocator30.application;
            MusicServiceHolder holder = MusicServiceHolder.INSTANCE;
            holder.getSpService();
            SpWrapper sp = SpHelper.getPreferences(app, "guide");
            String current = sp.preferences.getString("upload_pic_sticker_show", "");
            String updated = current + currentEffect.getEffectId() + ",";
            // The editor is created once and kept on the wrapper for later writes.
            if (sp.editor == null) {
                sp.editor = sp.preferences.edit();
            }
            sp.editor.putString("upload_pic_sticker_show", updated).apply();
        }

        boolean showAsGuide;
        Scene scene;
        // Guide-layout dialogs show only while the owner activity's current scene is active, and
        // otherwise stay hidden. Other dialogs show every time.
        if (EffectFlags.isGeneralEffect(this.effect) && (FeatureGate.isFirstLayoutEnabled() || FeatureGate.isSecondLayoutEnabled())) {
            showAsGuide = true;
        } else {
            showAsGuide = false;
        }

        scene = ServiceLocator30
                .get()
                .getSceneManager()
                .getCurrentScene(getOwnerActivity());
        boolean sceneActive = false;
        if (scene != null && ServiceLocator30.get().getSceneManager().isSceneActive(scene)) {
            sceneActive = true;
        }

        if (!showAsGuide) {
            EncodedText t = new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPm8apzF2SAT85rrg3SYhCtcVgsbbhM7rH438oTPGqgbUGum8V5abGkmxSJEOO63DCUdwv8q+2DTv6XzmljTUuP4/Us=", null);
            showWithHook(this, t);
        } else if (sceneActive) {
            EncodedText t = new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPm8apzF2SAT85rrg3SYhCtcVgsbbhM7rH438oTPGqgbUGum8V5abGkmxSJEOO63DCUdwv8q+2DTv6XzmljTUuP4/Us=", null);
            showWithHook(this, t);
        }
    }

    /**
     * Reaches BaseDialog3.show directly; calling show from showWithHook would re-enter the
     * override, record again and hook again.
     */
    private void superShow() {
        super.show();
    }
}
