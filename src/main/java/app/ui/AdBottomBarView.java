/*
 * Abstract RelativeLayout base for a bottom bar that shows an avatar, a nickname and a
 * verification badge bound from an AdLpBottomModel. Many AdListController callbacks here are empty
 * defaults for subclasses to override. Subclasses must supply show handling, the hide-animation
 * end hook, an animation interpolator and event reporting. bindAdBottomModel fills the views,
 * wires click handlers around the supplied runnable, then reports one event. Movement is owned by
 * an optional AdWebBarMoveManager: it is cancelled on request, and its animator is cancelled when
 * the view leaves the window.
 */
package app.ui;

import Y.ACListenerS116S0200000_16;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.commercialize.model.IABBottomBarElement;
import com.ss.android.ugc.aweme.feed.model.CommerceAgentHint;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public abstract class AdBottomBarView extends RelativeLayout implements AdListController {
    public boolean lynx;
    /**
     * These child views are optional. Every use below checks them for null, so a subclass that
     * never sets one simply skips the steps for that view.
     */
    public AvatarView5 avatarView;
    public TuxTextView nickName;
    public TuxIconView baLabel;
    /**
     * Held only through its accessors. bindAdBottomModel wires the runnable passed to it, not this
     * field.
     */
    public Runnable enterProfilePageListener;
    /**
     * The AI component banner flags are read and written only through the accessors below.
     */
    public boolean aiComponentBannerIsShowing;
    public AdWebBarMoveManager adWebBarMoveManager;
    public AdLpBottomModel adLpBottomModel;
    /**
     * Starts true until setNavigationBarShow changes it.
     */
    public boolean navigationBarShow = true;
    public boolean aiComponentBannerIsRendering;
    public boolean aiComponentBannerHadClosed;

    /**
     * Subclasses supply what happens when the hide animation finishes.
     */
    public abstract void onHideAnimationEnd();

    @Override
    public void onBindSpark(SparkContext sparkContext, AdLpBottomModel adLpBottomModel, String source, Runnable runnable) {
    }

    @Override
    public void onBarAttached() {
    }

    @Override
    public void onBarDetached() {
    }

    @Override
    public void onBarEnabledChanged(boolean enabled) {
    }

    @Override
    public void onBarLayout(int left, int top, int right, int bottom) {
    }

    @Override
    public void onMoveStateChanged(boolean moving) {
    }

    @Override
    public void bindElement(View view, IABBottomBarElement iABBottomBarElement) {
    }

    @Override
    public void onAgentHintsUpdated(List<CommerceAgentHint> list) {
    }

    /**
     * Returns the bar itself, so callers that hold only the interface can treat it as a ViewGroup.
     */
    @Override
    public ViewGroup getView() {
        return this;
    }

    /**
     * Subclasses choose the easing used by their show and hide animations.
     */
    public abstract TimeInterpolator getAnimInterpolator();

    /**
     * Reports false by default; the move manager's animator is not consulted here.
     */
    @Override
    public boolean getAnimatorIsRunning() {
        return false;
    }

    @Override
    public void onBarTouch(MotionEvent motionEvent) {
    }

    @Override
    public void setListener(BarStateListener barStateListener) {
    }

    @Override
    public void onBarLoadingChanged(boolean loading) {
    }

    @Override
    public void onBarVisibilityChanged(boolean visible) {
    }

    /**
     * Does nothing when no move manager is attached.
     */
    @Override
    public final void cancelMoveAnimation() {
        AdWebBarMoveManager moveManager = getAdWebBarMoveManager();
        if (moveManager != null) {
            moveManager.cancelMove();
        }
    }

    /**
     * Delegates with a default style attribute of 0.
     */
    public AdBottomBarView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    public void onBarReady() {
    }

    @Override
    public void onBarReset() {
    }

    /**
     * Called by setShowing; subclasses decide how to show or hide the bar.
     */
    public abstract void onShow(boolean show);

    public AdBottomBarView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * A null model leaves the avatar unloaded, sets the nickname to null text and hides the badge.
     * It still installs the click handlers and reports the event.
     */
    public final void bindAdBottomModel(AdLpBottomModel baseAdLpBottomModel, final Runnable enterProfilePageListener) {
        UrlModel avatarThumb = baseAdLpBottomModel != null ? baseAdLpBottomModel.getAvatarUri() : null;
        AvatarView5 avatarView = this.avatarView;
        // Loads only when both the view and the model's avatar exist. The image model is built
        // from the avatar's URL list.
        if (avatarView != null && avatarThumb != null) {
            AvatarView5.loadWithOptions(avatarView, new ImageUrlModel(avatarThumb.getUrlList()), false, null, null, false, false, null, null, false, null, 1020);
        }
        TextView textView = this.nickName;
        if (textView != null) {
            String nickname = baseAdLpBottomModel != null ? baseAdLpBottomModel.getNickname() : null;
            textView.setText(nickname);
        }
        // The badge is set to 0 (VISIBLE) only for an enterprise-verified model; in every other
        // case, including a null model, it is set to 8 (GONE).
        if (baseAdLpBottomModel != null && baseAdLpBottomModel.isEnterpriseVerified()) {
            TuxIconView tuxIconView = this.baLabel;
            if (tuxIconView != null) {
                ViewUtils5.setViewVisibility(tuxIconView, 0);
            }
        } else {
            TuxIconView baLabel = this.baLabel;
            if (baLabel != null) {
                ViewUtils5.setViewVisibility(baLabel, 8);
            }
        }
        AvatarView5 avatarView2 = this.avatarView;
        if (avatarView2 != null) {
            // All three views get listeners built from the same runnable and this bar. Only the
            // last argument differs: 21, 22 or 23.
            ViewUtils5.setAvatarClickListener(avatarView2, new ACListenerS116S0200000_16(enterProfilePageListener, this, 21));
        }
        TuxTextView nickName = this.nickName;
        if (nickName != null) {
            ViewUtils5.setTextClickListener(nickName, new ACListenerS116S0200000_16(enterProfilePageListener, this, 22));
        }
        TuxIconView tuxIconView2 = this.baLabel;
        if (tuxIconView2 != null) {
            ViewUtils5.setIconClickListener(tuxIconView2, new ACListenerS116S0200000_16(enterProfilePageListener, this, 23));
        }
        // Reports once per bind, with refer=photo in the first map and null as the second.
        reportEvent(MapUtilsKt.mutableMapOf(new Pair("refer", "photo")), null);
    }

    /**
     * Subclasses send the event; the first map carries parameters, and bindAdBottomModel passes
     * null for the second.
     */
    public abstract void reportEvent(Map map, Map map2);

    public final AdLpBottomModel getAdLpBottomModel() {
        return this.adLpBottomModel;
    }

    public final AdWebBarMoveManager getAdWebBarMoveManager() {
        return this.adWebBarMoveManager;
    }

    public final boolean getAiComponentBannerHadClosed() {
        return this.aiComponentBannerHadClosed;
    }

    public final boolean getAiComponentBannerIsRendering() {
        return this.aiComponentBannerIsRendering;
    }

    public final boolean getAiComponentBannerIsShowing() {
        return this.aiComponentBannerIsShowing;
    }

    public final AvatarView5 getAvatarView() {
        return this.avatarView;
    }

    public final TuxIconView getBaLabel() {
        return this.baLabel;
    }

    /**
     * Returns null because this base has no checkout component.
     */
    @Override
    public View getCheckoutComponent() {
        return null;
    }

    public final Runnable getEnterProfilePageListener() {
        return this.enterProfilePageListener;
    }

    public final TuxTextView getNickName() {
        return this.nickName;
    }

    /**
     * Cancels the manager's animator directly, so a running move stops once the bar is off screen.
     * Nothing happens when no manager or animator is present.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AdWebBarMoveManager moveManager = getAdWebBarMoveManager();
        if (moveManager != null) {
            Animator animator = moveManager.animator;
            if (animator != null) {
                animator.cancel();
            }
        }
    }

    public final void setAdLpBottomModel(AdLpBottomModel adLpBottomModel) {
        this.adLpBottomModel = adLpBottomModel;
    }

    public final void setAdWebBarMoveManager(AdWebBarMoveManager adWebBarMoveManager) {
        this.adWebBarMoveManager = adWebBarMoveManager;
    }

    public final void setAiComponentBannerHadClosed(boolean hadClosed) {
        this.aiComponentBannerHadClosed = hadClosed;
    }

    public final void setAiComponentBannerIsRendering(boolean isRendering) {
        this.aiComponentBannerIsRendering = isRendering;
    }

    public final void setAiComponentBannerIsShowing(boolean isShowing) {
        this.aiComponentBannerIsShowing = isShowing;
    }

    public final void setAvatarView(AvatarView5 avatarView) {
        this.avatarView = avatarView;
    }

    public final void setBaLabel(TuxIconView tuxIconView) {
        this.baLabel = tuxIconView;
    }

    public final void setEnterProfilePageListener(Runnable runnable) {
        this.enterProfilePageListener = runnable;
    }

    public final void setLynx(boolean lynx) {
        this.lynx = lynx;
    }

    public final void setNavigationBarShow(boolean navigationBarShow) {
        this.navigationBarShow = navigationBarShow;
    }

    public final void setNickName(TuxTextView textView) {
        this.nickName = textView;
    }

    /**
     * Forwards to the subclass's onShow; no showing state is stored here.
     */
    public final void setShowing(boolean showing) {
        onShow(showing);
    }
}
