/*
 * Reacts to two panel animations, chosen by type. Type 0 shows or hides a toolbar panel's active
 * container around an expand or collapse, then passes the resulting visibility to the bottom
 * actions' onVisibilityChanged. Type 1, when its animation ends, either shows a designer info
 * layout and binds its views to the designer's data, or restores the page container. flag means
 * "make visible now" at type 0's start and chooses the info layout at type 1's end. target must be
 * a ToolbarPanelFragment2 for type 0 and a DesignerInfoHandler for type 1.
 */
package Y;

import app.ui.AvatarImageView4;
import app.ui.CarouselBottomFuncActions;
import app.ui.CarouselUtilsKt;
import app.ui.CategoryClickListener;
import app.ui.DesignerInfoHandler;
import app.ui.FeatureFlags118;
import app.ui.FeatureFlags134;
import app.ui.IconView;
import app.ui.ImageLoader7;
import app.ui.NumberFormatOptions;
import app.ui.NumberFormatStyle;
import app.ui.NumberFormatUtils;
import app.ui.OfflineChecker;
import common.StringBuilderUtils;
import app.ui.ToolbarPanelFragment2;
import app.ui.ToolsTextView;
import common.ViewInjector;
import app.ui.ViewUtils5;
import app.ui.click3.TrackingClickListener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;
import java.util.Locale;

import wrap.ClickListenerWrapper;

public class ALAdapterS8S0110000_21 extends AnimatorListenerAdapter {
    // Selects which listener behaviour this instance runs.
    public final int type;
    public boolean flag;
    public Object target;

