/*
 * Shows and hides a circular back-to-first icon at the end of a top tab row, depending on how far
 * the row is scrolled. updateVisibility compares the tab row's scroll range, the scroll position
 * and a tab's width against a negative offset from getBackToFirstOffset, then calls showBackIcon
 * or hideBackIcon. showBackIcon builds the icon lazily the first time, or again after it has been
 * detached, adds it to parentContainer hidden, and then reveals it, optionally with an animator.
 * Show and hide act only on a change of visibility and report it to the tab layout's visibility
 * listener. isActive, set through setActiveAndUpdate, gates the scroll-driven updates.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.base.MainBusinessAbility;
import com.ss.android.ugc.aweme.experiment.TabUIOptConfig;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.ITabStrip;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import Y.AAListenerS319S0100000_25;
import Y.ACListenerS124S0200000_25;
import Y.ARunnableS8S0201000_2;

public final class BackToFirstIconController {

    public final Context context;
    public final TopTabLayout tabLayout;
    public final FrameLayout parentContainer;
    public final FragmentProvider7 fragmentProvider;

    /**
     * Drawable for the unselected state on UI types 2 and 3; it starts as bx8 and is set again by
     * showBackIcon when the icon is built.
     */
    public int iconResId;
    /**
     * When false, updateVisibility returns at once, so scrolling neither shows nor hides the icon.
     */
    public boolean isActive = true;
    /**
     * Computed once in the constructor; updateVisibility and the start-side padding in
     * showBackIcon branch on it.
     */
    public final boolean isRtl;
    /**
     * Last state passed to updateIconState; showBackIcon reads it to pick the drawable and padding
     * of a newly built icon.
     */
    public boolean backToFirstVisible;
    /**
     * Null until showBackIcon builds it; the methods here check it for null before using it.
     */
    public TuxIconView iconView;
    public MainBusinessAbility businessAbility;
    public final boolean useSelectedOffset;
    public final ITabStrip tabStrip;

    public BackToFirstIconController(
        HostActivity context,
        TopTabLayout tabLayout,
        IconContainerLayout parentContainer,
        FragmentProvider7 fragmentProvider,
        boolean useSelectedOffset,
        ITabStrip tabStrip
    ) {
        this.context = context;
        this.tabLayout = tabLayout;
        this.parentContainer = parentContainer;
        this.fragmentProvider = fragmentProvider;
        this.useSelectedOffset = useSelectedOffset;
        this.tabStrip = tabStrip;
        this.iconResId = R.drawable.bx8;
        this.isRtl = RtlUtils.isRtl(context);
    }

    /**
     * Changes padding only while the margin rule is enabled. UI type 0 always gets 8 dp horizontal
     * and 10 dp vertical padding. Type 3 gets no padding when enable is true and 4 and 6 dp
     * otherwise. Any other type is left unchanged.
     */
    public static void applyIconPadding(TuxIconView view, boolean enable) {
        if (!TabUiUtils.isMarginRuleEnabled()) {
            return;
        }

        int devType = DeviceUtils6.getUiType();
        if (devType != 0) {
            if (devType == 3) {
                if (enable) {
                    ViewPaddingUtils.setPadding(view, 0, 0, 0, 0, 16);
                } else {
                    ViewPaddingUtils.setPadding(view,
                        DimenUtils3.roundToInt(DpConverter.dp(4)),
                        DimenUtils3.roundToInt(DpConverter.dp(6)),
                        DimenUtils3.roundToInt(DpConverter.dp(4)),
                        DimenUtils3.roundToInt(DpConverter.dp(6)), 16);
                }
            }
        } else {
            ViewPaddingUtils.setPadding(view,
                DimenUtils3.roundToInt(DpConverter.dp(8)),
                DimenUtils3.roundToInt(DpConverter.dp(10)),
                DimenUtils3.roundToInt(DpConverter.dp(8)),
                DimenUtils3.roundToInt(DpConverter.dp(10)), 16);
        }
    }

    /**
     * Swaps the icon between its selected image (bx6) and its normal image. The normal image is
     * the chevron vector on UI types other than 2 and 3, and iconResId on those two. The drawable
     * is then marked auto-mirrored so it flips in right-to-left layouts, and padding is reapplied
     * for the new state.
     */
    public final void updateIconState(boolean isSelected) {
        backToFirstVisible = isSelected;
        if (isSelected) {
            AppCompatImageView view = iconView;
            if (view != null) {
                view.setImageResource(R.drawable.bx6);
            }
        } else if (DeviceUtils6.getUiType() != 2 && DeviceUtils6.getUiType() != 3) {
            TuxIconView view = iconView;
            if (view != null) {
                view.setIconRes(R.raw.icon_chevron_right_circle_ltr);
            }
        } else {
            AppCompatImageView view = iconView;
            if (view != null) {
                view.setImageResource(iconResId);
            }
        }
        ImageView imageView = iconView;
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) { drawable.setAutoMirrored(true); }
        }
        if (iconView != null) {
            applyIconPadding(iconView, isSelected);
        }
    }

    /**
     * Returns a negative pixel threshold for updateVisibility. With the back-to-first button flag
     * on, it is minus the last tab's width when that width is below 24 dp, and minus 24 dp
     * otherwise; with the flag off it is minus 16 dp. Example: if dp(24) rounds to 48, a last tab
     * 20 px wide gives -20 and one 100 px wide gives -48.
     */
    public final int getBackToFirstOffset() {
        TabUIOptConfig config = DeviceUtils6.getTabUiOptConfig();
        if (config != null &&
            config.topTabUiOptBackToFirstButton != null &&
            config.topTabUiOptBackToFirstButton) {
            View view = tabLayout.getTabViewAt(tabLayout.getTabCount() - 1);
            if (view != null) {
                int width = view.getWidth();
                int minWidth = DimenUtils3.roundToInt(DpConverter.dp(24));
                if (width < minWidth) {
                    return -width;
                } else {
                    return DimenUtils3.roundToInt(DpConverter.dp(-24));
                }
            } else {
                return DimenUtils3.roundToInt(DpConverter.dp(-24));
            }
        } else {
            return DimenUtils3.roundToInt(DpConverter.dp(-16));
        }
    }

    public final void hideBackIcon() {
        View btiIconView = iconView;
        // Acts only when the icon exists and is visible (0), so the listener hears false once per
        // transition rather than on every scroll.
        if (btiIconView != null && btiIconView.getVisibility() == 0) {
            View view = iconView;
            if (view != null) { ViewUtils2.setVisibility(view, 8); }
            Function1<? super Boolean, Unit> listener = tabLayout.getBackToFirstIconVisibilityListener();
            if (listener != null) { listener.invoke(Boolean.FALSE); }
        }
    }

    public final void showBackIcon() {
        StringBuilderUtils.release(StringBuilderUtils.newStringBuilder()
            .append("makeBackIconViewVisible:  ")
            .append(iconView != null ? Integer.valueOf(iconView.getVisibility()) : null));
        // The icon is built only when the container already has children and there is no icon yet
        // or the current one has been detached; otherwise the existing view is reused.
        if (parentContainer != null && parentContainer.getChildCount() > 0) {
            View btiIconView = iconView;
            if (btiIconView == null || btiIconView.getParent() == null) {
                int size = DimenUtils3.roundToInt(DpConverter.dp(24));
                TuxIconView view = new TuxIconView(context, null, R.attr.xb);
                view.setIconWidth(size);
                view.setIconHeight(size);
                TabUIOptConfig config = DeviceUtils6.getTabUiOptConfig();
                boolean enableBackToFirst = false;
                if (config != null) {
                    Boolean val = config.topTabUiOptBackToFirstButton;
                    if (val != null) { enableBackToFirst = val; }
                }
                if (enableBackToFirst && DeviceUtils6.getUiType() != 2 && DeviceUtils6.getUiType() != 3) {
                    // With the button flag on and a UI type other than 2 or 3, sizing is left to a
                    // runnable posted on the view. Otherwise 4 dp of padding goes on the start
                    // side: left for left-to-right, right for right-to-left.
                    HandlerHook.viewPost(view, new ARunnableS8S0201000_2(this, size, view, 2));
                } else if (!isRtl) {
                    view.setPadding(DimenUtils3.roundToInt(DpConverter.dp(4)), 0, 0, 0);
                } else {
                    view.setPadding(0, 0, DimenUtils3.roundToInt(DpConverter.dp(4)), 0);
                }
                // UI types 2 and 3 use bitmap drawables and store the unselected one in iconResId
                // for later updateIconState calls; other types use the chevron vector icon.
                int devType = DeviceUtils6.getUiType();
                if (devType == 2) {
                    iconResId = R.drawable.bx7;
                    view.setImageResource(backToFirstVisible ? R.drawable.bx6 : R.drawable.bx7);
                    view.getDrawable().setAutoMirrored(true);
                } else if (DeviceUtils6.getUiType() == 3) {
                    iconResId = R.drawable.bx8;
                    view.setImageResource(backToFirstVisible ? R.drawable.bx6 : R.drawable.bx8);
                    applyIconPadding(view, backToFirstVisible);
                    view.getDrawable().setAutoMirrored(true);
                } else {
                    view.setIconRes(R.raw.icon_chevron_right_circle_ltr);
                    applyIconPadding(view, backToFirstVisible);
                }

                view.setAdjustViewBounds(true);
                view.setClickable(true);
                view.setFocusable(true);
                // Added as gone so the visibility block below sees it as hidden, then reveals it
                // and notifies the listener.
                ViewUtils2.setVisibility(view, 8);
                view.setTintColorRes(R.attr.bw);
                view.setId(R.id.jas);

                FrameLayout.LayoutParams params;
                // The margin rule gives a fixed 40 by 44 dp touch area; otherwise the view wraps
                // its content (-2).
                if (TabUiUtils.isMarginRuleEnabled()) {
                    params = new FrameLayout.LayoutParams(
                        DimenUtils3.roundToInt(DpConverter.dpOf(Integer.valueOf(40))),
                        DimenUtils3.roundToInt(DpConverter.dpOf(Integer.valueOf(44))));
                } else {
                    params = new FrameLayout.LayoutParams(-2, -2);
                }
                params.gravity = 8388629;

                if (!TabUiUtils.isMarginRuleEnabled()
                    && (DeviceUtils6.getUiType() == 2 || DeviceUtils6.getUiType() == 3)) {
                    // When the margin rule is off on UI types 2 and 3, a negative end margin of
                    // ColorFactory.dpToPx(4.0) pushes the icon past the container's end.
                    int k = ColorFactory.dpToPx(4.0);
                    params.setMarginEnd(-k);
                    View parentLayout = parentContainer;
                    ViewParent parent = parentLayout != null ? parentLayout.getParent() : null;
                    // Let the icon draw into the negative end margin.
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).setClipChildren(false);
                    }
                }

                ViewUtils2.setLayoutParams(view, params);
                ViewUtils2.setOnClickListener(view, new ACListenerS124S0200000_25(this, view, 34));
                ClickTracker3.attach(view, (ClickTrackConfig) ComponentRegistry5.clickTrackConfig.getValue());
                // Stored before addView so later calls reuse this view while it stays attached.
                iconView = view;
                if (parentContainer != null) { parentContainer.addView(view); }
            }
        }

        View btiIconView = iconView;
        // Runs only when the icon is hidden or absent, so repeated calls while it is visible do
        // not log the event again or notify the listener again.
        if (btiIconView == null || btiIconView.getVisibility() != 0) {
            // When the top icon animator is enabled, the show animator is started instead of
            // setting visibility directly, with its listener attached before the start.
            if (TabUiUtils.isTopIconAnimatorEnabled()) {
                TuxIconView animView = iconView;
                if (animView != null) {
                    ObjectAnimator animator = BackIconAnimator.createShowAnimator(animView);
                    animator.addListener(new AAListenerS319S0100000_25(this, 7));
                    ViewUtils2.startAnimator(animator);
                }
            } else {
                View view = iconView;
                if (view != null) { ViewUtils2.setVisibility(view, 0); }
            }

            EventLogger13.onEventV3("show_return_hot_icon");

            Function1<? super Boolean, Unit> listener = tabLayout.getBackToFirstIconVisibilityListener();
            if (listener != null) { listener.invoke(Boolean.TRUE); }
        }
    }

    /**
     * Decides visibility from the scroll state, and a smooth scroll always hides the icon. Without
     * the anchor setting, the last tab is measured against the full scroll range; with it, the
     * selected tab's right edge is used. Example (left-to-right, no anchor): with range 300, last
     * tab width 100 and offset -48, the icon shows while 300 - scrollX - 100 >= -48, that is for
     * scrollX up to 248, and hides beyond that.
     */
    public final void updateVisibility(int scrollX, boolean smoothScroll) {
        if (!isActive) {
            return;
        }

        if (!BackIconAnchorSetting.isEnabled()) {
            View tab = tabLayout.getTabViewAt(tabLayout.getTabCount() - 1);
            if (tab == null) {
                return;
            }
            int scrollRange = tabLayout.getTabLayoutScrollRange();
            int tabWidth = tab.getWidth();

            if (!isRtl) {
                if (smoothScroll || scrollRange <= 0 || scrollRange < (getBackToFirstOffset() + tabWidth)) {
                    hideBackIcon();
                    return;
                }
                if (scrollRange - scrollX - tabWidth >= getBackToFirstOffset()) {
                    showBackIcon();
                } else {
                    hideBackIcon();
                }
            } else {
                // Right-to-left mirrors the test: the icon shows only when scrollX - tabWidth
                // exceeds the offset. For example, with width 100 and offset -48 it shows for
                // scrollX above 52.
                boolean cond;
                if (!smoothScroll && scrollRange > 0 &&
                    scrollRange > (getBackToFirstOffset() + tabWidth) &&
                    (scrollX - tabWidth) > getBackToFirstOffset()) {
                    cond = true;
                } else {
                    cond = false;
                }
                if (cond) {
                    showBackIcon();
                } else {
                    hideBackIcon();
                }
            }
        } else {
            int selectedPos = tabStrip.getSelectedTabIndex();
            View tab = tabLayout.getTabViewAt(selectedPos);
            if (tab == null) {
                return;
            }
            int tabWidth = tab.getWidth();
            int layoutWidth = tabLayout.getWidth();
            int tabRight = tab.getRight();
            // Positive when the selected tab's right edge lies past the layout's width; in
            // left-to-right, zero or less hides the icon.
            int overflowDelta = tabRight - layoutWidth;
            if (isRtl) {
                // In right-to-left anchor mode the icon shows once scrollX exceeds the tab's right
                // edge plus the offset.
                if (smoothScroll || scrollX <= 0 || scrollX <= tabRight + getBackToFirstOffset()) {
                    hideBackIcon();
                    return;
                }
                showBackIcon();
            } else {
                if (smoothScroll || overflowDelta <= 0 || overflowDelta < getBackToFirstOffset() + tabWidth) {
                    hideBackIcon();
                    return;
                }
                if ((overflowDelta - scrollX - tabWidth) >= getBackToFirstOffset()) {
                    showBackIcon();
                } else {
                    hideBackIcon();
                }
            }
        }
    }

    /**
     * Going inactive hides the icon only when updateVisibility is true. Reactivating re-evaluates
     * from the tab layout's current scroll position, without smooth scrolling.
     */
    public final void setActiveAndUpdate(boolean active, boolean updateVisibility) {
        isActive = active;
        if (active) {
            if (updateVisibility) {
                updateVisibility(tabLayout.getScrollX(), false);
            }
        } else if (updateVisibility) {
            hideBackIcon();
        }
    }
}
