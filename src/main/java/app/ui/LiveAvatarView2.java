/*
 * Defines a frame layout that builds four child views in code to draw an avatar with a live
 * indicator. The children are a hidden social background avatar, the main avatar image, a hidden
 * live tag text and a hidden animation view. applyLiveState switches between the plain and the
 * live look. In the live look it either starts a looping animated icon or fills the tag with text
 * from the live service. hiddenByLive overrides both looks by keeping the tag and the animation
 * hidden. The remaining setters pass the image URL, border color and rounding on to the main
 * avatar.
 */
package app.ui;

import app.lambda.DelayedRunnable;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.tiktok.lite.R;

public class LiveAvatarView2 extends BaseFrameLayout2 {
    /**
     * Passed as the third constructor argument and used as zero vertical padding in bindLiveText.
     */
    public static final int DEFAULT_STATE = 0;

    /**
     * Shown only in the live look when useLiveAnimStyle is set, and hidden otherwise.
     */
    public AvatarView6 animView;

    /**
     * While true, the tag and the animation stay hidden even when the live state is applied.
     */
    public boolean hiddenByLive;
    public AvatarImageView5 socialAvatarBackgroundView;
    public boolean useLiveAnimStyle;
    /**
     * Created lazily on the first animated live state and reused afterwards. It is stopped when
     * the non-live state is applied.
     */
    public AnimationConfig4 animConfig;
    public AvatarImageView5 avatarImageView;
    public TuxTextView liveTagView;

    // Not meant to be used; always fails.
    public LiveAvatarView2() {
        super(null);
        throw null;
    }

    public LiveAvatarView2(Context context, AttributeSet attributeSet, int i) {
        // Whatever i is, the superclass always receives 0.
        super(context, attributeSet, 0);
        AvatarImageView5 socialAvatarImageView5 = new AvatarImageView5(getContext());
        this.socialAvatarBackgroundView = socialAvatarImageView5;
        ViewUtils5.setVisibility(socialAvatarImageView5, 8);
        this.socialAvatarBackgroundView.setBorderWidth(0);
        this.socialAvatarBackgroundView.setBorderAttrRes(R.attr.tu);
        // Children keep the order of the add calls: background, avatar, tag, then animation view.
        addView(this.socialAvatarBackgroundView, getAvatarLayoutParams());
        AvatarImageView5 circleAvatarImageView5 = new AvatarImageView5(getContext());
        this.avatarImageView = circleAvatarImageView5;
        ((ImageHierarchy) circleAvatarImageView5.getHierarchy()).setPlaceholder(R.color.al, ScaleType.CENTER_CROP);
        addView(this.avatarImageView, getAvatarLayoutParams());
        TuxTextView tuxTextView = new TuxTextView(getContext());
        this.liveTagView = tuxTextView;
        ViewUtils5.setVisibilityAlt(tuxTextView, 8);
        addView(this.liveTagView, getLiveLayoutParams());
        AvatarView6 avatarView6 = new AvatarView6(getContext());
        this.animView = avatarView6;
        ViewUtils5.setVisibilityAlt2(avatarView6, 8);
        addView(this.animView, getAnimLayoutParams());
    }

    private FrameLayoutParams getAnimLayoutParams() {
        // The animation view is 10 by 10 dp, 1 dp from the top, and uses the same two addRule
        // values as the tag layout.
        FrameLayoutParams frameLayoutParams = new FrameLayoutParams(dpToPx(10), dpToPx(10));
        frameLayoutParams.topMargin = dpToPx(1);
        frameLayoutParams.addRule(10);
        frameLayoutParams.addRule(14);
        return frameLayoutParams;
    }

    private FrameLayoutParams getAvatarLayoutParams() {
        // Both avatar layers use -1 for width and height, which is the match-parent value in
        // Android layout params.
        return new FrameLayoutParams(-1, -1);
    }

    private int getLiveHeightFromExperiment() {
        return 12;
    }

    private FrameLayoutParams getLiveLayoutParams() {
        // The tag is 30 by 12 in dp units, converted through dpToPx. Both sizes come from methods
        // that return fixed values.
        FrameLayoutParams frameLayoutParams = new FrameLayoutParams(dpToPx(getLiveWidthFromExperiment()), dpToPx(getLiveHeightFromExperiment()));
        frameLayoutParams.addRule(10);
        frameLayoutParams.addRule(14);
        return frameLayoutParams;
    }

    private int getLiveWidthFromExperiment() {
        return 30;
    }

    public final void bindLiveText() {
        TuxTextView tuxTextView = this.liveTagView;
        String str = null;
        // Any exception while looking up the service or the tag leaves str null, so the tag text
        // is cleared and no exception is thrown.
        try {
            str = ServiceManager.get().getService(ILiveOuterService.class).getLiveComponent().getLiveTag().getText(this.liveTagView.getContext());
        } catch (Exception unused) {
        }
        tuxTextView.setText(str);
        // The text is white, on one line with an end ellipsis, and centered (17 is
        // Gravity.CENTER). Its size adapts between 6 and 9.
        this.liveTagView.setTextColor(-1);
        this.liveTagView.setMaxLines(1);
        this.liveTagView.setEllipsize(TextUtils.TruncateAt.END);
        this.liveTagView.setPadding(dpToPx(4), DEFAULT_STATE, dpToPx(4), DEFAULT_STATE);
        this.liveTagView.setGravity(17);
        this.liveTagView.setTuxFont(52);
        this.liveTagView.setMinTextSize(6.0f);
        this.liveTagView.setMaxTextSize(9.0f);
    }

