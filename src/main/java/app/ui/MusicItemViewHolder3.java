/*
 * Binds a MusicModel into one row of a music list and drives the row's play, loading and collect
 * states. A subclass of type MusicItemActionHolder is required, since the constructor and click
 * handling cast this to that type. bind fills text, cover, duration and rank, then sets the play
 * icon and shows or hides the action panel to match the playing flag. updateLoadingState and
 * updatePlayIcon later switch the icon between spinner, play and pause, and slide the action panel
 * in or out. The static slideOffset is shared by every instance and sets how far the panel's
 * content moves.
 */
package app.ui;

import Y.ACListenerS152S0100000_34;
import Y.ALAdapterS11S0110000_28;
import Y.AUListenerS261S0100000_28;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.tiktok.lite.R;

public abstract class MusicItemViewHolder3 extends RecyclerView.ViewHolder {
    public final Context context;
    public final SmartImageView coverImage;
    /**
     * Adapter position and rank index stored by bind and copied into the collect event that
     * toggleCollect posts.
     */
    public int position;

    public boolean showRank;
    public MusicModel music;
    public int rankIndex;
    public final TextView authorText;
    public final TextView titleText;
    public final TextView durationText;

    public boolean isCollected;

    public final ViewGroup rankContainer, extraPanel, actionContent, actionPanel, clickArea;
    public final ImageView rankIcon, tintIcon, collectIconView;

    public final CollectToggleView collectToggle;

    public final TuxIconView playIcon;

    public final View spaceView;

    public MusicEventBus<MusicEvent> eventBus;

    public MusicItemListener actionListener;

    /**
     * Width of the measured action panel plus 8dp, in pixels; zero until the first holder measures
     * it.
     */
    public static int slideOffset;

    /**
     * When the model's collection type is null, isCollected keeps its current value; the icon is
     * redrawn in either case.
     */
    public final void updateCollectedState() {
        if (this.music.getCollectionType() != null) {
            this.isCollected = MusicModel.CollectionType.COLLECTED.equals(this.music.getCollectionType());
        }
        updateCollectIcon();
    }

    /**
     * Un-collecting always proceeds, and MusicCollectHelper.canCollect is only asked when adding.
     * The event is built before the flag flips, so it names the action being taken: a collected
     * item posts "unfollow_type". A null eventBus skips the post but still flips the state.
     */
    public final void toggleCollect() {
        if (this.music != null) {
            if (this.isCollected || MusicCollectHelper.canCollect(this.music, this.context)) {
                if (this.eventBus != null) {
                    this.eventBus.post(new MusicEvent(this.isCollected ? "unfollow_type" : "follow_type", this.position, this.rankIndex, this.music));
                }
                this.isCollected = !this.isCollected;
                this.collectToggle.refreshState();
            }
        }
    }

