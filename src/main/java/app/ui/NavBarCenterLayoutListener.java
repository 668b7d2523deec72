/*
 * Balances the nav bar's start and end areas once, after the first layout of the view it is
 * registered on, so the center content can sit centered. It fetches both area views from the
 * component's action ability and icon widths from two UI configs, and takes each area's width as
 * its child count times an icon width. It then sets the narrower area to the wider one's width. In
 * mode 1 it first checks whether the holder group's widest child still fits; if not, it gives the
 * narrower area only the leftover space instead.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.profile.platform.business.navbar.assemble.sub.ProfileNavBarCenterComponent;
import com.ss.android.ugc.profile.platform.business.navbar.base.INavBarActionAbility;
import com.ss.android.ugc.profile.platform.business.navbar.base.INavbarBaseAbility;

public final class NavBarCenterLayoutListener implements View.OnLayoutChangeListener {

    /**
     * Supplies the tag, context, abilities and icon configs every step below reads from.
     */
    public final ProfileNavBarCenterComponent component;
    /**
     * When true, the end count comes from the icon-count experiment (3 or 2) instead of the end
     * group's real child count.
     */
    public final boolean useFixedChildCount;
    /**
     * Only the value 1 enables the fit check against the holder group's widest child.
     */
    public final int mode;
    /**
     * Its children are measured in mode 1 to find the center content width.
     */
    public final ViewGroup holderGroup;

    public NavBarCenterLayoutListener(ProfileNavBarCenterComponent component, boolean useFixedChildCount, int mode, ViewGroup holderGroup) {
        this.component = component;
        this.useFixedChildCount = useFixedChildCount;
        this.mode = mode;
        this.holderGroup = holderGroup;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first so the adjustment stays one-shot, even though the layout param changes
        // below can cause further layout passes.
        view.removeOnLayoutChangeListener(this);
        String assemTag = component.assemTagInternal;
        // A null tag is checked as an empty string.
        if (AssemTagUtils.needsExtraMargin(assemTag == null ? "" : assemTag)) {
            ViewMarginUtils.updateMargins(view, 0, 0, PixelUtils.round(DpUtils.dp(8)), 0, 16);
        }
        INavBarActionAbility actionAbility = (INavBarActionAbility) component.navBarActionAbility.getValue();
        ViewGroup.LayoutParams params = null;
        // A missing ability, or an area view that is not a ViewGroup, ends the method with no
        // change.
        View startView = actionAbility == null ? null : actionAbility.getAreaView(NavBarArea.START_AREA);
        if (!(startView instanceof ViewGroup)) {
            return;
        }
        ViewGroup startGroup = (ViewGroup) startView;
        INavBarActionAbility actionAbility2 = (INavBarActionAbility) component.navBarActionAbility.getValue();
        View endView = actionAbility2 == null ? null : actionAbility2.getAreaView(NavBarArea.END_AREA);
        if (!(endView instanceof ViewGroup)) {
            return;
        }
        ViewGroup endGroup = (ViewGroup) endView;
        // The start icon width comes from the start config, and the end icon width from the center
        // config; if either is missing, nothing is adjusted.
        INavbarBaseAbility navbarBaseAbility = (INavbarBaseAbility) component.startExtrasLazy.getValue();
        ProfileNavBarActionUIConfig profileNavBarActionUIConfig = navbarBaseAbility == null ? null : navbarBaseAbility.getUiConfig();
        Integer num = profileNavBarActionUIConfig == null ? null : profileNavBarActionUIConfig.iconWidth;
        if (num == null) {
            return;
        }
        int intValue = num;
        INavbarBaseAbility navbarBaseAbility2 = (INavbarBaseAbility) component.centerExtrasLazy.getValue();
        ProfileNavBarActionUIConfig profileNavBarActionUIConfig2 = navbarBaseAbility2 == null ? null : navbarBaseAbility2.getUiConfig();
        Integer num2 = profileNavBarActionUIConfig2 == null ? null : profileNavBarActionUIConfig2.iconWidth;
        if (num2 == null) {
            return;
        }
        int intValue2 = num2;
        int endCount;
        if (useFixedChildCount) {
            endCount = NavBarIconCountExperiment.isEnabled() ? 3 : 2;
        } else {
            // Without the fixed count, the end group's live child count is used.
            endCount = endGroup.getChildCount();
        }
        int endWidth = endCount * intValue2;
        int startWidth = startGroup.getChildCount() * intValue;
        // Example: end 2 × 40 = 80 and start 1 × 40 = 40 differ, so adjustment continues; equal
        // widths are already balanced.
        if (endWidth == startWidth) {
            return;
        }
        if (mode == 1) {
            // Widest child of the center holder
            ViewGroupIterator iterator = (ViewGroupIterator) new ViewGroupIterable(holderGroup, 0).iterator();
            int centerWidth;
            if (iterator.hasNext()) {
                Integer maxWidth = ((View) iterator.next()).getMeasuredWidth();
                while (iterator.hasNext()) {
                    Integer width = ((View) iterator.next()).getMeasuredWidth();
                    if (maxWidth.compareTo(width) < 0) {
                        maxWidth = width;
                    }
                }
                if (maxWidth != null) {
                    centerWidth = maxWidth;
                } else {
                    centerWidth = 0;
                }
            } else {
                // An empty holder counts as zero center width.
                centerWidth = 0;
            }
            int logLevel = LogConfig.LEVEL;
            Logger.i("ProfileNavBarCenterComponent", "forcedCenter with FORCED_CENTER_WIDTH_HOLDER, centerWidth=" + centerWidth);
            // The usable width is the screen width less 32dp.
            int availableWidth = ScreenUtils.getScreenWidth(component.getContext()) - PixelUtils.round(DpUtils.dp(32));
            // Both sides are reserved at the larger area width. Example: available 1000, widths
            // 120 and 80, center 800: 1000 − 240 = 760 < 800, so there is no room.
            if (availableWidth - Math.max(endWidth, startWidth) * 2 < centerWidth) {
                Logger.i("ProfileNavBarCenterComponent", "forcedCenter with FORCED_CENTER_WIDTH_HOLDER, no enough space left for centerView");
                int wrapContent = -2;
                if (endWidth > startWidth) {
                    ViewGroup.LayoutParams layoutParams = startGroup.getLayoutParams();
                    if (layoutParams != null) {
                        // Continuing that example with end wider, start gets 1000 − 800 − 120 =
                        // 80; a non-positive result falls back to wrapContent.
                        int width = availableWidth - centerWidth - endWidth;
                        layoutParams.width = width > 0 ? width : wrapContent;
                        params = layoutParams;
                    }
                    // params stays null when the group has no layout params.
                    LayoutParamsUtils.apply(params, startGroup);
                    return;
                }
                ViewGroup.LayoutParams layoutParams2 = endGroup.getLayoutParams();
                if (layoutParams2 != null) {
                    int width = availableWidth - centerWidth - startWidth;
                    layoutParams2.width = width > 0 ? width : wrapContent;
                    params = layoutParams2;
                }
                LayoutParamsUtils.apply(params, endGroup);
                return;
            }
        }
        // Reached when mode is not 1 or when the center content fits.
        int logLevel = LogConfig.LEVEL;
        Logger.i("ProfileNavBarCenterComponent", StringBuilderUtils.buildString(StringBuilderUtils.newBuilder()
                .append("forcedCenter anyway, startWidth=").append(startWidth)
                .append(", endAWidth=").append(endWidth)));
        // Widths differ here, so the else branch always means start is wider.
        if (endWidth > startWidth) {
            ViewGroup.LayoutParams layoutParams3 = startGroup.getLayoutParams();
            if (layoutParams3 != null) {
                layoutParams3.width = endWidth;
                params = layoutParams3;
            }
            LayoutParamsUtils.apply(params, startGroup);
        } else {
            ViewGroup.LayoutParams layoutParams4 = endGroup.getLayoutParams();
            if (layoutParams4 != null) {
                layoutParams4.width = startWidth;
                params = layoutParams4;
            }
            LayoutParamsUtils.apply(params, endGroup);
        }
        if (startWidth > endWidth) {
            // With one end child, its alignment changes by experiment: gravity on the end group,
            // which must then be a LinearLayout, or a layout direction change otherwise.
            if (endCount == 1) {
                if ((Boolean) EndAreaGravityExperiment.value.getValue()) {
                    ((LinearLayout) endGroup).setGravity(8388629);
                    return;
                }
                endGroup.setLayoutDirection(1);
                return;
            }
            // Despite its name, this is a width: the difference in live child counts times the end
            // icon width. Example: 3 − 2 = 1 × 40 = 40, passed as the first margin value only if
            // the end width exceeds it.
            int childCount = (startGroup.getChildCount() - endGroup.getChildCount()) * intValue2;
            if (endGroup.getLayoutParams().width > childCount) {
                ViewMarginUtils.updateMargins(endGroup, childCount, 0, 0, 0, 16);
            }
        }
    }
}