    public final int dpToPx(int i) {
        // The cast cuts off the fractional part of the converted float.
        return (int) ScreenUtils10.dpToPx(i, getContext());
    }

    /**
     * Only applyLiveState reads this flag, so changing it does not alter a live state that is
     * already applied.
     */
    public void setUseLiveAnimStyle(boolean z) {
        this.useLiveAnimStyle = z;
    }

    /**
     * Setting it to true hides the tag and the animation at once. Setting it to false shows
     * nothing until applyLiveState(true) runs again.
     */
    public final void setHiddenByLive(boolean z) {
        this.hiddenByLive = z;
        if (this.hiddenByLive) {
            ViewUtils5.setVisibilityAlt(this.liveTagView, 8);
            ViewUtils5.setVisibilityAlt2(this.animView, 8);
        }
    }

    public final void applyLiveState(boolean z) {
        // Non-live: hide the tag and the animation, restore a border of width 1 and stop any
        // running animation. The config is kept for reuse.
        if (!z) {
            ViewUtils5.setVisibilityAlt(this.liveTagView, 8);
            ViewUtils5.setVisibilityAlt2(this.animView, 8);
            this.avatarImageView.setBorderWidth(1);
            AnimationConfig4 animationConfig = this.animConfig;
            if (animationConfig != null) {
                animationConfig.stop();
            }
        } else {
            // Live: show the tag and remove the border. The tag then carries either the animation
            // or the text.
            ViewUtils5.setVisibilityAlt(this.liveTagView, 0);
            this.avatarImageView.setBorderWidth(0);
            try {
                if (this.useLiveAnimStyle) {
                    // The text is cleared so that only the animation and the tag background show.
                    this.liveTagView.setText(null);
                    ViewUtils5.setVisibilityAlt2(this.animView, 0);
                    if (this.animConfig == null) {
                        AnimationConfig4 animationConfig2 = new AnimationConfig4();
                        // Built only once: it loops, has repeat count Integer.MAX_VALUE, targets
                        // animView and loads a named file from a named resource.
                        animationConfig2.loop = true;
                        animationConfig2.resourceName = "tiktok_live_watch_resource_normal_2";
                        animationConfig2.fileName = "live_avatar_view_icon_anim.webp";
                        animationConfig2.target = this.animView;
                        animationConfig2.repeatCount = Integer.MAX_VALUE;
                        this.animConfig = animationConfig2;
                    }
                    ImageLoader9.start(this.animConfig);
                } else {
                    bindLiveText();
                }
                // The background is set in both styles. A Resources.NotFoundException anywhere in
                // this block is logged, and the steps left in the block are skipped.
                this.liveTagView.setBackgroundResource(R.drawable.cl0);
            } catch (Resources.NotFoundException e) {
                ViewUtils5.logError(e);
            }
            // Every time the live state is applied, a DelayedRunnable built with 15 is posted.
            MainThreadPoster6.post(new DelayedRunnable(15));
            // hiddenByLive is checked last, so it wins over the visibility that was just set.
            if (this.hiddenByLive) {
                ViewUtils5.setVisibilityAlt(this.liveTagView, 8);
                ViewUtils5.setVisibilityAlt2(this.animView, 8);
                return;
            }
        }
    }

    public AvatarImageView5 getAvatarImageView() {
        return this.avatarImageView;
    }

    public TuxTextView getLiveTagView() {
        return this.liveTagView;
    }

    public AvatarImageView6 getSocialAvatarBackgroundView() {
        return this.socialAvatarBackgroundView;
    }

    public void setAvatarRoundingPadding(float f) {
        // Does nothing when avatarImageView is null.
        AvatarImageView5 avatarImageView5 = this.avatarImageView;
        if (avatarImageView5 == null) {
            return;
        }
        avatarImageView5.setRoundingParamsPadding(f);
    }

    public void setBorderColor(int i) {
        AvatarImageView5 avatarImageView5 = this.avatarImageView;
        if (avatarImageView5 != null) {
            avatarImageView5.setBorderColor(i);
        }
    }

    public void setImageUrl(String str) {
        // A null or empty URL is ignored and the current image stays. Otherwise a request
        // targeting the avatar image is passed to ViewUtils5.loadImage.
        if (this.avatarImageView != null && !TextUtils.isEmpty(str)) {
            ImageRequest5 create = ImageRequestFactory4.create(str);
            create.target = this.avatarImageView;
            ViewUtils5.loadImage(create);
        }
    }

    public LiveAvatarView2(Context context, AttributeSet attributeSet) {
        // LiveAvatarViewFactory uses this two-argument form.
        this(context, attributeSet, DEFAULT_STATE);
    }
}