    public final void updateCollectIcon() {
        IconDrawableBuilder builder = new IconDrawableBuilder();
        // Filled bookmark when collected, outline bookmark otherwise.
        builder.iconRes = this.isCollected ? R.raw.icon_3pt_bookmark_fill : R.raw.icon_3pt_bookmark;
        builder.tintColorRes = R.attr.a0r;
        this.collectToggle.setImageDrawable(builder.build(this.context));
    }

public MusicItemViewHolder3
(int type,
 View view)
{
    super(view);
    this.context = view.getContext();
    this.coverImage = view.findViewById(R.id.kxu);
    view.findViewById(R.id.l_f);
    this.rankIcon = view.findViewById(R.id.l96);
    this.playIcon = view.findViewById(R.id.leh);
    this.titleText = view.findViewById(R.id.z6m);
    this.authorText = view.findViewById(R.id.zif);

    this.collectToggle = view.findViewById(R.id.l8y);

    this.collectIconView = view.findViewById(R.id.l92);
    this.actionPanel = view.findViewById(R.id.mzo);
    this.tintIcon = view.findViewById(R.id.lhe);
    view.findViewById(R.id.zpl);
    this.actionContent = view.findViewById(R.id.t1_);
    this.clickArea = view.findViewById(R.id.mvl);
    this.extraPanel = view.findViewById(R.id.szd);
    this.rankContainer = view.findViewById(R.id.mz8);
    this.spaceView = view.findViewById(R.id.vw_space);
    this.durationText = view.findViewById(R.id.z69);
    view.findViewById(R.id.obk);
    View collectIconClick = view.findViewById(R.id.l92);
    if (collectIconClick != null)
    {
        // The integer passed with each listener differs per view (109 to 112), so one listener
        // class serves all four targets.
        ViewUtils5.setOnClickListener(new ACListenerS152S0100000_34((MusicItemActionHolder) this, 109), collectIconClick);
    }

    View collectToggleClick = view.findViewById(R.id.l8y);
    if (collectToggleClick != null)
    {
        ViewUtils5.setOnClickListener(new ACListenerS152S0100000_34((MusicItemActionHolder) this, 110), collectToggleClick);
    }

    View actionPanelClick = view.findViewById(R.id.mzo);
    if (actionPanelClick != null)
    {
        ViewUtils5.setOnClickListener(new ACListenerS152S0100000_34((MusicItemActionHolder) this, 111), actionPanelClick);
    }

    View clickAreaClick = view.findViewById(R.id.mvl);
    if (clickAreaClick != null)
    {
        ViewUtils5.setOnClickListener(new ACListenerS152S0100000_34((MusicItemActionHolder) this, 112), clickAreaClick);
    }

    this.tintIcon.setColorFilter(ThemeAttrResolver2.resolve(R.attr.e5, this.context).intValue(), PorterDuff.Mode.SRC_IN);
    MusicItemActionHolder holder = (MusicItemActionHolder) this;
    ViewUtils5.setVisible(0, holder.tintIcon);
    // The slide distance of the action panel is measured once and shared by all holders
    if (slideOffset <= 0)
    {
        // Mode 0x80000000 is MeasureSpec.AT_MOST; with a very large bound the panel measures to
        // the width it wants. Example: a 120px panel at density 2 gives 120 + 16 = 136.
        this.actionPanel.measure(View.MeasureSpec.makeMeasureSpec(0x1FFFFFFF, 0x80000000), View.MeasureSpec.makeMeasureSpec(0x1FFFFFFF, 0x80000000));
        slideOffset = (int) (this.actionPanel.getMeasuredWidth() + ViewVisibility4.dpToPx(8f, this.context));
    }

    this.collectToggle.setOnStateChangeListener(new CollectStateListener(holder));
}

public final void onClick(View view)
{
    // Clicks are dropped when no listener is set.
    if (this.actionListener != null && (this instanceof MusicItemActionHolder))
    {
        this.actionListener.onItemClick(((MusicItemActionHolder) this), view, this.music);
    }
}

public final void updatePlayIcon(boolean playing)
{
    // Stops any spinner rotation left by updateLoadingState before the icon changes.
    this.playIcon.clearAnimation();
    if (playing)
    {
        MusicModel model = this.music;
        if (model != null)
        {
            // A playing local item gets the pause icon without its visibility being touched. A
            // playing non-local item only changes when its music type is 1; otherwise the icon
            // stays as it was. Playing with a null model also changes nothing.
            if (model.isLocalMusic())
            {
                this.playIcon.setIconRes(R.raw.icon_color_pause);
            }
            else
            {
                if (this.music.getMusicType() != 1)
                {
                    return;
                }
                ViewUtils5.applyVisibility(this.playIcon, 0);
                this.playIcon.setIconRes(R.raw.icon_color_pause);
                return;
            }
        }
    }
    else
    {
        ViewUtils5.applyVisibility(this.playIcon, 0);
        this.playIcon.setIconRes(R.raw.icon_color_play);
    }
}

public final void bind(MusicModel model, boolean showRank, boolean playing, int position, int rankIndex)
{
    // A null model returns at once, so the row keeps whatever the previous bind showed.
    if (model == null)
    {
        return;
    }

    this.showRank = showRank;
    this.rankIndex = rankIndex;
    this.position = position;
    // The fields must be set before updateCollectedState, which reads this.music.
    this.music = model;
    updateCollectedState();
    if (!TextUtils.isEmpty(this.music.getName()))
    {
        this.titleText.setText(this.music.getName());
    }
    else
    {
        // An empty name clears the title and tints it with the a0r attribute colour.
        this.titleText.setTextColor(ThemeAttrResolver2.resolve(R.attr.a0r, this.context).intValue());
        this.titleText.setText(!TextUtils.isEmpty(this.music.getName()) ? this.music.getName() : "");
    }

    MusicPartnerIconBinder.bind(this.titleText, this.music.getMusic());
    // Author text prefers the matched PGC sound's mixed author, then the singer, then the ybn
    // string resource.
    if (this.music.getMatchedPGCSoundInfo() == null || TextUtils.isEmpty(this.music.getMatchedPGCSoundInfo().getMixedAuthor()))
    {
        String singer = TextUtils.isEmpty(this.music.getSinger()) ? this.context.getString(R.string.ybn) : this.music.getSinger();
        this.authorText.setText(singer);
    }
    else
    {
        this.authorText.setText(this.music.getMatchedPGCSoundInfo().getMixedAuthor());
    }

    SmartImageView coverView = this.coverImage;
    MusicModel coverModel = this.music;
    if (coverModel != null)
    {
        ImageRequestBuilder request = null;
        // Cover source order: medium cover, large cover, premium picture, big picture, then the
        // chr drawable. The first non-null or non-empty source wins.
        if (coverModel.getMusic() != null)
        {
            if (coverModel.getMusic().getCoverMedium() != null)
            {
                request = CoverImageLoader.fromUrlModel(UrlModelConverter.convert(coverModel.getMusic().getCoverMedium()));
            }
            else if (coverModel.getMusic().getCoverLarge() != null)
            {
                request = CoverImageLoader.fromUrlModel(UrlModelConverter.convert(coverModel.getMusic().getCoverLarge()));
            }
        }

        // Without a music cover, fall back to the model's pictures, then to the default cover
        if (request == null)
        {
            if (!TextUtils.isEmpty(coverModel.getPicPremium()))
            {
                request = CoverImageLoader.fromUrl(coverModel.getPicPremium());
            }
            else if (!TextUtils.isEmpty(coverModel.getPicBig()))
            {
                request = CoverImageLoader.fromUrl(coverModel.getPicBig());
            }
            else
            {
                request = CoverImageLoader.fromResource(R.drawable.chr);
            }
        }

        // The request gets the view's size only after a layout pass has measured it; before that,
        // no size is set.
        if (coverView.getMeasuredHeight() > 0 && coverView.getMeasuredWidth() > 0)
        {
            int measuredWidth = coverView.getMeasuredWidth();
            int measuredHeight = coverView.getMeasuredHeight();
            request.width = measuredWidth;
            request.height = measuredHeight;
        }

        request.setScene(ImageScenes.get(301));
        request.setCallerId("MusicItem");
        request.targetView = coverView;
        ViewUtils5.loadImage(request);
    }

    String duration = DurationFormatter5.format(this.music.getPresenterDuration());

    this.durationText.setText(duration);
    this.updatePlayIcon(playing);
    // Panel changes in bind do not animate.
    if (playing)
    {
        this.showActionPanel(false);
    }
    else
    {
        this.hideActionPanel(false);
    }

    // Local music hides the collect toggle. collectIconView is hidden in both branches.
    if (model.isLocalMusic())
    {
        ViewUtils5.setVisibilityChecked(this.collectToggle, 8);
        ViewUtils5.setVisible(8, this.collectIconView);
    }
    else
    {
        ViewUtils5.setVisibilityChecked(this.collectToggle, 0);
        ViewUtils5.setVisible(8, this.collectIconView);
    }

    // Only indices 0 to 11 have a badge drawable. A negative index reaches the default case and
    // returns after the icon was made visible, leaving its previous image and margins.
    if (this.showRank && this.rankIndex < 12)
    {
        ViewUtils5.setVisible(0, this.rankIcon); int islocalcolorres2;
        float marginDp;
        switch (this.rankIndex) {
            // The first three ranks sit flush; ranks 3 to 11 get a 2dp left and top margin. For
            // example, rankIndex 5 at density 3 uses cfn with 6px margins.
            case 0: islocalcolorres2 = R.drawable.cff; marginDp = 0f; break;
            case 1: islocalcolorres2 = R.drawable.cfj; marginDp = 0f; break;
            case 2: islocalcolorres2 = R.drawable.cfk; marginDp = 0f; break;
            case 3: islocalcolorres2 = R.drawable.cfl; marginDp = 2f; break;
            case 4: islocalcolorres2 = R.drawable.cfm; marginDp = 2f; break;
            case 5: islocalcolorres2 = R.drawable.cfn; marginDp = 2f; break;
            case 6: islocalcolorres2 = R.drawable.cfo; marginDp = 2f; break;
            case 7: islocalcolorres2 = R.drawable.cfp; marginDp = 2f; break;
            case 8: islocalcolorres2 = R.drawable.cfq; marginDp = 2f; break;
            case 9: islocalcolorres2 = R.drawable.cfg; marginDp = 2f; break;
            case 10: islocalcolorres2 = R.drawable.cfh; marginDp = 2f; break;
            case 11: islocalcolorres2 = R.drawable.cfi; marginDp = 2f; break;
default: return;
        }
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) this.rankIcon.getLayoutParams();
        // The margin is set on every bind because the rank icon may still hold values from the
        // item bound before.
        margin.leftMargin = margin.topMargin = ((int) ViewVisibility4.dpToPx(marginDp, this.rankIcon.getContext()));
        this.rankIcon.setImageResource(islocalcolorres2);
    } else {
        ViewUtils5.setVisible(8, this.rankIcon);
    }
}

