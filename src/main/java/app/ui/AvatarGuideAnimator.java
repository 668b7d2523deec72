/*
 * Fills a content view from the host ApplyInfo and returns an AnimatorSet timeline that trades
 * alpha between an overlay view and that content. createAnimator first looks up and caches the
 * avatar, title, subtitle, avatar container and badge views, then sizes them from host.sortInfo.
 * It then picks a mode: host.user shows one loaded avatar, host.userPair shows two URLs in the
 * badge view, and neither leaves the avatars as laid out. The timeline depends on host.user and
 * ComponentSwitch, and each of the three returned sets gets the same kind of end listener built
 * from overlay, content and one shared BooleanHolder.
 */
package app.ui;

import Y.AAListenerS158S0300000_13;
import Y.AAListenerS309S0100000_13;
import Y.ACListenerS132S0100000_13;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestAgreeGuideDisappearDelaySetting;
import com.ss.android.ugc.tiktok.lite.R;

import app.ui.click2.GuestPanelClickListener;

import kotlin.Pair;

public final class AvatarGuideAnimator extends AnimationPresenter {

    public ScalableTextView2 subtitleView;

    public FrameLayout avatarContainer;

    public ScalableTextView2 titleView;

    public AvatarView7 badgeView;
    public AvatarView6 avatarView;

    public AvatarGuideAnimator(ApplyInfo host) {
        super(host);
    }

