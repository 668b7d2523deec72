/*
 * Drives a sticker time-range editing screen with two bottom panels. setPanelVisible shows or
 * hides the progress panel, which has a seek bar. setPreviewVisible shows or hides the timeline
 * panel, which has a frame strip. Each binds its listeners once and calls initCutView, which
 * builds the cover-frame strip from the preview editor. selectSticker saves the first state of
 * each sticker it picks into originalStates, and picking null writes those states back.
 * togglePlayback, applyStickerTimeRange and updateTimeText keep the sticker's start and end, the
 * info label and the sticker view model's state LiveData in step with the editor's playback
 * position.
 */
package app.ui;

import Y.ACListenerS127S0100000_8;
import Y.AObserverS195S0100000_8;
import Y.ARunnableS1S0202000_8;
import Y.ARunnableS93S0100000_8;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.comment.model.CommentVideoModel;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.ftc.components.corner.FTCEditCornerViewModel;
import com.ss.android.ugc.aweme.ftc.components.sticker.info.FTCInfoStickerViewModel;
import com.ss.android.ugc.aweme.ftc.components.sticker.text.FTCEditTextStickerViewModel;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.shortvideo.SafeHandler;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.aweme.shortvideo.cover.VEMultiEditVideoCoverGeneratorImpl;
import com.ss.android.ugc.aweme.shortvideo.cover.VEVideoCoverGeneratorImpl;
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel;
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.android.vesdk.VEEditor;
import com.ss.android.vesdk.VEException;
import com.ss.android.vesdk.VESize;

import java.util.FormatFlagsConversionMismatchException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import analytics.AnalyticsHolder;

/**
 * Answers the gesture and sticker-state queries through isReady, isStickerEditing and
 * isStickerOutOfBounds, and holds the mutable view, editor and panel state shared by the panel
 * methods below.
 */
public final class CutRangeHolder implements GestureHelper2, StickerStateQuery {
    public final EditPreviewApi2 editPreviewApi;
    public final CreativeInfo creativeInfo;
    public ActivityHost2 context;
    public BaseScene3 baseScene;
    public BottomPanel stickerHelper;
    public SafeHandler handler;
    /**
     * Mirrors the last visibility passed to setPanelVisible.
     */
    public boolean progressPanelShown;
    /**
     * Set by setPreviewVisible; seekToPlayBoundaryStart and resetPlayback do nothing while it is
     * false.
     */
    public boolean panelShown;
    /**
     * Guards the one-time setup in setPanelVisible; selectSticker in mode 1 fades the previous
     * sticker only once this is true.
     */
    public boolean panelInitialized;
    /**
     * Guards the one-time listener and observer setup in setPreviewVisible; selectSticker also
     * seeks the timeline only once this is true.
     */
    public boolean timelineListenersBound;
    public ViewGroup rootContainer;
    public View bottomPanel;
    public StickerView2 stickerView;
    public View touchOverlay;
    public FrameLayout frameContainer;
    public View panelView;
    public TuxTextView startTimeText;
    public TuxTextView endTimeText;
    public ImageView backButton;
    public AudioEffectView infoText;
    public PanelContainer panelContainer;
    public View overlayView;
    public ImageView confirmButton;
    public ImageView toggleButton;
    public SeekBar progressBar;
    public FTCInfoStickerViewModel stickerViewModel;
    public PinDialogPanel editorState;
    public CutMultiVideoViewModel cutViewModel;
    /**
     * Set once initCutView has built the frame provider, so later calls return early;
     * setPreviewVisible runs a pending refresh only after this is true.
     */
    public boolean coverGeneratorReady;
    public EditorState3 previewEditor;
    public MutableLiveData<Boolean> firstFrameVisibleData;
    public MutableLiveData<Bitmap> firstFrameBitmapData;
    public VideoPublishEditModel publishEditModel;
    public FTCEditCornerViewModel cornerViewModel;
    public List<MediaModel> mediaModels;
    /**
     * Height of whichever panel was shown last, in pixels; it feeds the configs published to the
     * sticker view model.
     */
    public int panelHeight;
    public boolean isPlaying;
    /**
     * Sticker selected now; selectSticker replaces it, and the time-range and playback methods act
     * on it.
     */
    public StickerDataSource currentSticker;
    /**
     * First captured state of each sticker selected since the last null selection, written back
     * and cleared when selectSticker receives null.
     */
    public final ParamMap4<StickerDataSource, EmptyStickerMarker> originalStates = new ParamMap4<>();
    /**
     * Posted when playback starts and removed when playback pauses or either panel hides, so it
     * runs only while playing.
     */
    public final ARunnableS93S0100000_8 refreshRunnable = new ARunnableS93S0100000_8(this, 22);
    public CoverFrameProvider coverFrameProvider;
    public FakeFeedHost stickerCallback;
    public StickerPanelToggler textStickerBridge;
    public int lastHeight;
    /**
     * When true, the next time the timeline panel is shown after initCutView has run, media models
     * are reloaded and the clips reset.
     */
    public boolean pendingRefresh;