public final void updateLoadingState(boolean loading, boolean playing)
{
    if (loading)
    {
        // A linear interpolator keeps the spinner turning at a steady speed instead of easing at
        // each cycle.
        Animation animation = AnimationUtils.loadAnimation(this.itemView.getContext(), R.anim.fe);
        animation.setInterpolator(new LinearInterpolator());
        this.playIcon.setIconRes(R.raw.icon_spinner_normal);
        this.playIcon.setTintColorRes(R.attr.e5);
        this.playIcon.startAnimation(animation);
    }
    else
    {
        this.playIcon.clearAnimation();
        this.updatePlayIcon(playing);
        // When loading ends, the panel animates to match the new playing state.
        if (!playing)
        {
            this.hideActionPanel(true);
        }
        else
        {
            this.showActionPanel(true);
        }
    }
}

public final void showActionPanel(boolean animate)
{
    // Visibility 0 is VISIBLE; an already shown panel is left alone, so the animation does not
    // restart.
    if (this.actionPanel.getVisibility() == 0)
    {
        return;
    }

    if (animate)
    {
        // The click area is made non-clickable for the run of the animation. The listeners built
        // in runPanelAnimation receive this holder and may change it later.
        this.clickArea.setClickable(false);
        int from = -slideOffset;
        // The panel slides in from 30dp toward the end side, mirrored under RTL. At density 2 that
        // is 60px, or -60px under RTL.
        int translateFrom = (int) ViewVisibility4.dpToPx(30f, this.context);
        if (RtlUtils6.isRtl(this.context))
        {
            translateFrom = -translateFrom;
        }

        ViewUtils5.setVisibility(0, this.actionPanel);
        // The content's end-side margin is set to -slideOffset, the same value the animator starts
        // from, so the first frame matches the start of the animation.
        if (RtlUtils6.isRtl(this.context))
        {
            ((ViewGroup.MarginLayoutParams) this.actionContent.getLayoutParams()).leftMargin = -slideOffset;
        }
        else
        {
            ((ViewGroup.MarginLayoutParams) this.actionContent.getLayoutParams()).rightMargin = -slideOffset;
        }

        // Alpha 0 to 1 and translation to 0 are delayed 100ms, so they end together with the 200ms
        // value animation running from -slideOffset to 0.
        this.runPanelAnimation(100L, 0, 1, from, 0, translateFrom, 0, false);
    }
    else
    {
        ViewUtils5.setVisibility(0, this.actionPanel);
    }
}