    @Override
    public final void onAnimationStart(Animator animator) {
        // Only type 0 has start work; type 1 acts only when the animation ends.
        if (this.type != 0) {
            super.onAnimationStart(animator);
        } else {
            onAnimationStart$0(this, animator);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                onAnimationEnd$0(this, animator);
                return;
            case 1:
                onAnimationEnd$1(this, animator);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    public ALAdapterS8S0110000_21(boolean z, Object obj, int i) {
        super();
        this.type = i;
        this.flag = z;
        this.target = obj;
    }

    public static final void onAnimationEnd$0(ALAdapterS8S0110000_21 aLAdapterS8S0110000_21, Animator animator) {
        CarouselUtilsKt.logWithTag("CameraEffectCarouselBottomFuncComponentScene",
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("showWithAnim onAnimationEnd expand: ")
                .append(((ToolbarPanelFragment2) aLAdapterS8S0110000_21.target).expand)));
        // expand is read when the animation ends, not when the listener was built, so a change
        // made during the animation decides the final visibility. After the result is reported,
        // the fragment's animator set field is set to null.
        if (((ToolbarPanelFragment2) aLAdapterS8S0110000_21.target).expand) {
            ViewGroup activeContainer = ((ToolbarPanelFragment2) aLAdapterS8S0110000_21.target).getActiveContainer();
            if (activeContainer != null) {
                ViewUtils5.setVisibility(0, activeContainer);
            }
        } else {
            ViewGroup activeContainer2 = ((ToolbarPanelFragment2) aLAdapterS8S0110000_21.target).getActiveContainer();
            if (activeContainer2 != null) {
                ViewUtils5.setVisibility(8, activeContainer2);
            }
        }
        ((CarouselBottomFuncActions) ((ToolbarPanelFragment2) aLAdapterS8S0110000_21.target).getBottomFuncActions()).onVisibilityChanged.invoke(Boolean.valueOf(((ToolbarPanelFragment2) aLAdapterS8S0110000_21.target).expand));
        ((ToolbarPanelFragment2) aLAdapterS8S0110000_21.target).animatorSet = null;
    }

    public static final void onAnimationStart$0(ALAdapterS8S0110000_21 aLAdapterS8S0110000_21, Animator animator) {
        // With flag set, the container becomes visible as the animation starts, so it is on screen
        // while expanding; the end handler then keeps it visible or hides it according to expand.
        if (aLAdapterS8S0110000_21.flag) {
            ViewGroup activeContainer = ((ToolbarPanelFragment2) aLAdapterS8S0110000_21.target).getActiveContainer();
            if (activeContainer != null) {
                ViewUtils5.setVisibility(0, activeContainer);
            }
            ((CarouselBottomFuncActions) ((ToolbarPanelFragment2) aLAdapterS8S0110000_21.target).getBottomFuncActions()).onVisibilityChanged.invoke(Boolean.TRUE);
        }
    }

    public static final void onAnimationEnd$1(ALAdapterS8S0110000_21 aLAdapterS8S0110000_21, Animator animator) {
        // The inherited end callback is an empty hook, so calling it first changes nothing here.
        aLAdapterS8S0110000_21.super$onAnimationEnd(animator);
        String str4;
        String str6;
        // A true flag shows the info layout, hides the page container and hands the content view
        // to the host; a false flag reverses the two visibilities and adds the content view back
        // to the host.
        if (aLAdapterS8S0110000_21.flag) {
            LinearLayout linearLayout = ((DesignerInfoHandler) aLAdapterS8S0110000_21.target).infoLayout;
            if (linearLayout != null) {
                ViewUtils5.setLayoutVisibility(0, linearLayout);
            }
            FrameLayout frameLayout = ((DesignerInfoHandler) aLAdapterS8S0110000_21.target).pageContainer;
            if (frameLayout != null) {
                ViewUtils5.setFrameVisibility(8, frameLayout);
            }
            FrameLayout frameLayout2 = ((DesignerInfoHandler) aLAdapterS8S0110000_21.target).containerHost;
            if (frameLayout2 != null) {
                ViewUtils5.setAnimatedVisibility(((DesignerInfoHandler) aLAdapterS8S0110000_21.target).contentView, frameLayout2);
            }
            DesignerInfoHandler handler = (DesignerInfoHandler) aLAdapterS8S0110000_21.target;
            // The views are looked up again on every show, so these fields always come from the
            // current root view.
            handler.nameView = (ToolsTextView) handler.getRootView().findViewById(R.id.p7r);
            handler.followersView = (ToolsTextView) handler.getRootView().findViewById(R.id.p7u);
            handler.followButton = (ToolsTextView) handler.getRootView().findViewById(R.id.i03);
            handler.avatarImageView = (AvatarImageView4) handler.getRootView().findViewById(R.id.k43);
            handler.tabBarSecond = (IconView) handler.getRootView().findViewById(R.id.k42);
            handler.badgeView = (ToolsTextView) handler.getRootView().findViewById(R.id.p7p);
            handler.likesView = (ToolsTextView) handler.getRootView().findViewById(R.id.p7t);
            ToolsTextView followersView = handler.followersView;
            if (followersView != null) {
                Locale locale = Locale.getDefault();
                String string = followersView.getContext().getString(R.string.fua);
                Object[] objArr = {handler.designer != null ? handler.designer.getNickname() : null};
                followersView.setText(ViewUtils5.formatWithLocale(locale, string, Arrays.copyOf(objArr, objArr.length)));
            }
            AvatarImageView4 avatarView = handler.avatarImageView;
            if (avatarView != null) {
                ImageLoader7.loadImage(avatarView, handler.designer != null ? handler.designer.getAvatarThumb() : null, -1, -1);
                View.OnClickListener onClickListener = handler.clickListener;
                // The click listener is wrapped for tracking, with an extra inner wrapper when
                // FeatureFlags134 is on. A null listener stays null, and setting it clears the
                // avatar's click handling.
                if (FeatureFlags134.enabled) {
                    if (onClickListener != null) {
                        onClickListener = new TrackingClickListener(new ClickListenerWrapper(onClickListener));
                    }
                } else if (onClickListener != null) {
                    onClickListener = new TrackingClickListener(onClickListener);
                }
                // In offline mode a view listener is injected before the click listener is set.
                if (OfflineChecker.checker.isOffline()) {
                    ViewInjector.injector.injectViewListener(avatarView);
                }
                avatarView.setOnClickListener(onClickListener);
            }
            ToolsTextView likesView = handler.likesView;
            if (likesView != null) {
                ViewUtils5.setClickListener(likesView, handler.clickListener);
            }
            TextView textView = handler.badgeView;
            if (textView != null) {
                // With FeatureFlags118 on, the badge shows the follow count in compact number
                // form, and without a designer it is left unchanged. Otherwise the count is
                // formatted with the default locale, and null is passed when there is no designer.
                if (FeatureFlags118.isEnabled()) {
                    if (handler.designer != null) {
                        int followCount = handler.designer.getFollowCount();
                        Context context = handler.context;
                        // A missing context falls back to an empty format string.
                        if (context == null || (str4 = context.getString(R.string.l8d)) == null) {
                            str4 = "";
                        }
                        NumberFormatOptions numberFormatOptions = new NumberFormatOptions(null, NumberFormatStyle.COMPACT, null, 13);
                        Object[] objArr2 = {String.valueOf(NumberFormatUtils.formatNumber(Integer.valueOf(followCount), numberFormatOptions, null, 0, 28))};
                        textView.setText(ViewUtils5.format(str4, Arrays.copyOf(objArr2, objArr2.length)));
                    }
                } else {
                    Locale locale2 = Locale.getDefault();
                    Context context2 = handler.context;
                    if (context2 == null || (str6 = context2.getString(R.string.l8d)) == null) {
                        str6 = "";
                    }
                    Object[] objArr3 = new Object[1];
                    objArr3[0] = handler.designer != null ? Integer.valueOf(handler.designer.getFollowCount()) : null;
                    textView.setText(ViewUtils5.formatWithLocale(locale2, str6, Arrays.copyOf(objArr3, objArr3.length)));
                }
            }
            TextView textView2 = handler.likesView;
            if (textView2 != null) {
                textView2.setText(handler.designer != null ? handler.designer.getNickname() : null);
            }
            IconView iconView = handler.tabBarSecond;
            if (iconView != null) {
                ViewUtils5.bindListener(iconView, new ACListenerS139S0100000_21(handler, 75));
            }
            // The designer ids come from the selected effect, while the follow state comes from
            // the designer; a follow status of 1 counts as followed.
            String designerId = handler.selectedEffect != null ? handler.selectedEffect.getDesignerId() : null;
            String designerEncryptedId = handler.selectedEffect != null ? handler.selectedEffect.getDesignerEncryptedId() : null;
            boolean z = handler.designer != null && handler.designer.getFollowStatus() == 1;
            ToolsTextView followButton = handler.followButton;
            if (followButton != null) {
                // The follow button's click handler captures the ids and follow state as they are
                // now, so it is rebuilt on every show.
                ViewUtils5.setClickListener(followButton, new CategoryClickListener(handler, designerId, designerEncryptedId, z));
            }
            handler.refreshFollowButton();
            // Returning here keeps the show path from also running the restore steps below.
            return;
        }
        // The restore path hides the info layout, shows the page container and adds the content
        // view to the host again.
        DesignerInfoHandler handler2 = (DesignerInfoHandler) aLAdapterS8S0110000_21.target;
        LinearLayout linearLayout2 = handler2.infoLayout;
        if (linearLayout2 != null) {
            ViewUtils5.setLayoutVisibility(8, linearLayout2);
        }
        FrameLayout frameLayout3 = handler2.pageContainer;
        if (frameLayout3 != null) {
            ViewUtils5.setFrameVisibility(0, frameLayout3);
        }
        ViewGroup viewGroup = handler2.containerHost;
        if (viewGroup != null) {
            // addView throws if contentView still has a parent, so it must already be detached
            // when this runs.
            viewGroup.addView(handler2.contentView);
        }
    }

    /**
     * Static handlers cannot call super, so this gives them a path to the inherited end callback.
     */
    private void super$onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }
}