    /* Constructor: CutRangeHolder(EditPreviewApi2 editPreviewApi, CreativeInfo creativeInfo). */

    public CutRangeHolder(EditPreviewApi2 editPreviewApi, CreativeInfo creativeInfo) {
        this.editPreviewApi = editPreviewApi;
        this.creativeInfo = creativeInfo;
    }

    /**
     * Reads the view model's ready flag; a missing LiveData or an unset value counts as not ready.
     */
    @Override
    public final boolean isReady() {
        LiveData readyData = stickerViewModel.readyLiveData;
        if (readyData != null && readyData.getValue() != null) {
            return (Boolean) readyData.getValue();
        }
        return false;
    }

    /**
     * Turns off every enabled placeholder sticker in the view's group and returns true only if at
     * least one changed.
     */
    public final boolean clearEnabledStickers() {
        stickerView.gestureDetector.reset();
        boolean modified = false;
        StickerView2 stickerView = this.stickerView;
        if (stickerView != null) {
            StickerGroup2 group_ = stickerView.stickerGroup;
            if (group_ != null) {
                List<PlaceholderSticker2> items = group_.items;
                if (items != null && items.size() > 0) {
                    for (PlaceholderSticker2 item : this.stickerView.stickerGroup.items) {
                        if (item.enabled) {
                            item.enabled = false;
                            modified = true;
                        }
                    }
                    // Hiding the help box and redrawing happen only when something was turned off,
                    // so a group with nothing enabled is left untouched.
                    if (modified) {
                        StickerView2 stickerView2 = this.stickerView;
                        stickerView2.helpBoxVisible = false;
                        stickerView2.invalidate();
                    }
                }
            }
        }
        return modified;
    }

    /**
     * Builds the frame strip and cut view model for the timeline at most once; both panel setups
     * call it.
     */
    public final void initCutView() {
        if (coverGeneratorReady) {
            return;
        }
        EditorState3 editorState = this.previewEditor;
        // Returning before the flag is set means a later call can still build the strip once an
        // editor exists.
        if (editorState == null) {
            return;
        }
        coverGeneratorReady = true;
        int durationMs = editorState.getDuration();
        cutViewModel = ViewModelProvider5.of(panelContainer).get(CutMultiVideoViewModel.class);
        panelContainer.setCanEdit(false);
        // Allowed selection runs from 100 ms up to the editor's whole duration.
        panelContainer.setMinVideoLength(100L);
        panelContainer.setMaxVideoLength(durationMs);
        cutViewModel.isMvTheme = publishEditModel.isMvThemeVideoType();
        cutViewModel.maxDuration = durationMs;
        panelContainer.setFirstFrameVisibleLiveData(firstFrameVisibleData);
        panelContainer.setFirstFrameBitmapLiveData(firstFrameBitmapData);
        panelContainer.setVeEditor(previewEditor);
        int minItemWidth = panelContainer.getFrameWidth();
        int w = panelContainer.getFrameHeight();
        float screenWidth = ScreenUtils10.getScreenWidth(context);
        // Enough thumbnails to span the screen minus both side margins, rounded up so a partial
        // frame still fills the end. Example: 1080 px width, 40 px margins, 60 px frames gives
        // ceil(1000 / 60) = 17.
        int frameCount = (int) Math.ceil((screenWidth - panelContainer.getLeftRightMargin() * 2) / (minItemWidth * 1f));
        EditorState3 d = this.previewEditor;
        // Uses the normal frame mode when isCoverEffectEnabled is true, otherwise the no-effect
        // mode.
        VEEditor.GET_FRAMES_FLAGS mode = StickerEditScene2.isCoverEffectEnabled() ? VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NORMAL : VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NOEFFECT;
        // Multi-video edits use the multi-edit generator with the total duration and the
        // multi-edit start time as an offset. Other edits use the single-video generator tagged
        // "sticker_select_time".
        if (publishEditModel.isMultiVideoEdit()) {
            int totalDuration = previewEditor.getDuration();
            int sourceOffset = (int) publishEditModel.getMultiEditVideoStartTime();
            CoverFrameProvider t = new CoverFrameProvider(new VEMultiEditVideoCoverGeneratorImpl(d, context, frameCount, totalDuration, sourceOffset, mode), minItemWidth, w, frameCount);
            this.coverFrameProvider = t;
        } else {
            CoverFrameProvider t = new CoverFrameProvider(new VEVideoCoverGeneratorImpl(d, baseScene, frameCount, mode, "sticker_select_time"), minItemWidth, w, frameCount);
            this.coverFrameProvider = t;
        }
        PanelContainer panelContainer = this.panelContainer;
        BaseScene3 baseScene = this.baseScene;
        ViewModelProvider scopedProvider = ViewModelProvider5.ofScene(baseScene);
        CutMultiVideoViewModel cutViewModel = this.cutViewModel;
        CoverFrameProvider t = this.coverFrameProvider;
        List<MediaModel> mediaModels = this.mediaModels;
        // The provider and its flag are set on the container before initCover is called with the
        // scene-scoped provider, view model and media list.
        panelContainer.coverFrameProvider = t;
        panelContainer.hasCoverFrameProvider = true;
        panelContainer.initCover(baseScene, scopedProvider, cutViewModel, mediaModels);
        panelContainer.setEnableBoundaryText(true);
        panelContainer.setPointerType(2);
    }