    /**
     * All view changes happen right away, before the caller starts the returned set; only the
     * alpha transitions are deferred to the set.
     */
    @Override
    public final AnimatorSet createAnimator(View overlay, View content) {
        // 0 is View.VISIBLE, so content is shown up front, even on the no-user path whose timeline
        // only waits.
        ViewVisibility4.setVisibility(0, content);
        // Any lookup may yield null, which is why each later use of these fields is null-checked.
        this.avatarView = (AvatarView6) content.findViewById(R.id.user_avatar);
        this.titleView = (ScalableTextView2) content.findViewById(R.id.yfm);
        this.subtitleView = (ScalableTextView2) content.findViewById(R.id.ze5);
        this.avatarContainer = (FrameLayout) content.findViewById(R.id.ixc);
        this.badgeView = (AvatarView7) content.findViewById(R.id.ixb);
        ScalableTextView2 scalableTextView2 = this.subtitleView;
        if (scalableTextView2 != null) {
            User user = this.host.user;
            // Subtitle reads the formatted user name, one space, then the vid string; with no user
            // it falls back to a single space.
            String text = user != null ? StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(UserNameFormatter.format(user)).append(' ').append(DisplayUtils3.getString(R.string.vid))) : null;
            if (text == null) {
                text = " ";
            }
            scalableTextView2.setText(text);
        }
        Pair<Integer, Integer> pair = this.host.sortInfo;
        // Sizing applies only when both sortInfo values are positive; a null pair or any value of
        // 0 or less leaves every layout param untouched.
        if (pair != null && pair.getFirst().intValue() > 0 && pair.getSecond().intValue() > 0) {
            View view2 = this.avatarView;
            if (view2 != null) {
                ViewGroup.LayoutParams layoutParams = view2.getLayoutParams();
                if (layoutParams != null) {
                    // Avatar side is half the smaller sortInfo value, e.g. (300, 200) gives a 100
                    // px square; a result of 0, from a smaller value of 1, is skipped.
                    int min = Math.min(pair.getFirst().intValue(), pair.getSecond().intValue()) / 2;
                    if (min > 0) {
                        layoutParams.width = min;
                        layoutParams.height = min;
                        AvatarView6 avatarView = this.avatarView;
                        if (avatarView != null) {
                            ViewUtils5.setAvatarLayoutParams(avatarView, layoutParams);
                        }
                    }
                }
            }
            View view3 = this.avatarContainer;
            if (view3 != null) {
                ViewGroup.LayoutParams layoutParams2 = view3.getLayoutParams();
                if (layoutParams2 != null) {
                    // The container gets the same half-of-minimum square as the avatar.
                    int min2 = Math.min(pair.getFirst().intValue(), pair.getSecond().intValue()) / 2;
                    if (min2 > 0) {
                        layoutParams2.width = min2;
                        layoutParams2.height = min2;
                        FrameLayout frameLayout = this.avatarContainer;
                        if (frameLayout != null) {
                            ViewUtils5.setFrameLayoutParams(frameLayout, layoutParams2);
                        }
                    }
                    // Badge scale is the container side divided by 120dp in pixels, set on both X
                    // and Y so the badge follows the container size.
                    float scale = min2 / DisplayUtils3.dpToPx(120);
                    View view4 = this.badgeView;
                    if (view4 != null) {
                        ViewAttachTracker.track(view4);
                        view4.setScaleX(scale);
                    }
                    View view5 = this.badgeView;
                    if (view5 != null) {
                        ViewAttachTracker.track(view5);
                        view5.setScaleY(scale);
                    }
                }
            }
            View view6 = this.titleView;
            ViewGroup.LayoutParams layoutParams3 = view6 != null ? view6.getLayoutParams() : null;
            // The title is adjusted only when its params are ConstraintLayoutParams; any other
            // type, or a missing title, skips the block.
            if (!(layoutParams3 instanceof ConstraintLayoutParams)) {
                layoutParams3 = null;
            }
            ConstraintLayoutParams constraintLayoutParams = (ConstraintLayoutParams) layoutParams3;
            if (constraintLayoutParams != null) {
                int intValue = pair.getFirst().intValue();
                constraintLayoutParams.matchConstraintMinWidth = 0;
                // Top margin steps with the first sortInfo value: at least 85dp gives 6dp, at
                // least 56dp gives 4dp, anything smaller gives 2dp; e.g. 70dp gives 4dp.
                constraintLayoutParams.topMargin = intValue >= ViewHider.dpToPx(85) ? ViewHider.dpToPx(6) : intValue >= ViewHider.dpToPx(56) ? ViewHider.dpToPx(4) : ViewHider.dpToPx(2);
                // Start and end padding step likewise: at least 93dp gives 12dp, at least 85dp
                // gives 10dp, else 8dp; e.g. 90dp gives 10dp padding with a 6dp margin.
                int horizontalPadding = intValue >= ViewHider.dpToPx(93) ? ViewHider.dpToPx(12) : intValue >= ViewHider.dpToPx(85) ? ViewHider.dpToPx(10) : ViewHider.dpToPx(8);
                ScalableTextView2 scalableTextView22 = this.titleView;
                if (scalableTextView22 != null) {
                    // Only start and end padding change; the current top and bottom padding are
                    // read back and passed through unchanged.
                    RtlUtils4.updatePaddingRelative(scalableTextView22, Integer.valueOf(horizontalPadding), Integer.valueOf(this.titleView != null ? scalableTextView22.getPaddingTop() : 0), Integer.valueOf(horizontalPadding), Integer.valueOf(this.titleView != null ? scalableTextView22.getPaddingBottom() : 0), 16);
                }
                ScalableTextView2 scalableTextView23 = this.titleView;
                if (scalableTextView23 != null) {
                    ViewUtils5.setTextLayoutParams(scalableTextView23, constraintLayoutParams);
                }
            }
            View view7 = this.subtitleView;
            ViewGroup.LayoutParams layoutParams4 = view7 != null ? view7.getLayoutParams() : null;
            // Subtitle gets the same top-margin steps as the title but keeps its padding.
            if (layoutParams4 instanceof ConstraintLayoutParams) {
                ConstraintLayoutParams subtitleLayoutParams = (ConstraintLayoutParams) layoutParams4;
                int intValue2 = pair.getFirst().intValue();
                subtitleLayoutParams.matchConstraintMinWidth = 0;
                subtitleLayoutParams.topMargin = intValue2 >= ViewHider.dpToPx(85) ? ViewHider.dpToPx(6) : intValue2 >= ViewHider.dpToPx(56) ? ViewHider.dpToPx(4) : ViewHider.dpToPx(2);
                ScalableTextView2 scalableTextView24 = this.subtitleView;
                if (scalableTextView24 != null) {
                    ViewUtils5.setTextLayoutParams(scalableTextView24, subtitleLayoutParams);
                }
            }
        }
        // Single-user mode takes precedence: when host.user is set, userPair is never read.
        if (this.host.user != null) {
            FrameLayout frameLayout2 = this.avatarContainer;
            if (frameLayout2 != null) {
                ViewHider.hide(frameLayout2);
            }
            AvatarView6 avatarView2 = this.avatarView;
            if (avatarView2 != null) {
                ViewVisibility4.setVisibility(0, avatarView2);
            }
            User user = this.host.user;
            // Loads the user's avatar thumb into avatarView with a placeholder drawable and
            // progressive loading enabled.
            ImageRequestBuilder4 requestBuilder = ImageLoader2.getInstance().withModel(user != null ? user.getAvatarThumb() : null);
            requestBuilder.placeholderResId = R.drawable.el6;
            requestBuilder.progressiveEnabled = Boolean.TRUE;
            requestBuilder.into(this.avatarView);
            ScalableTextView2 scalableTextView25 = this.titleView;
            if (scalableTextView25 != null) {
                scalableTextView25.setText(DisplayUtils3.getString(R.string.vic));
            }
        } else if (this.host.userPair != null) {
            AvatarView6 avatarView3 = this.avatarView;
            if (avatarView3 != null) {
                // 4 is View.INVISIBLE, so the avatar keeps its layout space while the container
                // shows.
                ViewVisibility4.setVisibility(4, avatarView3);
            }
            FrameLayout frameLayout3 = this.avatarContainer;
            if (frameLayout3 != null) {
                ViewVisibility4.setVisibility(0, frameLayout3);
            }
            ScalableTextView2 scalableTextView26 = this.titleView;
            if (scalableTextView26 != null) {
                // The no-user timeline taken on this path never animates the title, so this sets
                // its final opacity.
                ViewUtils5.setTextAlpha(scalableTextView26, 1.0f);
            }
            Pair<User, User> pair2 = this.host.userPair;
            if (pair2 != null) {
                AvatarView7 avatarView7 = this.badgeView;
                if (avatarView7 != null) {
                    // Each badge slot takes the first URL of that user's medium avatar, or "" when
                    // firstOrNull yields null.
                    Object str = ListUtils17.firstOrNull(pair2.getFirst().getAvatarMedium().getUrls());
                    if (str == null) {
                        str = "";
                    }
                    AvatarView7.setFirstAvatar(avatarView7, str);
                }
                AvatarView7 avatarView72 = this.badgeView;
                if (avatarView72 != null) {
                    Object str2 = ListUtils17.firstOrNull(pair2.getSecond().getAvatarMedium().getUrls());
                    if (str2 == null) {
                        str2 = "";
                    }
                    AvatarView7.setSecondAvatar(avatarView72, str2);
                }
            }
            ScalableTextView2 scalableTextView27 = this.titleView;
            if (scalableTextView27 != null) {
                scalableTextView27.setText(DisplayUtils3.getString(R.string.wjb));
            }
        }
        // Click listeners are attached on every path, including when no user is shown; each
        // listener is handed this presenter.
        AvatarView6 avatarView4 = this.avatarView;
        if (avatarView4 != null) {
            ViewUtils5.setAvatarClickListener(avatarView4, new ACListenerS132S0100000_13(this, 124));
        }
        ScalableTextView2 scalableTextView28 = this.titleView;
        if (scalableTextView28 != null) {
            ViewUtils5.setTextClickListener(scalableTextView28, new ACListenerS132S0100000_13(this, 125));
        }
        FrameLayout frameLayout4 = this.avatarContainer;
        if (frameLayout4 != null) {
            ViewUtils5.setFrameClickListener(new GuestPanelClickListener(this, 6), frameLayout4);
        }
        // Shared flag handed to every end listener; it stays false on both single-user timelines
        // and is set true only on the no-user path.
        BooleanHolder booleanHolder = new BooleanHolder();
        if (this.host.user != null) {
            // The staged timeline runs only for a single user when ComponentSwitch reads 1; any
            // other value falls through to the whole-content fade below.
            if (ComponentSwitch.getValue() == 1) {
                ScalableTextView2 scalableTextView29 = this.subtitleView;
                if (scalableTextView29 != null) {
                    ViewUtils5.setTextVisibility(scalableTextView29, 0);
                }
                ScalableTextView2 scalableTextView210 = this.subtitleView;
                if (scalableTextView210 != null) {
                    ViewUtils5.setTextAlpha(scalableTextView210, 0.0f);
                }
                // Avatar, title and subtitle start transparent so the staged fades reveal them in
                // turn; the subtitle was just made visible but at alpha 0.
                AvatarView6 avatarView5 = this.avatarView;
                if (avatarView5 != null) {
                    ViewUtils5.setAvatarAlpha(avatarView5, 0.0f);
                }
                ScalableTextView2 scalableTextView211 = this.titleView;
                if (scalableTextView211 != null) {
                    ViewUtils5.setTextAlpha(scalableTextView211, 0.0f);
                }
                View view8 = this.titleView;
                if (view8 != null) {
                    // The title starts out unclickable while it is transparent.
                    view8.setClickable(false);
                }
                // Overlay fades out first; every step in this timeline lasts 200 ms.
                ObjectAnimator duration = ObjectAnimator.ofFloat(overlay, View.ALPHA, 1.0f, 0.0f).setDuration(200L);
                AnimatorSet animatorSet2 = new AnimatorSet();
                animatorSet2.playTogether(ObjectAnimator.ofFloat(this.avatarView, View.ALPHA, 0.0f, 1.0f).setDuration(200L), ObjectAnimator.ofFloat(this.subtitleView, View.ALPHA, 0.0f, 1.0f).setDuration(200L));
                // Subtitle stays up 2000 ms after fading in, then fades out before the title fades
                // in.
                ObjectAnimator duration2 = ObjectAnimator.ofFloat(this.subtitleView, View.ALPHA, 1.0f, 0.0f).setDuration(200L);
                duration2.setStartDelay(2000L);
                ObjectAnimator duration3 = ObjectAnimator.ofFloat(this.titleView, View.ALPHA, 0.0f, 1.0f).setDuration(200L);
                duration3.addListener(new AAListenerS309S0100000_13(this, 42));
                AnimatorSet animatorSet3 = new AnimatorSet();
                // Avatar and title then stay visible 8000 ms plus the
                // MultiGuestAgreeGuideDisappearDelaySetting delay before fading out together.
                animatorSet3.setStartDelay(8000L + MultiGuestAgreeGuideDisappearDelaySetting.INSTANCE.delayValueMills());
                animatorSet3.playTogether(ObjectAnimator.ofFloat(this.avatarView, View.ALPHA, 1.0f, 0.0f).setDuration(200L), ObjectAnimator.ofFloat(this.titleView, View.ALPHA, 1.0f, 0.0f).setDuration(200L));
                ObjectAnimator duration4 = ObjectAnimator.ofFloat(overlay, View.ALPHA, 0.0f, 1.0f).setDuration(200L);
                AnimatorSet animatorSet4 = new AnimatorSet();
                // Steps run strictly in order: 200 + 200 + 2200 + 200 + (8200 + setting delay) +
                // 200 = 11200 ms plus the setting delay before the overlay is fully back.
                animatorSet4.playSequentially(duration, animatorSet2, duration2, duration3, animatorSet3, duration4);
                animatorSet4.addListener(new AAListenerS158S0300000_13(overlay, content, booleanHolder, 1));
                return animatorSet4;
            }
            // Other ComponentSwitch values fade the whole content as one view rather than its
            // children, starting from alpha 0.
            ViewUtils5.setViewAlpha(content, 0.0f);
            ObjectAnimator duration5 = ObjectAnimator.ofFloat(overlay, View.ALPHA, 1.0f, 0.0f).setDuration(200L);
            ObjectAnimator duration6 = ObjectAnimator.ofFloat(content, View.ALPHA, 0.0f, 1.0f).setDuration(200L);
            ObjectAnimator duration7 = ObjectAnimator.ofFloat(content, View.ALPHA, 1.0f, 0.0f).setDuration(200L);
            // Content holds 8000 ms before fading out, using the fixed delay only; the sequence
            // totals 200 + 200 + 8200 + 200 = 8800 ms.
            duration7.setStartDelay(8000L);
            ObjectAnimator duration8 = ObjectAnimator.ofFloat(overlay, View.ALPHA, 0.0f, 1.0f).setDuration(200L);
            AnimatorSet animatorSet5 = new AnimatorSet();
            animatorSet5.playSequentially(duration5, duration6, duration7, duration8);
            animatorSet5.addListener(new AAListenerS158S0300000_13(overlay, content, booleanHolder, 1));
            return animatorSet5;
        }
        // With no single user, whether a pair or neither, the flag is set before the listener is
        // built, so the listener sees true from the start.
        booleanHolder.element = true;
        ScalableTextView2 scalableTextView212 = this.subtitleView;
        if (scalableTextView212 != null) {
            // 4 is View.INVISIBLE: the subtitle keeps its space but is hidden, since here its text
            // is only the one-space fallback.
            ViewUtils5.setTextVisibility(scalableTextView212, 4);
        }
        AnimatorSet animatorSet6 = new AnimatorSet();
        // A 10000 ms animator over 0 to 1 with no target acts as a plain timer: this set changes
        // no alpha, and the end listener runs after 10 s unless the set is cancelled.
        animatorSet6.play(ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(10000L));
        animatorSet6.addListener(new AAListenerS158S0300000_13(overlay, content, booleanHolder, 1));
        return animatorSet6;
    }
}
