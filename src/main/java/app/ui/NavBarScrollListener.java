/*
 * Handles each profile scroll in two stages that share state on the component. First it fades the
 * nav bar background alpha in proportion to scroll until centerOffsetY. Then, depending on scroll
 * direction and the isCenterHidden flag, it compares the nav bar's bottom with the user-name
 * view's bottom to flip that flag and run one of two animators. The position is stored last in
 * lastScrollY, so the next call can read the direction from it.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;

import com.ss.android.ugc.profile.business.cd.IMenuAbility;
import com.ss.android.ugc.profile.platform.business.header.business.info.business.userinfo.business.user.ability.IUserNameAbility;
import com.ss.android.ugc.profile.platform.business.navbar.assemble.sub.ProfileNavBarCenterComponent;
import com.ss.android.ugc.tiktok.lite.R;

public final class NavBarScrollListener implements ProfileScrollListener {

    public final ProfileNavBarCenterComponent component;

    @Override
    public final boolean onScrollEnd() {
        // Always returns false.
        return false;
    }

    @Override
    public final void onScroll(int currentY, int maxY) {
        // Alpha is skipped for a transparent nav, when the experiment disables it, or when there
        // is no context.
        if (!component.shouldUseTransparentNav()) {
            ProfileNavBarCenterComponent profileNavBarCenterComponent = component;
            if (!NavAlphaExperiment.isDisabled() && profileNavBarCenterComponent.getContext() != null) {
                try {
                    int i = profileNavBarCenterComponent.centerOffsetY;
                    // Example: centerOffsetY 200, currentY 50 gives (int)(0.25 × 255) = 63; at or
                    // past 200 it is 255.
                    int alpha = currentY >= i ? 255 : (int) ((float) currentY / i * 255);
                    // Past the offset, the background is only rewritten while its current alpha
                    // byte is below 255, so a fully opaque bar is not reset on every scroll.
                    // Casting the background to ColorDrawable can throw, and the catch below
                    // handles it.
                    if (currentY <= i || (((ColorDrawable) ((NavBarView) profileNavBarCenterComponent.getNavBar().findViewById(R.id.ogk)).getBackground())
                            .getColor() >> 24 & 0xff) < 255 && currentY > profileNavBarCenterComponent.centerOffsetY) {
                        int argb = Color.argb(alpha, Color.red(profileNavBarCenterComponent.navBackgroundColor),
                                Color.green(profileNavBarCenterComponent.navBackgroundColor),
                                Color.blue(profileNavBarCenterComponent.navBackgroundColor));
                        profileNavBarCenterComponent.getNavBar().setNavBackground(argb);
                    }
                } catch (Throwable th) {
                    int logLevel = LogConfig.LEVEL;
                    Logger.e("ProfileNavBarCenterComponent", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                            .append("handleNavbarAlpha e: ").append(th.getCause())
                            .append(", message: ").append(th.getMessage()).append(", isAnimViewShown: ")
                            .append(profileNavBarCenterComponent.isCenterHidden).append(" currentY: ").append(currentY)));
                }
            }
        }
        StringBuilder builder = StringBuilderUtils.newBuilder().append("isAnimViewShown: ").append(component.isCenterHidden)
                .append(", offSetY: ").append(component.lastScrollY).append(", nickNameVisible: ");
        View centerView = component.centerView;
        Integer layerType = null;
        StringBuilderUtils.buildString(builder.append(centerView != null ? Integer.valueOf(centerView.getVisibility()) : null));
        ProfileNavBarCenterComponent profileNavBarCenterComponent2 = component;
        // With the flag false, only increasing scroll is handled; with it true, only decreasing.
        // Example: lastScrollY 100 and currentY 120 give +20, which is handled only when the flag
        // is false.
        if (!profileNavBarCenterComponent2.isCenterHidden ? currentY - profileNavBarCenterComponent2.lastScrollY > 0.0f : currentY - profileNavBarCenterComponent2.lastScrollY < 0.0f) {
            try {
                IUserNameAbility iUserNameAbility = AbilityRegistry.getAbility(AbilityRegistry.getInstance(profileNavBarCenterComponent2), IUserNameAbility.class, null);
                View userNameView = iUserNameAbility == null ? null : iUserNameAbility.getUserNameView();
                Rect rect = new Rect();
                // forceHasOverlappingRendering is an API 24+ method, hence the SDK check alongside
                // the experiment.
                if ((Boolean) ProfileNavBarCenterDelayFixExperiment.value.getValue() && Build.VERSION.SDK_INT > 23) {
                    View view = profileNavBarCenterComponent2.centerView;
                    if (view != null) {
                        view.forceHasOverlappingRendering(false);
                    }
                }
                // Fills the component's shared rect with the nav bar's on-screen bounds.
                profileNavBarCenterComponent2.getNavBar().getGlobalVisibleRect(profileNavBarCenterComponent2.globalVisibleRect);
                if (userNameView != null) {
                    // With no user-name view, rect.bottom stays 0.
                    userNameView.getGlobalVisibleRect(rect);
                }
                int logLevel = LogConfig.LEVEL;
                Logger.i("ProfileNavBarCenterComponent", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                        .append("navbarRec.bottom: ").append(profileNavBarCenterComponent2.globalVisibleRect.bottom)
                        .append(", userNameViewRec.bottom: ").append(rect.bottom).append(", currentY: ").append(currentY)
                        .append(", maxY: ").append(maxY)));
                // The outer branch is taken when the user-name bottom is still below the bar
                // (unless at maxY with the scroll-end experiment on) or the flag is already true.
                // In that branch, the flag is cleared only if it was true and either the name is
                // below the bar or the scroll is at zero. When the flag is false and the name is
                // below the bar, nothing changes.
                if ((profileNavBarCenterComponent2.globalVisibleRect.bottom < rect.bottom && (!ScrollEndCheckExperiment.isEnabled() || currentY != maxY)) || profileNavBarCenterComponent2.isCenterHidden) {
                    if (profileNavBarCenterComponent2.globalVisibleRect.bottom < rect.bottom && profileNavBarCenterComponent2.isCenterHidden) {
                        Logger.i("ProfileNavBarCenterComponent", "isAnimViewShown set false");
                        // Cancelling the opposite animator before starting keeps the two from
                        // running together.
                        profileNavBarCenterComponent2.isCenterHidden = false;
                        ((ValueAnimator) profileNavBarCenterComponent2.endAnimator.getValue()).cancel();
                        ((ValueAnimator) profileNavBarCenterComponent2.startAnimator.getValue()).start();
                    } else if (profileNavBarCenterComponent2.isCenterHidden && currentY == 0) {
                        Logger.i("ProfileNavBarCenterComponent", "isAnimViewShown set false");
                        profileNavBarCenterComponent2.isCenterHidden = false;
                        ((ValueAnimator) profileNavBarCenterComponent2.endAnimator.getValue()).cancel();
                        ((ValueAnimator) profileNavBarCenterComponent2.startAnimator.getValue()).start();
                    }
                } else {
                    Logger.i("ProfileNavBarCenterComponent", "isAnimViewShown set true");
                    // Setting the flag true starts endAnimator and tells the center layout ability
                    // through onCenterShown.
                    profileNavBarCenterComponent2.isCenterHidden = true;
                    ((ValueAnimator) profileNavBarCenterComponent2.startAnimator.getValue()).cancel();
                    ((ValueAnimator) profileNavBarCenterComponent2.endAnimator.getValue()).start();
                    IMenuAbility iMenuAbility = (IMenuAbility) profileNavBarCenterComponent2.centerLayoutLazy.getValue();
                    if (iMenuAbility != null) {
                        iMenuAbility.onCenterShown();
                    }
                }
            } catch (Throwable th2) {
                // The layer type of this child view is collected only for the error log.
                View navBar = profileNavBarCenterComponent2.getNavBar();
                if (navBar != null) {
                    View layerView = navBar.findViewById(R.id.og6);
                    if (layerView != null) {
                        layerType = layerView.getLayerType();
                    }
                }
                int logLevel = LogConfig.LEVEL;
                Logger.e("ProfileNavBarCenterComponent", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                        .append("handleNavbarCenterAnimation e: ").append(th2.getCause())
                        .append(", message: ").append(th2.getMessage()).append(", isAnimViewShown: ")
                        .append(profileNavBarCenterComponent2.isCenterHidden).append(" currentY: ").append(currentY)
                        .append(", layerType: ").append(layerType)));
            }
        }
        // Stored even when nothing was animated, so the next direction check compares against this
        // position.
        component.lastScrollY = currentY;
    }

    @Override
    public final void onScrolled(float velocityX, float velocityY) {
    }

    public NavBarScrollListener(ProfileNavBarCenterComponent profileNavBarCenterComponent) {
        this.component = profileNavBarCenterComponent;
    }
}