    /**
     * Only PlaceholderSticker2 counts as an info sticker. Text, comment and panel-callback
     * stickers return false, and any other value, null included, is logged as unknown before
     * returning false.
     */
    public final boolean isCurrentStickerInfo() {
        StickerDataSource sticker = this.currentSticker;
        if (sticker instanceof PlaceholderSticker2) {
            return true;
        }
        else if (sticker instanceof TextStickerItem) {
            return false;
        }
        else if (sticker instanceof CommentSticker) {
            return false;
        }
        else if (sticker instanceof StickerPanelCallback2) {
            return false;
        }
        else {
            GuideSettingsStore.logUnknown();
            return false;
        }
    }

    /**
     * Works only while the timeline panel is shown. It publishes the boundary start (through
     * toMillis) as the position state, then applies a clamped range. Example: start -50, end
     * 12000, duration 10000 applies 0 to 10000. A missing start or end throws from requireNonNull.
     */
    public final void seekToPlayBoundaryStart() {
        if (!panelShown) {
            return;
        }
        PlayBoundary playBoundary = this.panelContainer.getPlayBoundary();
        EditorState3 d = this.previewEditor;
        Long boundaryStart = (Long) playBoundary.startMillis;
        Objects.requireNonNull(boundaryStart);
        long pos = d.toMillis(boundaryStart.intValue());
        this.stickerViewModel.getStateLiveData().setValue(CollageStateFactory.ofPositionMillis(pos));
        int start = Math.max(((Long) playBoundary.startMillis).intValue(), 0);
        Long boundaryEnd = (Long) playBoundary.endMillis;
        Objects.requireNonNull(boundaryEnd);
        int end = Math.min(boundaryEnd.intValue(), this.previewEditor.getDuration());
        this.applyStickerTimeRange(start, end);
    }

    /**
     * Pauses first if playing, since togglePlayback flips the flag. It then gives the current
     * sticker the full 0-to-duration range and moves the position state to the boundary start.
     */
    public final void resetPlayback() {
        if (!panelShown) {
            return;
        }
        if (previewEditor == null) {
            return;
        }
        if (isPlaying) {
            togglePlayback();
        }
        applyStickerTimeRange(0, previewEditor.getDuration());
        EditorState3 d = this.previewEditor;
        PlayBoundary playBoundary = this.panelContainer.getPlayBoundary();
        Long boundaryStart = (Long) playBoundary.startMillis;
        Objects.requireNonNull(boundaryStart);
        long pos = d.toMillis(boundaryStart.intValue());
        this.stickerViewModel.getStateLiveData().setValue(CollageStateFactory.ofPositionMillis(pos));
    }