public final void runPanelAnimation(long startOffset, int alphaFrom, int alphaTo, int valueFrom, int valueTo, int translateFrom, int translateTo, boolean hiding)
{
    // The int values are handed on frame by frame to AUListenerS261S0100000_28, which receives
    // this holder. ALAdapterS11S0110000_28 receives the holder and the hiding flag.
    ValueAnimator animator = ValueAnimator.ofInt(valueFrom, valueTo).setDuration(200);
    animator.addUpdateListener(new AUListenerS261S0100000_28(this, 34));
    animator.addListener(new ALAdapterS11S0110000_28(this, hiding, 4));

    AlphaAnimation alpha = new AlphaAnimation(alphaFrom, alphaTo);
    TranslateAnimation translate = new TranslateAnimation(((float) translateFrom), ((float) translateTo), 0f, 0f);
    // The set shares one interpolator across alpha and translate. setFillAfter keeps the final
    // alpha and offset after the 100ms run, and the set's duration overrides the children's.
    AnimationSet animationset = new AnimationSet(true);
    animationset.addAnimation(alpha);
    animationset.addAnimation(translate);
    animationset.setFillAfter(true);
    animationset.setDuration(100);
    animationset.setStartOffset(startOffset);
    this.actionPanel.startAnimation(animationset);
    animator.start();
}

public final void hideActionPanel(boolean animate)
{
    // Visibility 8 is GONE; an already hidden panel returns at once.
    if (this.actionPanel.getVisibility() == 8)
    {
        return;
    }

    if (animate)
    {
        this.clickArea.setClickable(false);
        int to = -slideOffset;
        int translateTo = (int) ViewVisibility4.dpToPx(30f, this.context);

        // Hiding is the reverse of showing, with no start delay. The content goes from 0 to
        // -slideOffset, alpha from 1 to 0, and the panel slides 30dp toward the end side, negated
        // under RTL. The animated path does not set GONE here and passes hiding as true to the
        // listener instead.
        this.runPanelAnimation(0L, 1, 0, 0, to, 0, RtlUtils6.isRtl(this.context) ? -translateTo : translateTo, true);
    }
    else
    {
        ViewUtils5.setVisibility(8, this.actionPanel);
    }
}
}
