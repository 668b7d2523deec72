/*
 * Binds one feed item (an Aweme) into a grid cell: the cover image, the count or status line under
 * it, and a set of overlay views and icons. The constructor finds the views once and wires the
 * touch and long-click handlers. bindAweme is the main entry point: it resets the per-item fields,
 * decides which overlays to show in a fixed order, and calls loadCover at most once, either early
 * or at the end. loadCover chooses between a cached UrlModel and loadVideoCover, which reports
 * missing data through EventTracker17. Many optional views start as ViewStubs and are inflated
 * only when a state needs them, so those fields may stay null. bottomStatusShown builds up during
 * a bind and decides whether the final under-water banner check runs.
 */
package app.ui;

import Y.ACListenerS112S0200000_12;
import Y.AObjectS59S0000000_12;
import Y.ARunnableS78S0200000_12;
import Y.ARunnableS97S0100000_12;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.commercialize.tcm.service.ITcmService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics;
import com.ss.android.ugc.aweme.feed.model.AwemeStatus;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImage;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;
import com.ss.android.ugc.aweme.feed.model.TCMInfo;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.android.ugc.tiktok.tuc.service.ITUCBizService;

import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class AwemeViewHolder extends CoverLoadingViewHolder
{
    public static final int defaultFormat = 0;
    /**
     * Created from coverContainer in the constructor and bound to the top label and one extra
     * view; each bind passes the item to it through showVideo.
     */
    public final FeedView bottomBarHelper;
    public final TextView descriptionText;
    public final ViewStub underWaterTipsStub;
    /**
     * Attached to coverImage at the end of the constructor; it is held in a field so the same
     * listener instance stays in use for the holder's lifetime.
     */
    public final CoverAnimationListener animationListener = new CoverAnimationListener(this);
    /**
     * Wall-clock milliseconds of the last call that bound a cover URL in loadVideoCover;
     * saveWatchRecord copies it into cachedCoverTime.
     */
    public long lastCoverLoadTime;
    public final Context contextP;
    /**
     * May start null when the layout holds only a stub; the just-watched branch of bindAweme
     * inflates it on first need, and every other path null-checks it.
     */
    public View justWatchedContainer;
    public TuxTextView justWatchedText;
    public TuxIconView justWatchedIcon;
    public final String currentAid;
    /**
     * Copied from bindAweme's second boolean; it picks the branches for the count line, the lock
     * icons, the spinners and when the cover is loaded.
     */
    public boolean isPinned;
    public int position;
    public boolean adaptiveMode;
    public final ViewGroup videoInfoContainer;
    public boolean isPlaying;
    /**
     * Copied from bindAweme's second int; the values 0, 1 and 14 select the static-cover path in
     * loadVideoCover, and 0 or 14 let scheduleTask run.
     */
    public int subIndex;
    /**
     * The most recent non-null Video passed to loadVideoCover; tracking events read its aid, which
     * is null until such a call has happened.
     */
    public Video currentVideo;
    /**
     * Starts as an empty string and is replaced on each bind; saveWatchRecord passes it to
     * recordWatch.
     */
    public String authorUid = "";
    /**
     * Reset to false on every bind and set to true only in the two music-status branches.
     */
    public boolean isMusicStatusShown;
    /**
     * Zero means not yet captured for the current bind; bindAweme resets it and saveWatchRecord
     * fills it on its first call.
     */
    public long cachedCoverTime;
    /**
     * Reset to false on each bind; set to true by any status that takes the bottom area. If it is
     * still false at the end of the bind, the under-water banner check runs.
     */
    public boolean bottomStatusShown;
    public final TuxTextView playCountText;
    public final TuxIconView collabIcon;
    /**
     * Passed to bindCoverImage on every loadVideoCover path; the cached-UrlModel path in loadCover
     * passes null instead.
     */
    public final ImageLoadCallback14 imageLoadCallback;
    /**
     * Looked up by aid in loadCover; an entry is used only when its first URL is non-empty.
     */
    public final UrlModelCache urlModelCache = new UrlModelCache();
    /**
     * Created lazily from underWaterTipsStub at the end of a bind that shows no bottom status,
     * then hidden at the start of every later bind.
     */
    public UnderWaterBanner underWaterBanner;
    public final TuxTextView topLabel;
    public View profileMaskViewP;
    public final ViewGroup coverContainer;
    public TextView darkPostText;
    public FrameLayout darkPostLayout;
    public TuxIconView lockedIcon;
    public TuxIconView geoFencingLockedIcon;
    public TuxIconView audioViolationIcon;
    public final View topLayer;
    public TextView bottomDarkText;
    public View subOnlyContainer;
    /**
     * Cached only by the pinned count branch, so later pinned binds reuse the drawable; the
     * unpinned branch loads a fresh one each time.
     */
    public Drawable playCountIcon;

    public AwemeViewHolder(View paramView, String paramString1, AwemeItemActions paramAwemeItemActions)
    {
        // coverImage and viewHolderListener are inherited fields; both are assigned here, and
        // coverImage must be set before setAnimationListener is called on it below.
        super(paramView);
        this.contextP = paramView.getContext();
        this.currentAid = paramString1;
        this.coverContainer = (ViewGroup) paramView.findViewById(R.id.efv);
        this.coverImage = (SmartImageView) paramView.findViewById(R.id.cover);
        this.playCountText = (TuxTextView) paramView.findViewById(R.id.z_6);
        this.collabIcon = (TuxIconView) paramView.findViewById(R.id.kx6);
        this.topLabel = (TuxTextView) paramView.findViewById(R.id.zoa);
        // Kept only as a local so it can be passed to bottomBarHelper.bindView.
        final View localParamView = paramView.findViewById(R.id.n4c);
        this.videoInfoContainer = (ViewGroup) paramView.findViewById(R.id.video_info_container);
        this.descriptionText = (TextView) paramView.findViewById(R.id.wds);
        this.darkPostText = (TextView) paramView.findViewById(R.id.ypk);
        this.darkPostLayout = (FrameLayout) paramView.findViewById(R.id.hpe);
        this.lockedIcon = (TuxIconView) paramView.findViewById(R.id.video_locked);
        this.geoFencingLockedIcon = (TuxIconView) paramView.findViewById(R.id.video_geo_fencing_locked);
        this.audioViolationIcon = (TuxIconView) paramView.findViewById(R.id.video_audio_violation);
        this.profileMaskViewP = paramView.findViewById(R.id.xep);
        this.topLayer = paramView.findViewById(R.id.va0);
        paramView.findViewById(R.id.v_y);
        this.justWatchedContainer = paramView.findViewById(R.id.lj8);
        this.justWatchedText = (TuxTextView) paramView.findViewById(R.id.lja);
        this.justWatchedIcon = (TuxIconView) paramView.findViewById(R.id.lj_);
        this.bottomDarkText = (TextView) paramView.findViewById(R.id.yjk);
        // The live state is also refreshed on every bind, so both creation and rebinding trigger
        // it.
        ServiceManager.get().getService(ILiveOuterService.class).refreshLiveState();
        this.subOnlyContainer = paramView.findViewById(R.id.vu6);
        this.bottomBarHelper = FeatureFlagHolder12.instance.createFeedView(this.coverContainer);
        this.bottomBarHelper.bindView(this.topLabel);
        this.bottomBarHelper.bindView(localParamView);
        // Touch handling for the whole cover container goes to a listener that holds this holder
        // and the actions object; the long-click listener below is built from the same pair.
        ViewUtils5.bindTouchListener(this.coverContainer, new ACListenerS112S0200000_12(this, paramAwemeItemActions, 59));
        this.coverContainer.setOnLongClickListener(new LongClickListener3(this, paramAwemeItemActions, 2));
        this.coverImage.setAnimationListener(this.animationListener);
        // The stub stays uninflated until UnderWaterBanner is built from it late in bindAweme.
        this.underWaterTipsStub = (ViewStub) paramView.findViewById(R.id.vs_under_water_tips);
        this.viewHolderListener = new ViewHolderListener(this);
        this.imageLoadCallback = new ImageLoadCallback14(this);
    }

    /**
     * A null text view is ignored. setCompoundDrawablesRelative draws a drawable with its current
     * bounds, so a non-null drawable first gets a 16dp square. A null drawable clears the start
     * slot, and the other three slots are always cleared.
     */
    public static final void setLeftDrawable(TuxTextView paramTuxTextView, Drawable paramLeftDrawable)
    {
        if (paramTuxTextView == null)
            return;
        if (paramLeftDrawable != null)
            paramLeftDrawable.setBounds(0, 0, DensityUtils9.dp(16.0D), DensityUtils9.dp(16.0D));
        paramTuxTextView.setCompoundDrawablesRelative(paramLeftDrawable, null, null, null);
    }

    /**
     * If itemView is null, the call logs and drops the request. Otherwise FirstScreenCostTask,
     * carrying all five arguments, is queued against itemView through HandlerHook.viewPost instead
     * of running inline.
     */
    public final void postUpdateAfterLayout(final long paramLong, final Boolean paramBoolean1, final Boolean paramBoolean2, final JSONObject paramJsonObject, final boolean paramBoolean3)
    {
        if (this.itemView == null)
        {
            int localint = OptimizerHelper.blackDenseRegionValue;
            Logger3.log("AwemeViewHolder", "itemView is null");
            return;
        }
        HandlerHook.viewPost(this.itemView, new FirstScreenCostTask(this, paramLong, paramJsonObject, paramBoolean3, paramBoolean1, paramBoolean2));
    }

    /**
     * Works like postUpdateAfterLayout but queues MyFirstScreenCostTask, which takes only the
     * timestamp, the JSON object and one flag.
     */
    public final void postVideoInfo(final JSONObject paramJsonObject, final long paramLong, final boolean paramBoolean)
    {
        if (this.itemView == null)
        {
            int localint = OptimizerHelper.blackDenseRegionValue;
            Logger3.log("AwemeViewHolder", "itemView is null");
            return;
        }
        HandlerHook.viewPost(this.itemView, new MyFirstScreenCostTask(this, paramLong, paramJsonObject, paramBoolean));
    }

    /**
     * The first call after a bind captures lastCoverLoadTime, and later calls reuse that value
     * until the next bind resets it. For example, a cover bound at time 5000 followed by
     * saveWatchRecord(false) calls recordWatch(5000, authorUid, false). If both times are still
     * zero, zero is passed and the next call checks again.
     */
    public final void saveWatchRecord(boolean paramBoolean)
    {
        if (this.cachedCoverTime == 0L)
            this.cachedCoverTime = this.lastCoverLoadTime;
        // true clears the record for the captured time and returns; false records a watch for the
        // author.
        if (paramBoolean)
        {
            Map<String, Set<String>> localHashMap = CollectedAidRegistry.collectedAids;
            CollectedAidRegistry.clearWatchRecord(this.cachedCoverTime, false);
            return;
        }
        Map<String, Set<String>> localHashMap = CollectedAidRegistry.collectedAids;
        CollectedAidRegistry.recordWatch(this.cachedCoverTime, this.authorUid, false);
    }

    /**
     * ARGB_8888 is forced when the global flag is set or the bound item has type 160; otherwise
     * null is returned and handed to bindCoverImage as is. A null aweme falls through to the flag
     * alone.
     */
    public final Bitmap.Config getBitmapConfig()
    {
        Bitmap.Config localConfig = (BindConfigHolder.useArgb()) || ((this.aweme != null) && (this.aweme.getAwemeType() == 160)) ? Bitmap.Config.ARGB_8888 : null;
        return localConfig;
    }

    /**
     * Builds a 16dp square spinner icon tinted with the theme attribute e5. Both status spinners
     * in bindAweme wrap it in a RotateDrawable to animate it.
     */
    public final TuxIconDrawable createSpinnerDrawable()
    {
        IconDrawableBuilder localIconDrawableBuilder = new IconDrawableBuilder();
        localIconDrawableBuilder.iconRes = R.raw.icon_spinner_normal;
        localIconDrawableBuilder.width = DensityUtils9.dp(16.0D);
        localIconDrawableBuilder.height = DensityUtils9.dp(16.0D);
        localIconDrawableBuilder.tintColor = ThemeUtils.resolveColor(R.attr.e5, this.contextP);
        return localIconDrawableBuilder.build(this.contextP);
    }

    /**
     * Sets a foreground drawable on the cover and applies the STRONG_MASK touch effect to the
     * container. bindAweme calls it on every bind unless maskDisabled is true.
     */
    public final void applyStrongMask()
    {
        this.coverImage.setForeground(this.itemView.getContext().getDrawable(R.drawable.d3d));
        TouchEffectUtil.applyTouchEffect(this.coverContainer, MaskType.STRONG_MASK, 0.0F);
    }

    /**
     * Returns false when the icon was never inflated (null) as well as when it is not VISIBLE (0).
     */
    public final boolean isAudioViolationVisible()
    {
        boolean bool = false;
        View localView = this.audioViolationIcon;
        if ((localView != null) && (localView.getVisibility() == 0))
            bool = true;
        return bool;
    }

    /**
     * Only subIndex 0 or 14 submits a ShowTask to the shared executor, so the work runs off the
     * calling thread; any other subIndex does nothing.
     */
    public final void scheduleTask(final JSONObject paramJsonObject, final String paramString, final boolean paramBoolean)
    {
        if ((this.subIndex == 0) || (this.subIndex == 14))
            ExecutorHolder11.getExecutor().submit(new ShowTask(this, paramBoolean, paramString, paramJsonObject));
    }

    /**
     * Only VISIBLE (0) inflates the stub and sets the speaker icon. Other values change the icon
     * only if it already exists, so setAudioViolationState(8) on a holder that was never inflated
     * is a no-op. The method can set bottomStatusShown to true but never back to false.
     */
    public final void setAudioViolationState(int paramInt)
    {
        View actionview = this.itemView;
        if (paramInt == 0)
        {
            this.audioViolationIcon = ExperimentViewStub.inflateOrGet(actionview, this.audioViolationIcon, R.id.video_audio_violation, R.id.vs_video_audio_violation);
            this.audioViolationIcon.setIconRes(R.raw.icon_speaker_x_mark_ltr);
        }
        TuxIconView paramTuxIconView = this.audioViolationIcon;
        if (paramTuxIconView != null)
            ViewUtils5.setIconVisibility(paramTuxIconView, paramInt);
        View localView = this.audioViolationIcon;
        if ((localView != null) && (localView.getVisibility() == 0))
            this.bottomStatusShown = true;
    }

    /**
     * Works like the other state setters: VISIBLE inflates the bottom dark-post text on demand,
     * and other values only affect a view that already exists. It does not touch
     * bottomStatusShown.
     */
    public final void setBottomDarkState(int paramInt)
    {
        View localView = this.itemView;
        if (paramInt == 0)
            this.bottomDarkText = ((TextView)ExperimentViewStub.inflateOrGet(localView, this.bottomDarkText, R.id.yjk, R.id.vs_tv_bottom_dark_post));
        TextView localTextView = this.bottomDarkText;
        if (localTextView != null)
            ViewUtils5.setTextViewVisibility(localTextView, paramInt);
    }

    /**
     * VISIBLE inflates the lock icon on demand; bindAweme then chooses the icon resource after the
     * call. A visible lock sets bottomStatusShown, and its visibility later decides whether the
     * audio-violation icon may show.
     */
    public final void setLockedState(int paramInt)
    {
        View localView = this.itemView;
        if (paramInt == 0)
            this.lockedIcon = ExperimentViewStub.inflateOrGet(localView, this.lockedIcon, R.id.video_locked, R.id.vs_video_locked);
        TuxIconView paramTuxIconView = this.lockedIcon;
        if (paramTuxIconView != null)
            ViewUtils5.setIconVisibility(paramTuxIconView, paramInt);
        View localView1 = this.lockedIcon;
        if ((localView1 != null) && (localView1.getVisibility() == 0))
            this.bottomStatusShown = true;
    }

    @Override
    public final void onViewRecycled()
    {
        // Runs the same cover path as bindAweme for the item already held in this.aweme; with no
        // item bound, loadCover only logs an event.
        loadCover();
    }

    @Override
    public final int[] getCoverSize()
    {
        return RandomIds.generateIds(200);
    }

    //绑定Aweme各字段的逻辑
    public final void bindAweme(Aweme paramAweme, int paramInt1, boolean paramBoolean1, boolean paramBoolean2, int paramInt2, String paramString1, String paramString2, boolean paramBoolean3)
    {
        // Arguments map to fields as follows: the first int to position, the second boolean to
        // isPinned, the second int to subIndex and the last boolean to adaptiveMode. The first
        // boolean only gates the cover load, the first string is compared with the aid for the
        // just-watched badge, and the second string goes to the card factory. An item with a
        // non-empty user story is replaced by its first story before anything is bound.
        if ((AwemeTypeChecker2.hasUserStory(paramAweme)) && (paramAweme.getUserStory() != null) && (!paramAweme.getUserStory().getStories().isEmpty()))
            paramAweme = (Aweme)ListProtector.get(paramAweme.getUserStory().getStories(), 0);
        // A null item or a missing cover view ends the bind before any field is written, so the
        // views keep whatever they showed before.
        if ((paramAweme == null) || (this.coverImage == null))
            return;

        this.aweme = paramAweme;
        this.isPinned = paramBoolean2;
        this.position = paramInt1;
        this.adaptiveMode = paramBoolean3;
        // These resets must come before the status branches: saveWatchRecord treats zero as not
        // yet captured, and the later branches only ever set bottomStatusShown to true.
        this.cachedCoverTime = 0L;
        this.bottomStatusShown = false;
        this.subIndex = paramInt2;
        this.authorUid = AwemeExtKt.getAuthorUid(paramAweme);
        // The two posted runnables run after this bind returns. Unpinned items get one when
        // FeedSettings is enabled, and pinned items get the other when the flag is set; one bind
        // never posts both because isPinned is either true or false.
        if ((FeedSettings.isEnabled()) && (!this.isPinned))
            HandlerHook.viewPost(this.itemView, new ARunnableS97S0100000_12(this, 145));
        if ((this.isPinned) && (QuinaryFeatureFlags.isFlagSet()))
            HandlerHook.viewPost(this.itemView, new ARunnableS97S0100000_12(this, 146));
        // The cover loads at most once per bind. An unpinned item with the lazy setting on and the
        // first boolean true loads here. A pinned item, or an unpinned one with lazy off and the
        // flag true, loads in the block near the end. An unpinned item with the flag false does
        // not load at all.
        if(!paramBoolean2){
            if(((Boolean) FeedSettings.enabledLazy.getValue())&&paramBoolean1){
                this.loadCover();
                AwemeShowReporter awemeShowReporter = AwemeShowReporter.getInstance();
                String aid = paramAweme.getAid();
                // The contains check keeps each aid in shownAids only once, the same as in the
                // end-of-bind block.
                if (!((HashSet) awemeShowReporter.shownAids).contains(aid)) {
                    ((HashSet) AwemeShowReporter.getInstance().shownAids).add(paramAweme.getAid());
                    AwemeShowReporter.getInstance();
                }
            }
        }

        // The description is hidden on every bind. The info container is shown again because an
        // earlier bind that used the card mask may have hidden it.
        if (this.descriptionText != null)
            ViewUtils5.setTextViewVisibility(this.descriptionText, 8);

        ViewUtils5.setGroupVisibility(0, this.videoInfoContainer);
        // The just-watched badge needs all three conditions: the aid matches the string passed in,
        // the item is unpinned and subIndex is 0. Inside an inflated container the text and icon
        // are found lazily; otherwise an existing container is hidden.
        if ((TextUtils.equals(paramAweme.getAid(), paramString1)) && (!paramBoolean2) && (paramInt2 == 0))
        {
            this.justWatchedContainer = ExperimentViewStub.inflateOrGet(this.itemView, this.justWatchedContainer, R.id.lj8, R.id.vs_just_watched);
            if (this.justWatchedText == null)
                this.justWatchedText = (TuxTextView) this.justWatchedContainer.findViewById(R.id.lja);
            if (this.justWatchedIcon == null)
                this.justWatchedIcon = (TuxIconView) this.justWatchedContainer.findViewById(R.id.lj_);
            ViewUtils5.setViewVisibility(0, this.justWatchedContainer);
            Integer localColor = ThemeAttrResolver2.resolveAttr(R.attr.nt, this.contextP);
            // The background is applied only when the theme attribute resolves; otherwise the
            // container keeps its current background.
            if (localColor != null)
                this.justWatchedContainer.setBackgroundColor(localColor);
            this.justWatchedText.setTuxFont(62);
            // The icon is resized to 8dp wide and 10dp tall; the cast relies on the icon sitting
            // inside a LinearLayout.
            LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)this.justWatchedIcon.getLayoutParams();
            localLayoutParams.height = DensityUtils9.dp(10.0D);
            localLayoutParams.width = DensityUtils9.dp(8.0D);
            ViewUtils5.applyLayoutParams(this.justWatchedIcon, localLayoutParams);
            HandlerHook.viewPost(this.justWatchedText, new ARunnableS78S0200000_12(this, this.justWatchedText, 49));
        }
        else
        {
            if (this.justWatchedContainer != null)
                ViewUtils5.setViewVisibility(8, this.justWatchedContainer);
        }
        AwemeStatistics statistics = paramAweme.getStatistics();
        // The top label needs isTop equal to 1 and subIndex 0 and does not depend on pinning. Its
        // visibility is checked again later to decide the collab icon.
        if ((paramAweme.getIsTop() == 1) && (paramInt2 == 0))
        {
            ViewUtils5.setTuxTextVisibility(this.topLabel, 0);
            topLabel.setText(contextP.getString(R.string.mqh));
            topLabel.setBackgroundColor(ThemeUtils.resolveColor(R.attr.zd, contextP));
        }
        else
        {
            ViewUtils5.setTuxTextVisibility(topLabel, 8);
        }

        // dk becomes 1 below when the commerce auth info reports dark-post status 1; combined with
        // pinning, it selects the first count-line case.
        int dk = 0;
        TCMInfo tcmInfo = paramAweme.getTcmInfo();
        // With no TCM info or a zero review status, both dark-post views are hidden if they exist.
        // Otherwise the service maps the status to a string resource id; a zero id means no text,
        // and then these views are left unchanged.
        if ((tcmInfo == null) || (tcmInfo.getReviewStatus() == 0))
        {
            TextView localTextView = this.darkPostText;
            if (localTextView != null)
                ViewUtils5.setTextViewVisibility(localTextView, 8);
            FrameLayout localFrameLayout = this.darkPostLayout;
            if (localFrameLayout != null)
                ViewUtils5.setFrameVisibility(8, localFrameLayout);
        }
        else
        {
            ITcmService localITcmService = ServiceManager.get().getService(ITcmService.class);
            int i_k = localITcmService.getReviewStatusText(tcmInfo.getReviewStatus());
            if (i_k != 0)
            {
                this.darkPostText = ((TextView)ExperimentViewStub.inflateOrGet(this.itemView, this.darkPostText, R.id.ypk, R.id.vs_tv_dark_post));
                if (this.darkPostText != null)
                    ViewUtils5.setTextViewVisibility(this.darkPostText, 0);
                this.darkPostText.setText(i_k);
                this.darkPostLayout = ((FrameLayout)ExperimentViewStub.inflateOrGet(this.itemView, this.darkPostLayout, R.id.hpe, R.id.vs_fl_dark_post));
                if (this.darkPostLayout != null)
                    ViewUtils5.setFrameVisibility(0, this.darkPostLayout);
            }
        }
        this.bottomBarHelper.showVideo(this.aweme);
        // Views that a previous bind may have shown are reset here before the count-line cases
        // run.
        View localView = this.subOnlyContainer;
        if (localView != null)
            ViewUtils5.setViewVisibility(8, localView);
        UnderWaterBanner localUnderWaterBanner = this.underWaterBanner;
        if (localUnderWaterBanner != null)
            localUnderWaterBanner.hideBanner();
        ServiceManager.get().getService(ILiveOuterService.class).refreshLiveState();
        if ((paramAweme.getCommerceVideoAuthInfo() != null) && (paramAweme.getCommerceVideoAuthInfo().getDarkPostStatus() == 1))
            dk = 1;
        // Exactly one count-line case runs, checked in this order: pinned dark post;
        // subscriber-only with the paywall experiment on; scheduled video; pinned with subIndex 0;
        // and a plain count. Only the first case shows the bottom dark text; every other case
        // hides it.
        if ((paramBoolean2) && (dk != 0))
        {
            setBottomDarkState(0);
            ViewUtils5.setTuxTextVisibility(this.playCountText, 8);
        }
        else if ((PaywallExperiment.isEnabled()) && (paramAweme.isSubOnlyVideo()))
        {
            setBottomDarkState(8);
            this.subOnlyContainer = ExperimentViewStub.inflateOrGet(this.itemView, this.subOnlyContainer, R.id.vu6, R.id.vs_sub_only_video_container);
            View localBackgroundView = this.subOnlyContainer.findViewById(R.id.vta);
            TextView localSubOnlyText = (TextView) this.subOnlyContainer.findViewById(R.id.vu5);
            // Dark and light themes resolve different attributes for the background and the text
            // colour of the subscriber-only container.
            if (ThemeUtils.isDarkTheme(this.contextP))
            {
                if (localBackgroundView != null)
                    localBackgroundView.setBackgroundColor(ThemeAttrResolver2.resolveAttr(R.attr.nt, this.contextP));
                if (localSubOnlyText != null)
                    localSubOnlyText.setTextColor(ThemeAttrResolver2.resolveAttr(R.attr.a0r, this.contextP).intValue());
            }
            else
            {
                if (localBackgroundView != null)
                    localBackgroundView.setBackgroundColor(ThemeAttrResolver2.resolveAttr(R.attr.e7, this.contextP));
                if (localSubOnlyText != null)
                    localSubOnlyText.setTextColor(ThemeAttrResolver2.resolveAttr(R.attr.dr, this.contextP).intValue());
            }
            ViewUtils5.setViewVisibility(0, this.subOnlyContainer);
            ViewUtils5.setTuxTextVisibility(this.playCountText, 8);
            this.bottomStatusShown = true;
        }
        else if (AwemeExtKt.isScheduleVideo(paramAweme))
        {
            setBottomDarkState(8);
            ViewUtils5.setTuxTextVisibility(this.playCountText, 0);
            Drawable localDrawable = DrawableUtils3.getDrawable(this.contextP, R.drawable.bbr);
            setLeftDrawable(this.playCountText, localDrawable);
            // scheduleTime is in seconds and is multiplied by 1000 to get milliseconds for the
            // formatter, which uses the default locale and time zone. For example, 86400 becomes
            // 86400000 ms, which formats as 1970-01-02 in UTC.
            SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            this.playCountText.setText(localSimpleDateFormat.format(Long.valueOf(paramAweme.getScheduleTime() * 1000L)));
            this.playCountText.setTuxFont(72);
            this.bottomStatusShown = true;
        }
        else if ((paramBoolean2) && (paramInt2 == 0))
        {
            setBottomDarkState(8);
            ViewUtils5.setTuxTextVisibility(this.playCountText, 0);
            // A null statistics object counts as 0 plays, which gives the "0" fallback string a
            // defined input.
            String localCount = (String) CountFormatter4.format(1, statistics == null ? 0L : statistics.getPlayCount(), "0");
            localCount.toString();
            // The drawable is looked up once per holder and then reused by later pinned binds.
            if (this.playCountIcon == null)
                this.playCountIcon = DrawableUtils3.getDrawable(this.contextP, 2130973375);
            setLeftDrawable(this.playCountText, this.playCountIcon);
            this.playCountText.setText(localCount);
            this.playCountText.setTextColor(ThemeUtils.resolveColor(R.attr.e5, this.contextP));
            this.playCountText.setTuxFont(72);
        }
        else
        {
            setBottomDarkState(8);
            String localCount = (String) CountFormatter4.format(1, statistics == null ? 0L : statistics.getPlayCount(), "0");
            localCount.toString();
            ViewUtils5.setTuxTextVisibility(this.playCountText, 0);
            Drawable localDrawable = DrawableUtils3.getDrawable(this.contextP, 2130973375);
            setLeftDrawable(this.playCountText, localDrawable);
            this.playCountText.setText(localCount);
            this.playCountText.setTuxFont(72);
        }

        // The lock icon has its own rules. For subscriber-only items, it shows the star ring only
        // when the paywall experiment is off. With no safety status it is hidden. Pinned items
        // with subIndex 0, or items that shouldShowPrivateStatus allows, show the lock for private
        // status 1 and the two-person icon for 2, and hide it for 0. All other items hide it.
        if (paramAweme.isSubOnlyVideo())
            if (PaywallExperiment.isEnabled())
                setLockedState(8);
            else
            {
                setLockedState(0);
                this.lockedIcon.setIconRes(R.raw.icon_star_ring);
            }
        else if (AwemeExtKt.getStatusSafety(paramAweme) == null)
            setLockedState(8);
        else if (((paramBoolean2) && (paramInt2 == 0)) || (AwemeIdUtils.shouldShowPrivateStatus(paramAweme)))
            if (AwemeExtKt.getStatusSafety(paramAweme).getPrivateStatus() == 0)
                setLockedState(8);
            else
            {
                setLockedState(0);
                if (AwemeExtKt.getStatusSafety(paramAweme).getPrivateStatus() == 1)
                    this.lockedIcon.setIconRes(R.raw.icon_lock_small);
                else if (AwemeExtKt.getStatusSafety(paramAweme).getPrivateStatus() == 2)
                    this.lockedIcon.setIconRes(R.raw.icon_two_person);
            }
        else
            setLockedState(8);
        // The geofence icon is checked only for pinned items with subIndex 0 that pass
        // shouldShowPrivateStatus. Non-empty regions show it, empty regions hide it if it exists,
        // and outside this condition it is not touched.
        if ((paramBoolean2) && (paramInt2 == 0) && (AwemeIdUtils.shouldShowPrivateStatus(paramAweme)))
            if (!ListUtils6.isNullOrEmpty(paramAweme.getGeofencingRegions()))
            {
                this.geoFencingLockedIcon = ((TuxIconView)ExperimentViewStub.inflateOrGet(this.itemView, this.geoFencingLockedIcon, R.id.video_geo_fencing_locked, R.id.vs_video_geo_fencing_locked));
                if (this.geoFencingLockedIcon != null)
                {
                    this.geoFencingLockedIcon.setIconRes(R.raw.icon_scope);
                    ViewUtils5.setIconVisibility(this.geoFencingLockedIcon, 0);
                }
            }
            else if (this.geoFencingLockedIcon != null)
            {
                ViewUtils5.setIconVisibility(this.geoFencingLockedIcon, 8);
            }
        this.isMusicStatusShown = false;
        // A visible lock takes priority, so the audio-violation icon is hidden. Otherwise the
        // mute-strip and music checks below decide.
        if ((this.lockedIcon != null) && (this.lockedIcon.getVisibility() == 0))
        {
            setAudioViolationState(8);
        }
        else
        {
            AwemeStatus.MappedMuteStripStatus mappedMuteStripStatus;
            if (AwemeExtKt.getStatusSafety(paramAweme) != null)
                mappedMuteStripStatus = AwemeExtKt.getStatusSafety(paramAweme).getMappedMuteStripStatus();
            else
                mappedMuteStripStatus = null;
            // While the mute strip is updating or being removed, a pinned item shows a spinner
            // with status text in the count line; the audio-violation icon is hidden either way.
            if ((mappedMuteStripStatus == AwemeStatus.MappedMuteStripStatus.MUTE_STRIP_STATUS_UPDATING) || (mappedMuteStripStatus == AwemeStatus.MappedMuteStripStatus.MUTE_STRIP_STATUS_REMOVING))
            {
                if (this.isPinned)
                {
                    RotateDrawable localRotateDrawable = new RotateDrawable();
                    localRotateDrawable.setDrawable(createSpinnerDrawable());
                    // RotateDrawable maps level 0..10000 onto its from..to degrees, 0 to 360 by
                    // default. Animating the level over 1000 ms with a repeat count of -1, which
                    // repeats forever, turns the spinner once per second without stopping.
                    ObjectAnimator localObjectAnimator = ObjectAnimator.ofInt(localRotateDrawable, "level", new int[] { 0, 10000 });
                    localObjectAnimator.setDuration(1000L);
                    localObjectAnimator.setRepeatCount(-1);
                    setLeftDrawable(this.playCountText, localRotateDrawable);
                    ViewUtils5.startAnimator(localObjectAnimator);
                    this.playCountText.setText(this.contextP.getString(R.string.dj2));
                    this.playCountText.setCompoundDrawablePadding(DensityUtils9.dp(2.0D));
                    this.playCountText.setTextColor(ThemeUtils.resolveColor(R.attr.e5, this.contextP));
                    this.playCountText.setTuxFont(72);
                    this.playCountText.setBackgroundTintList(ColorStateList.valueOf(ViewHelper3.resolveThemeColor(R.attr.e5)));
                    this.bottomStatusShown = true;
                }
                setAudioViolationState(8);
            }
            else if (AwemeFilter7.isAllowed(paramAweme))
            {
                // For allowed items with the music flag, a pinned item shows a spinner when the
                // music edit status is 2 and a speaker icon otherwise. Allowed items without the
                // flag show the audio-violation icon instead, and items that are not allowed hide
                // it.
                if (AwemeFilter7.hasMusicFlag(paramAweme))
                {
                    if (this.isPinned)
                    {
                        String localStatusText;
                        if (2 == AwemeExtKt.getStatusSafety(paramAweme).getMusicEditStatus())
                        {
                            TuxIconDrawable localSpinner = createSpinnerDrawable();
                            localStatusText = this.contextP.getString(R.string.srr);
                            RotateDrawable localRotateDrawable = new RotateDrawable();
                            localRotateDrawable.setDrawable(localSpinner);
                            ObjectAnimator localObjectAnimator = ObjectAnimator.ofInt(localRotateDrawable, "level", new int[] { 0, 10000 });
                            localObjectAnimator.setDuration(1000L);
                            localObjectAnimator.setRepeatCount(-1);
                            setLeftDrawable(this.playCountText, localRotateDrawable);
                            ViewUtils5.startAnimator(localObjectAnimator);
                        }
                        else
                        {
                            this.isMusicStatusShown = true;
                            IconDrawableBuilder localIconDrawableBuilder = new IconDrawableBuilder();
                            localIconDrawableBuilder.iconRes = R.raw.icon_speaker_x_mark_ltr;
                            localIconDrawableBuilder.width = DensityUtils9.dp(16.0D);
                            localIconDrawableBuilder.height = DensityUtils9.dp(16.0D);
                            localIconDrawableBuilder.tintColor = ThemeUtils.resolveColor(R.attr.e5, this.contextP);
                            TuxIconDrawable localIconDrawable = localIconDrawableBuilder.build(this.contextP);
                            localStatusText = this.contextP.getString(R.string.fm9);
                            setLeftDrawable(this.playCountText, localIconDrawable);
                        }
                        this.playCountText.setText(localStatusText);
                        this.playCountText.setCompoundDrawablePadding(DensityUtils9.dp(2.0D));
                        this.playCountText.setTextColor(ThemeUtils.resolveColor(R.attr.e5, this.contextP));
                        this.playCountText.setTuxFont(72);
                        this.playCountText.setBackgroundTintList(ColorStateList.valueOf(ViewHelper3.resolveThemeColor(R.attr.e5)));
                        this.bottomStatusShown = true;
                    }
                    setAudioViolationState(8);
                }
                else
                {
                    setAudioViolationState(0);
                    this.isMusicStatusShown = true;
                }
            }
            else
            {
                setAudioViolationState(8);
            }
        }
        // The collab icon can show only when the top label is GONE and no audio-violation icon is
        // visible; even then, the collab info must ask for the tag.
        if ((this.topLabel.getVisibility() == 8) && (!isAudioViolationVisible()))
            if ((paramAweme.getCollabInfo() != null) && (paramAweme.getCollabInfo().getShouldDisplayTag()))
                ViewUtils5.setIconVisibility(this.collabIcon, 0);
            else
                ViewUtils5.setIconVisibility(this.collabIcon, 8);
        else
            ViewUtils5.setIconVisibility(this.collabIcon, 8);
        if (TakeDownUtils.isTakenDown(paramAweme))
            ViewUtils5.setTuxTextVisibility(this.playCountText, 4);
        // This is the second of the two cover-load points; see the truth table above for which
        // binds reach it.
        if ((paramBoolean2) || (!((Boolean) FeedSettings.enabledLazy.getValue()) && (paramBoolean1)))
        {
            this.loadCover();
            AwemeShowReporter awemeShowReporter = AwemeShowReporter.getInstance();
            String aid = paramAweme.getAid();
            if (!((HashSet) awemeShowReporter.shownAids).contains(aid)) {
                ((HashSet) AwemeShowReporter.getInstance().shownAids).add(paramAweme.getAid());
                AwemeShowReporter.getInstance();
            }
        }
        if (!((Boolean) CoverMaskSettings.maskDisabled.getValue()))
            applyStrongMask();
        Aweme localPanelAweme = this.aweme;
        // The panel config is asked for a card factory for this item with key 0. A non-null
        // factory inflates the mask, shows it, hides the info container and binds a card model
        // built with the second string argument. A null factory hides any existing mask.
        ReportCardFactory localCardFactory = (ReportCardFactory) ServiceManager.get().getService(ITUCBizService.class).getPanelConfig().resolveCard(0, localPanelAweme);
        if (localCardFactory != null)
        {
            this.profileMaskViewP = ExperimentViewStub.inflateOrGet(this.itemView, this.profileMaskViewP, R.id.xep, R.id.vs_tns_profile_item_mask_container);
            ViewUtils5.setViewVisibility(0, this.profileMaskViewP);
            ViewUtils5.setGroupVisibility(8, this.videoInfoContainer);
            final Aweme localAweme = this.aweme;
            TucCardModel localCardModel = localCardFactory.createCard(this.contextP, localAweme, paramString2, new AObjectS59S0000000_12(3));
            TucViewBinder localViewBinder = TucViewBinder.INSTANCE;
            View localMaskView = this.profileMaskViewP;
            localViewBinder.getClass();
            TucViewBinder.bindModel(localCardModel, localMaskView, null);
        }
        else
        {
            View localMaskView = this.profileMaskViewP;
            if (localMaskView != null)
                ViewUtils5.setViewVisibility(8, localMaskView);
        }
        // An audio-violation icon also counts as a bottom status. If any status was shown, the
        // method returns before the banner check.
        if (isAudioViolationVisible())
            this.bottomStatusShown = true;
        if (this.bottomStatusShown)
            return;
        // The banner is created at most once per holder. When it reports that the item should
        // hide, the count line is set to GONE.
        if (this.underWaterBanner == null)
            this.underWaterBanner = new UnderWaterBanner(this.underWaterTipsStub);
        if (this.underWaterBanner.shouldHide(paramAweme))
            if (this.playCountText != null)
                ViewUtils5.setTuxTextVisibility(this.playCountText, 8);
    }

    /**
     * The checks run in order: no item, then a hidden shared story, then an invisible comment
     * post; each records a tracking event, and the last two also set a loading placeholder. After
     * that, a Video marked as callback goes straight to loadVideoCover. Otherwise the cached
     * UrlModel for the aid is used only if its first URL is non-empty, else loadVideoCover is the
     * fallback.
     */
    public final void loadCover()
    {
        Object localObject;
        if (this.aweme == null)
        {
            localObject = EventTracker17.instance;
            Boolean postData = this.isPinned;
            String postDataAid;
            if (this.currentVideo != null)
                postDataAid = this.currentVideo.getAid();
            else
                postDataAid = null;
            ((EventTracker17) localObject).getClass();
            EventTracker17.track("post_data_is_empty", null, null, null, null, postData, postDataAid);
        }
        else if (!AwemeExtKt.isSharedStoryVisible(this.aweme))
        {
            int localPlaceholder = CoverPlaceholderConfig.placeholderId;
            ImagePlaceholderHelper.setLoadingPlaceholder(this.coverImage);
            localObject = EventTracker17.instance;
            Boolean isSharedStoryUnvisible = this.isPinned;
            String isSharedStoryUnvisibleAid;
            if (this.currentVideo != null)
                isSharedStoryUnvisibleAid = this.currentVideo.getAid();
            else
                isSharedStoryUnvisibleAid = null;
            ((EventTracker17) localObject).getClass();
            EventTracker17.track("is_shared_story_unvisible", null, null, null, null, isSharedStoryUnvisible, isSharedStoryUnvisibleAid);
        }
        else if (AwemeExtKt.isCommentPostInvisible(this.aweme))
        {
            int localPlaceholder = CoverPlaceholderConfig.placeholderId;
            ImagePlaceholderHelper.setLoadingPlaceholder(this.coverImage);
            localObject = EventTracker17.instance;
            Boolean commentPostInvisible = this.isPinned;
            String commentPostInvisibleAid;
            if (this.currentVideo != null)
                commentPostInvisibleAid = this.currentVideo.getAid();
            else
                commentPostInvisibleAid = null;
            ((EventTracker17) localObject).getClass();
            EventTracker17.track("comment_post_is_invisible", null, null, null, null, commentPostInvisible, commentPostInvisibleAid);
        }
        else
        {
            localObject = this.aweme.getVideo();
            if ((localObject != null) && (((Video)localObject).isCallback()))
            {
                loadVideoCover((Video)localObject);
            }
            else
            {
                localObject = this.aweme;
                UrlModel localUrlModel = urlModelCache.get(((Aweme)localObject).getAid());
                if ((localUrlModel == null) || (localUrlModel.getUrlList().size() == 0) || (TextUtils.isEmpty((CharSequence)ListProtector.get(localUrlModel.getUrlList(), 0))))
                    loadVideoCover(((Aweme)localObject).getVideo());
                else
                    bindCoverImage(localUrlModel, "AwemeViewHolder", BindConfigHolder.useArgb() ? Bitmap.Config.ARGB_8888 : null, null);
            }
        }
    }

    /**
     * A null video records a "video_is_null" event and leaves currentVideo unchanged. For a
     * non-null video there are two strategies. With profile dynamic covers off and subIndex 0, 1
     * or 14, only the static cover is used. Otherwise loadCoverInternal is tried first, and on
     * failure the same static logic runs as a fallback.
     */
    public final void loadVideoCover(Video paramVideo)
    {
        Object localObject1;
        Object localObject2;
        Object localObject3;
        if (paramVideo != null)
        {
            this.currentVideo = paramVideo;
            if ((!AwemeViewHolderBase.isProfileDynamicCoverEnabled()) && ((this.subIndex == 0) || (this.subIndex == 1) || (this.subIndex == 14)))
            {
                if ((paramVideo.getCover() != null) && (paramVideo.getCover().getUrlList() != null) && (paramVideo.getCover().getUrlList().size() != 0) && (!TextUtils.isEmpty((CharSequence)ListProtector.get(paramVideo.getCover().getUrlList(), 0))))
                {
                    // The timestamp is recorded before the photo-mode checks, so it is set even
                    // when neither photo-mode branch finds an image to bind.
                    this.lastCoverLoadTime = System.currentTimeMillis();
                    if ((AwemeExtKt.isPhotoMode(this.aweme)) && (PhotoModeSettings.isPhotoModeEnabled()))
                    {
                        if ((this.aweme != null) && (this.aweme.getPhotoModeImageInfo() != null))
                            if (PhotoModeSettings.getMode() == 3)
                            {
                                // Mode 3 uses the first image of the photo list. Any other mode
                                // uses the image-post cover without watermark. Either one is bound
                                // only when present.
                                localObject2 = PhotoModeImages.buildImageList(this.aweme.getPhotoModeImageInfo());
                                if ((!((List)localObject2).isEmpty()) && (ListProtector.get((List)localObject2, 0) != null))
                                    bindCoverImage(((PhotoModeImage)ListProtector.get((List)localObject2, 0)).urlModel, "AwemeViewHolder", getBitmapConfig(), this.imageLoadCallback);
                            }
                            else
                            {
                                localObject3 = this.aweme.getPhotoModeImageInfo().getImagePostCover();
                                if ((localObject3 != null) && (((PhotoModeImageUrlModel)localObject3).getDisplayImageNoWatermark() != null))
                                    bindCoverImage(((PhotoModeImageUrlModel)localObject3).getDisplayImageNoWatermark(), "AwemeViewHolder", getBitmapConfig(), this.imageLoadCallback);
                            }
                    }
                    else
                    {
                        bindCoverImage(paramVideo.getCover(), "AwemeViewHolder", getBitmapConfig(), this.imageLoadCallback);
                    }
                }
                else
                {
                    // With no usable first cover URL, a placeholder resource is set and the
                    // failure is tracked together with the cover model itself.
                    this.coverImage.setImageResource(R.attr.bu);
                    localObject1 = EventTracker17.instance;
                    localObject2 = paramVideo.getCover();
                    localObject3 = this.isPinned;
                    String coverDataAid;
                    if (this.currentVideo != null)
                        coverDataAid = this.currentVideo.getAid();
                    else
                        coverDataAid = null;
                    ((EventTracker17) localObject1).getClass();
                    EventTracker17.track("video_cover_data_is_null", (UrlModel) localObject2, null, null, null, (Boolean) localObject3, coverDataAid);
                }
            }
            else if (loadCoverInternal(paramVideo, "AwemeViewHolder", getBitmapConfig(), (ProfileImageDisplayAsyncFlag.value & 0x1) == 1, true))
            {
                this.isCoverLoaded = true;
            }
            else if ((paramVideo.getCover() != null) && (paramVideo.getCover().getUrlList() != null) && (paramVideo.getCover().getUrlList().size() != 0) && (!TextUtils.isEmpty((CharSequence)ListProtector.get(paramVideo.getCover().getUrlList(), 0))))
            {
                // The fallback repeats the static-cover choice, but it checks photo mode first, so
                // a non-photo item binds the video cover directly.
                this.lastCoverLoadTime = System.currentTimeMillis();
                if ((!AwemeExtKt.isPhotoMode(this.aweme)) || (!PhotoModeSettings.isPhotoModeEnabled()))
                    bindCoverImage(paramVideo.getCover(), "AwemeViewHolder", getBitmapConfig(), this.imageLoadCallback);
                else if ((this.aweme != null) && (this.aweme.getPhotoModeImageInfo() != null))
                    if (PhotoModeSettings.getMode() == 3)
                    {
                        localObject2 = PhotoModeImages.buildImageList(this.aweme.getPhotoModeImageInfo());
                        if ((!((List)localObject2).isEmpty()) && (ListProtector.get((List)localObject2, 0) != null))
                            bindCoverImage(((PhotoModeImage)ListProtector.get((List)localObject2, 0)).urlModel, "AwemeViewHolder", getBitmapConfig(), this.imageLoadCallback);
                    }
                    else
                    {
                        localObject3 = this.aweme.getPhotoModeImageInfo().getImagePostCover();
                        if ((localObject3 != null) && (((PhotoModeImageUrlModel)localObject3).getDisplayImageNoWatermark() != null))
                            bindCoverImage(((PhotoModeImageUrlModel)localObject3).getDisplayImageNoWatermark(), "AwemeViewHolder", getBitmapConfig(), this.imageLoadCallback);
                    }
            }
            else
            {
                // This failure path sets a colour resource as the placeholder, unlike the static
                // branch above, and tracks the same event name.
                this.coverImage.setImageResource(R.color.al);
                localObject2 = EventTracker17.instance;
                localObject3 = paramVideo.getCover();
                Boolean obj = this.isPinned;
                String aid;
                if (this.currentVideo != null)
                    aid = this.currentVideo.getAid();
                else
                    aid = null;
                ((EventTracker17) localObject2).getClass();
                EventTracker17.track("video_cover_data_is_null", (UrlModel) localObject3, null, null, null, obj, aid);
            }
        }
        else
        {
            localObject1 = EventTracker17.instance;
            Boolean obj1 = this.isPinned;
            String aid1;
            if (this.currentVideo != null)
                aid1 = this.currentVideo.getAid();
            else
                aid1 = null;
            ((EventTracker17) localObject1).getClass();
            EventTracker17.track("video_is_null", null, null, null, null, obj1, aid1);
        }
    }
}