    /**
     * Shows or hides the progress panel. The corner is visible exactly when the panel is not, and
     * sticker selection uses mode 1.
     */
    public final void setPanelVisible(boolean visible, InfoStickerItem animationTarget, boolean isAnimating) {
        progressPanelShown = visible;
        boolean visibility = !visible;
        if (this.cornerViewModel != null) {
            this.cornerViewModel.setCornerVisible(visibility);
        }
        // Font setup, click bindings, initCutView and the seek bar listener happen only on the
        // first call.
        if (!this.panelInitialized) {
            this.panelInitialized = true;
            this.startTimeText.setTuxFont(42);
            this.endTimeText.setTuxFont(42);
            ViewUtils5.bindClick(this.endTimeText, new ACListenerS127S0100000_8(this, 98));
            ViewUtils5.bindClick(this.startTimeText, new ACListenerS127S0100000_8(this, 99));
            this.initCutView();
            ViewUtils5.bindSeekBar(this.progressBar, new SeekBarListener3(this, 1));
        }
        this.refreshTimelineState(visibility);
        this.selectSticker(animationTarget, 1);
        // Height is zero before layout, so 120 dp is used instead to give the animation and config
        // a usable height.
        int groundHeight = this.bottomPanel.getHeight();
        if (groundHeight == 0) {
            groundHeight = (int) ScreenUtils10.dpToPx(120f, context);
        }
        this.panelHeight = groundHeight;
        // Current position as a percentage of the duration. Example: 2500 ms of 10000 ms sets
        // progress 25.
        int progress = (int) (previewEditor.getCurrentPosition() * 100.0f / previewEditor.getDuration());
        this.progressBar.setProgress(progress);
        View panelView = this.bottomPanel;
        AnimationUtils2.animatePanel(panelView, visible, panelHeight, panelView, new PanelAnimationListener(this, visible, isAnimating));
        StickerPanelToggler toggler = this.textStickerBridge;
        if (toggler != null) {
            toggler.setPanelVisible(visible);
        }
        // On show, publishes a config built from the panel height and the screen height left after
        // the panel and navigation bar, then sets the aw5 icon and enables the toggle.
        if (visible) {
            MutableLiveData<StickerConfig3> configLiveData = this.stickerViewModel.getConfigLiveData();
            int flags = AppContextHolder17.computeFlags(true, false, false, false);
            int panelHeight = this.panelHeight;
            int fullScreenHeight = ScreenUtils.getFullScreenHeight(this.context) - this.panelHeight
                    - ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(this.context);
            AnalyticsHolder.INSTANCE.isEnabled();
            StickerConfig3 config = StickerFactory2.createStickerWithOptions(flags, 0, panelHeight, fullScreenHeight, true, isAnimating, 1536);
            configLiveData.setValue(config);
            ImageView imageView = this.toggleButton;
            Drawable drawable = imageView.getContext().getResources().getDrawable(R.drawable.aw5);
            imageView.setImageDrawable(drawable);
            this.toggleButton.setEnabled(true);
            return;
        }
        // On hide, the toggle is disabled, the refresh runnable stopped and the state emptied
        // before a colored config with status-bar offset and remaining height is published.
        // isPlaying is reset without changing the icon.
        this.toggleButton.setEnabled(false);
        this.handler.removeCallbacks(this.refreshRunnable);
        CollageState empty = CollageStateFactory.empty();
        this.stickerViewModel.getStateLiveData().setValue(empty);
        MutableLiveData<StickerConfig3> configLiveData = this.stickerViewModel.getConfigLiveData();
        int color = this.stickerView.getResources().getColor(R.color.b6);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this.context);
        int panelHeight = this.panelHeight;
        int fullScreenHeight = ScreenUtils.getFullScreenHeight(this.context) - this.panelHeight;
        int navigationBarHeight = ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(this.context);
        AnalyticsHolder.INSTANCE.isEnabled();
        fullScreenHeight -= navigationBarHeight;
        StickerConfig3 config = new StickerConfig3(0, color);
        config.statusBarOffset = statusBarHeight;
        config.height = panelHeight;
        config.layerIndex = fullScreenHeight;
        config.loop = isAnimating;
        config.reversed = true;
        configLiveData.setValue(config);
        this.isPlaying = false;
    }

    /**
     * Shows or hides the timeline panel. It mirrors setPanelVisible but uses mode 0, its own
     * height fallback, and enables or disables the panel container.
     */
    public final void setPreviewVisible(boolean visible, StickerDataSource animationTarget) {
        this.panelShown = visible;
        // A deferred refresh reloads media models, refreshes the frame provider and resets clips.
        // It runs only when the panel is being shown and the strip already exists.
        if (this.panelShown && this.pendingRefresh && this.coverGeneratorReady) {
            this.pendingRefresh = false;
            this.mediaModels = this.publishEditModel.getMediaModelList();
            CoverFrameProvider gen = this.coverFrameProvider;
            if (gen != null) {
                gen.refresh();
            }
            ClipConfigData config = ClipConfigData.create(this.mediaModels, true, null, false, 12);
            this.panelContainer.setClips(null, config);
        }
        boolean visibility = !visible;
        if (this.cornerViewModel != null) {
            this.cornerViewModel.setCornerVisible(visibility);
        }
        // Back, confirm and toggle clicks and the player view model observers are bound once, all
        // tied to the base scene's lifecycle.
        if (!this.timelineListenersBound) {
            this.timelineListenersBound = true;
            ViewUtils5.bindClickDebounced(this.backButton, new ACListenerS127S0100000_8(this, 100));
            ViewUtils5.bindClickDebounced(this.confirmButton, new ACListenerS127S0100000_8(this, 101));
            ViewUtils5.bindClickDebounced(this.toggleButton, new ACListenerS127S0100000_8(this, 102));
            this.initCutView();
            VideoEditViewModel playerVm = this.panelContainer.getVideoEditViewModel();
            playerVm.playStateLiveData.observe(this.baseScene, new AObserverS195S0100000_8(this, 213));
            playerVm.pauseLiveData.observe(this.baseScene, new AObserverS195S0100000_8(this, 214));
            playerVm.trimLiveData.observe(this.baseScene, new AObserverS195S0100000_8(this, 207));
            playerVm.speedLiveData.observe(this.baseScene, new AObserverS195S0100000_8(this, 208));
            playerVm.cutLiveData.observe(this.baseScene, new AObserverS195S0100000_8(this, 209));
            playerVm.maskLiveData.observe(this.baseScene, new AObserverS195S0100000_8(this, 210));
            playerVm.effectLiveData.observe(this.baseScene, new AObserverS195S0100000_8(this, 211));
            playerVm.durationLiveData.observe(this.baseScene, new AObserverS195S0100000_8(this, 212));
        }
        this.refreshTimelineState(visibility);
        this.selectSticker(animationTarget, 0);
        // Unmeasured height falls back to 208 dp, then 16 dp is added. Example: at two pixels per
        // dp, 0 becomes 416 + 32 = 448 px.
        int groundHeight = this.panelView.getHeight();
        if (groundHeight == 0) {
            groundHeight = (int) ScreenUtils10.dpToPx(208f, context);
        }
        this.panelHeight = groundHeight + (int) ScreenUtils10.dpToPx(16f, context);
        View panelView = this.panelView;
        AnimationUtils2.animatePanel(panelView, visible, panelHeight, panelView, new AnimationEndListener3(this, visible, 3));
        StickerPanelToggler bridge = this.textStickerBridge;
        if (bridge != null) {
            bridge.setPanelVisible(visible);
        }
        if (visible) {
            MutableLiveData<StickerConfig3> configLiveData = this.stickerViewModel.getConfigLiveData();
            int flags = AppContextHolder17.computeFlags(true, false, false, false);
            int statusBarHeight = ScreenUtils.getStatusBarHeight(this.context);
            int panelHeight = this.panelHeight;
            // Unlike the progress panel's shown config, this height also subtracts the status bar
            // before the navigation bar is taken off.
            int fullScreenHeight = ScreenUtils.getFullScreenHeight(this.context) - this.panelHeight - ScreenUtils.getStatusBarHeight(this.context);
            int navigationBarHeight = ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(this.context);
            StickerConfig3 config = StickerConfig3.createDefault(flags, statusBarHeight, panelHeight, fullScreenHeight - navigationBarHeight, AnalyticsHolder.INSTANCE.isEnabled());
            configLiveData.setValue(config);
            ImageView imageView = this.toggleButton;
            Drawable drawable = imageView.getContext().getResources().getDrawable(R.drawable.aw5);
            imageView.setImageDrawable(drawable);
            this.toggleButton.setEnabled(true);
            this.panelContainer.setEnabled(true);
            this.panelContainer.setInteractive(true);
            // Showing the timeline resets the state to start at 0 ms and makes the panel container
            // editable and interactive.
            this.stickerViewModel.getStateLiveData().setValue(CollageStateFactory.ofStartMillis(0L));
            return;
        }
        // Hiding disables the toggle and the container, stops the refresh runnable and empties the
        // state before publishing the hidden config.
        this.toggleButton.setEnabled(false);
        this.panelContainer.setEnabled(false);
        this.handler.removeCallbacks(this.refreshRunnable);
        CollageState emptyState = CollageStateFactory.empty();
        this.stickerViewModel.getStateLiveData().setValue(emptyState);
        MutableLiveData<StickerConfig3> configLiveData = this.stickerViewModel.getConfigLiveData();
        int colorRes = this.stickerView.getResources().getColor(R.color.b6);
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this.context);
        int panelHeight = this.panelHeight;
        int fullScreenHeight = ScreenUtils.getFullScreenHeight(this.context) - this.panelHeight - ScreenUtils.getStatusBarHeight(this.context);
        int navigationBarHeight = ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(this.context);
        AnalyticsHolder.INSTANCE.isEnabled();
        StickerConfig3 config = StickerFactory2.createSticker(colorRes, statusBarHeight, panelHeight, fullScreenHeight - navigationBarHeight);
        configLiveData.setValue(config);
        this.isPlaying = false;
    }

    /**
     * Mode 0 comes from the timeline panel and mode 1 from the progress panel. Selecting the
     * current sticker again does nothing.
     */
    public final void selectSticker(StickerDataSource sticker, int mode) {
        if (sticker == this.currentSticker) {
            return;
        }
        if (sticker != null) {
            // Only the first capture is kept, so repeated selections cannot overwrite the state
            // that will be restored later.
            if (!this.originalStates.containsKey(sticker)) {
                EmptyStickerMarker capturedState = sticker.createState();
                this.originalStates.put(sticker, capturedState);
            }
            sticker.setAlpha(true);
            // Placeholder stickers also get a runnable posted to the handler.
            if (sticker instanceof PlaceholderSticker2) {
                this.handler.post(new ARunnableS93S0100000_8(this, 78));
            }
            // Seeks the timeline to the sticker only for mode 0, after the timeline is bound and
            // with an editor. If the seek fails with valid tokens, it retries after 300 ms.
            if (this.timelineListenersBound && mode == 0 && this.previewEditor != null) {
                int startToken = sticker.getTotalSize();
                int frameIndex = this.previewEditor.getFrameIndex();
                int endToken = sticker.getSpanAt(frameIndex);
                if (startToken >= 0 && endToken >= 0 && !this.seekToSticker(startToken, endToken, sticker)) {
                    this.handler.postDelayed(new ARunnableS1S0202000_8(this, startToken, endToken, sticker, 1), 300L);
                }
                this.updateTimeText();
            }
            // The previous sticker is faded out in mode 0 only when the timeline is bound, in mode
            // 1 only when the progress panel is initialized, and in no other mode.
            StickerRenderable current = this.currentSticker;
            if (current != null) {
                if (mode != 0) {
                    if (mode == 1 && this.panelInitialized) {
                        current.setAlpha(false);
                    }
                } else if (this.timelineListenersBound) {
                    current.setAlpha(false);
                }
                // Leaving a placeholder sticker flushes the editor preview.
                if (this.currentSticker instanceof PlaceholderSticker2) {
                    EditorState3 d = this.previewEditor;
                    if (d != null) {
                        d.flushPreview();
                    }
                }
            }
            // Seek bar position within the sticker's own span. Example: start 2000, end 6000,
            // current 3000 gives (3000 - 2000) / 4000 = 0.25, so progress 25.
            if (mode == 1 && this.previewEditor != null) {
                float stickerStartMillis = sticker.scaledStart(0);
                float stickerEndMillis = sticker.scaledEnd(this.previewEditor.getDuration());
                float spanMillis = stickerEndMillis - stickerStartMillis;
                float currentMillis = this.previewEditor.getCurrentPosition();
                float progressFraction = (currentMillis - stickerStartMillis) / spanMillis;
                this.progressBar.setProgress((int) (progressFraction * 100.0f));
            }
        } else {
            // Selecting null writes each saved state back through fillPayload with the view's
            // index and base, skipping null pairs, then empties the map.
            for (Map.Entry<StickerDataSource, EmptyStickerMarker> entry : this.originalStates.entrySet()) {
                StickerDataSource key = entry.getKey();
                EmptyStickerMarker value = entry.getValue();
                if (key != null && value != null) {
                    StickerView2 stickerView = this.stickerView;
                    key.fillPayload(value, stickerView.stickerIndex, stickerView.stickerBase);
                }
            }
            this.originalStates.clear();
        }
        // Assigned last, so every check above still sees the previously selected sticker.
        this.currentSticker = sticker;
    }

    /**
     * Flips the play state and refreshes the timeline and label; the label shows the playing
     * string when isPlaying is true.
     */
    public final void togglePlayback() {
        this.isPlaying = !this.isPlaying;
        this.refreshTimelineState(this.isPlaying);
        this.updateTimeText();
        StickerPanelToggler bridge = this.textStickerBridge;
        // Passes the new state to the text sticker view model. On pause, the selected text
        // sticker, if any, gets the state for true applied again.
        if (bridge != null) {
            boolean playing = this.isPlaying;
            ((FTCEditTextStickerViewModel) bridge.scene.textStickerViewModel.getValue()).updateTextStickerState(StickerTimeScene.stickerState(playing), false);
            if (!playing) {
                StickerDataSource selected = bridge.scene.getCutRangeHolder().currentSticker;
                if (selected instanceof TextStickerItem) {
                    ((TextStickerItem) selected).applyStickerState(StickerTimeScene.stickerState(true), false);
                }
            }
        }
        // On pause, the current position is published and then immediately replaced by the empty
        // state, and the refresh runnable is stopped. The selected sticker is made visible again.
        if (!this.isPlaying) {
            ImageView imageView = this.toggleButton;
            Drawable drawable = this.context.getResources().getDrawable(R.drawable.aw5);
            imageView.setImageDrawable(drawable);
            this.stickerViewModel.getStateLiveData().setValue(CollageStateFactory.ofPositionMillis(this.previewEditor.getCurrentPosition()));
            CollageState emptyState = CollageStateFactory.empty();
            this.stickerViewModel.getStateLiveData().setValue(emptyState);
            this.handler.removeCallbacks(this.refreshRunnable);
            if (this.currentSticker != null) {
                this.currentSticker.setAlpha(true);
            }
        } else {
            // On play, the aw4 icon is shown, the refresh runnable starts and the playing state is
            // published.
            ImageView imageView = this.toggleButton;
            Drawable drawable = this.context.getResources().getDrawable(R.drawable.aw4);
            imageView.setImageDrawable(drawable);
            this.handler.post(this.refreshRunnable);
            CollageState playState = CollageStateFactory.playing();
            this.stickerViewModel.getStateLiveData().setValue(playState);
        }
        // The timeline accepts input only while paused.
        this.panelContainer.setInteractive(!this.isPlaying);
    }

    public final void refreshTimelineState(boolean isPlaying) {
        StickerGroup2 group = this.stickerView.stickerGroup;
        if (group != null) {
            if (isPlaying) {
                Iterator<PlaceholderSticker2> iterator = group.items.iterator();
                if (iterator.hasNext()) {
                    PlaceholderSticker2 sticker = iterator.next();
                    NleModelProvider.forEditor(group.previewEditor).getEditor();
                    sticker.getClass();
                    throw null;
                }
            } else {
                Iterator<PlaceholderSticker2> iterator = group.items.iterator();
                if (iterator.hasNext()) {
                    PlaceholderSticker2 sticker = iterator.next();
                    NleModelProvider.forEditor(group.previewEditor).getEditor();
                    sticker.getClass();
                    throw null;
                }
            }
        }
        // After the group pass, a selected info sticker is made visible again.
        if (this.currentSticker == null) {
            return;
        }
        if (this.isCurrentStickerInfo()) {
            this.currentSticker.setAlpha(true);
        }
    }

    /**
     * Sets the info label: a fixed string while playing, otherwise the selected duration in
     * seconds with one decimal.
     */
    public final void updateTimeText() {
        CharSequence text;
        if (this.isPlaying) {
            text = this.infoText.getContext().getResources().getString(R.string.tnq);
        } else {
            float selectedSec = this.panelContainer.getSelectedTime();
            float selectedMs = selectedSec * 1000.0F;
            // Flags selections whose duration, less 1%, is below the minimum. Example: minimum 100
            // ms and 0.1 s selected gives 99 < 100, so it is flagged; 0.2 s gives 198 and is not.
            boolean overBound = selectedMs * 0.99F < (float) this.panelContainer.getMinVideoLength();
            String formatted = ViewUtils5.formatWith(Locale.getDefault(), "%.1f", new Object[]{selectedSec});
            String label;
            // If the k7v template rejects the formatted value, k7u is used instead. An event is
            // logged with the stack trace and both strings, and a failure while logging only
            // writes an error.
            try {
                label = this.infoText.getContext().getResources().getString(R.string.k7v, formatted);
            } catch (FormatFlagsConversionMismatchException exception) {
                label = this.infoText.getContext().getResources().getString(R.string.k7u, formatted);
                try {
                    ParamsBuilder2 params = new ParamsBuilder2();
                    String stackTrace = ExceptionHelper3.stackTraceOf(exception);
                    params.params.put("exception", stackTrace);
                    StringBuilder builder = StringBuilderUtils.newBuilder();
                    builder.append("normal_str=");
                    builder.append(label);
                    String normalTemplate = StringBuilderUtils.toText(builder.append(", error_str=").append(this.infoText.getContext().getResources().getString(R.string.k7v)));
                    params.params.put("event", normalTemplate);
                    EventLogHelper.logEvent("info_sticker_string_format_event", params.build());
                } catch (Exception e) {
                    ToolsLog.error(e.getLocalizedMessage());
                }
            }
            // Colors the number inside the label with the warning color. The range is checked
            // against the text length first, and any setSpan failure is ignored.
            if (overBound) {
                SpannableString spannable = new SpannableString(label);
                text = spannable;
                int valueStart = label.indexOf(formatted);
                int valueEnd = label.indexOf(formatted) + formatted.length();
                int warningColor = this.infoText.getResources().getColor(R.color.cs);
                int start = Math.max(0, valueStart);
                int end = valueEnd;
                if (!TextUtils.isEmpty(text) && start <= end && start < spannable.length() && end <= spannable.length()) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(warningColor);
                    try {
                        spannable.setSpan(colorSpan, start, end, 17);
                    } catch (Throwable e) {
                        // ignore
                    }
                }
            } else {
                text = label;
            }
        }
        this.infoText.setText(text);
    }

    /**
     * Asks the container to seek to the range. On success with a sticker, it publishes the
     * sticker's scaled start to the cut view model and the state. The result tells selectSticker
     * whether to retry.
     */
    public final boolean seekToSticker(int startToken, int endToken, StickerDataSource sticker) {
        boolean seekResult = this.panelContainer.seekRange(startToken, endToken, true);
        if (seekResult && sticker != null) {
            this.cutViewModel.startTimeLiveData.setValue((long) sticker.scaledStart(0));
            CollageState range = CollageStateFactory.ofStartMillis(sticker.scaledStart(0));
            this.stickerViewModel.getStateLiveData().setValue(range);
        }
        return seekResult;
    }

    /**
     * Refreshes the label, then writes the range into the current sticker according to its type.
     * Callers pass either a clamped playback boundary or 0 and the full duration.
     */
    public final void applyStickerTimeRange(int startToken, int endToken) {
        this.updateTimeText();
        StickerDataSource current = this.currentSticker;
        if (current != null) {
            if (previewEditor != null) {
                if (this.isCurrentStickerInfo()) {
                    StickerView2 stickerView = this.stickerView;
                    StickerDataSource sticker = this.currentSticker;
                    if (stickerView.stickerGroup != null && sticker != null) {
                        throw null;
                    }
                } else {
                    // Text stickers get both stored and UI start and end times; comment stickers
                    // get only start and end.
                    if (this.currentSticker instanceof TextStickerItem) {
                        TextStickerItem stickerItem = (TextStickerItem) this.currentSticker;
                        TextStickerData data = stickerItem.getData();
                        if (data != null) {
                            data.setStartTime(startToken);
                            data.setEndTime(endToken);
                            data.setUiStartTime(startToken);
                            data.setUiEndTime(endToken);
                        }
                    } else {
                        if (this.currentSticker instanceof CommentSticker) {
                            CommentSticker commentSticker = (CommentSticker) this.currentSticker;
                            CommentVideoModel data = commentSticker.getData();
                            if (data != null) {
                                data.setStartTime(startToken);
                                data.setEndTime(endToken);
                            }
                        } else {
                            // Panel-callback stickers ignore the numbers and only get onRefresh
                            // followed by onDismiss.
                            if (this.currentSticker instanceof StickerPanelCallback2) {
                                ((StickerPanelCallback2) current).onRefresh();
                                ((StickerPanelCallback2) this.currentSticker).onDismiss();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the view model's busy flag; a missing LiveData or an unset value counts as not
     * editing.
     */
    @Override
    public final boolean isStickerEditing() {
        LiveData busyData = stickerViewModel.busyLiveData;
        if (busyData != null && busyData.getValue() != null) {
            return (Boolean) busyData.getValue();
        }
        return false;
    }

    /**
     * Returns true if any info sticker is an image sticker or its box crosses the top or bottom of
     * screenArea. No model, no info stickers or no editor means false.
     */
    @Override
    public final boolean isStickerOutOfBounds(RectF screenArea) {
        if (publishEditModel == null || !publishEditModel.hasInfoStickers() || previewEditor == null) {
            return false;
        }
        VESize videoSize = previewEditor.getVideoSize();
        RectF stickerBounds = new RectF();
        for (StickerItemModel stickerModel : publishEditModel.getInfoStickerModel().stickers) {
            if (stickerModel.isImageSticker()) {
                return true;
            }
            try {
                // Box values are fractions scaled by the video size, with index 3 as top and 1 as
                // bottom. Example: [0.1, 0.9, 0.5, 0.2] on 720x1280 gives left 72, top 256, right
                // 360, bottom 1152.
                float[] coords = NleModelProvider.forEditor(previewEditor).getEditor().getStateFacade().getBoundingBox(stickerModel.uuid);
                float left = coords[0] * videoSize.width;
                float top = coords[3] * videoSize.height;
                float right = coords[2] * videoSize.width;
                float bottom = coords[1] * videoSize.height;
                stickerBounds.set(left, top, right, bottom);
                if (stickerBounds.top < screenArea.top || stickerBounds.bottom > screenArea.bottom) {
                    return true;
                }
            } catch (VEException exception) {
                StringBuilder builder = StringBuilderUtils.newBuilder();
                builder.append("getInfoStickerBoundingBox error, index is ");
                builder.append(stickerModel.getId());
                builder.append(" veState is ");
                VEEditor.VEState veState = previewEditor.getState();
                Objects.requireNonNull(veState);
                builder.append(veState.getValue());
                ToolsLog.error(StringBuilderUtils.toText(builder));
                return false;
            }
        }
        return false;
    }
}
