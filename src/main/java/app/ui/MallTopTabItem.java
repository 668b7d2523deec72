/*
 * Top-bar shopping-cart icon whose view and tint icon come from the mall commerce service. A host
 * must be set through setTabHost or onAttach before createView can build anything, because the
 * view is made from the host's activity. After createView succeeds, the tint callbacks recolor the
 * stored icon view. Visibility follows the mall service's flag, and the remaining lifecycle
 * callbacks do nothing.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.ecommerce.mall.service.IECommerceMallService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.main.MainFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class MallTopTabItem implements TopIconComponent {
    public final IECommerceMallService mallService;
    public final String tag;
    public TuxIconView iconView;
    public TabHost tabHost;

    /**
     * The service and the tag are fixed for the life of the item. The tag always comes from the
     * SHOP_CART top-icon type.
     */
    public MallTopTabItem() {
        IECommerceMallService iECommerceMallService = ServiceManager.get().getService(IECommerceMallService.class);
        this.mallService = iECommerceMallService;
        this.tag = TopIconType.SHOP_CART.getTag();
    }

    @Override
    public final View createView(Context context) {
        // Returns null while no host is set, or while the host has no activity yet, so createView
        // must follow setTabHost or onAttach.
        TabHost tabHost = this.tabHost;
        HostActivity activity = tabHost == null ? null : tabHost.getActivity();
        if (activity == null) {
            return null;
        }
        // The view is a 56dp square. The 7dp right margin is added only when the new style is off.
        ViewGroup.MarginLayoutParams marginLayoutParams = new FrameLayout.LayoutParams(DensityUtils.dp2px(56.0d), DensityUtils.dp2px(56.0d));
        if (!TabUiUtils.isNewStyle()) {
            marginLayoutParams.setMargins(0, 0, DensityUtils.dp2px(7.0d), 0);
        }
        IECommerceMallService iECommerceMallService = this.mallService;
        View createMallView = iECommerceMallService.createMallView(activity);
        // When the service gives no mall view, the method returns before the icon is created, so
        // iconView keeps its old value (null on first use).
        if (createMallView == null) {
            return null;
        }
        // The tint icon comes from a separate service call. Only this reference is recolored by
        // the tint methods.
        this.iconView = iECommerceMallService.createTabIcon(activity);
        ViewHelper.setLayoutParams(createMallView, marginLayoutParams);
        return createMallView;
    }

    @Override
    public final boolean enabled() {
        // Whether the item shows is decided entirely by the mall service's flag.
        return this.mallService.shouldShowMallTopTab();
    }

    @Override
    public final boolean isPinned() {
        return false;
    }

    @Override
    public final boolean hasBadge() {
        return false;
    }

    @Override
    public final String getTag() {
        return this.tag;
    }

    @Override
    public final void applyTintColor(Integer num) {
        // Does nothing until createView has stored an icon. The tint, with flag true, is passed to
        // the shared tint helper.
        TuxIconView tuxIconView = this.iconView;
        if (tuxIconView != null) {
            TuxIconTintApplier.applyTint(tuxIconView, num, true);
        }
    }

    @Override
    public final void onTintNormal() {
        TuxIconView tuxIconView = this.iconView;
        if (tuxIconView != null) {
            // Normal state uses one theme attribute, and the selected state below uses another.
            tuxIconView.setTintColorRes(R.attr.tj);
        }
    }

    @Override
    public final void onTintSelected() {
        TuxIconView tuxIconView = this.iconView;
        if (tuxIconView != null) {
            tuxIconView.setTintColorRes(R.attr.e6);
        }
    }

    @Override
    public final void onHiddenChanged(boolean z) {
    }

    @Override
    public final void onViewCreated(View view) {
    }

    @Override
    public final void setTabHost(TabHost tabHost) {
        this.tabHost = tabHost;
    }

    @Override
    public final void onAttach(MainFragment mainFragment, TabHost tabHost) {
        // Sets the same field as setTabHost. The MainFragment argument is not used.
        this.tabHost = tabHost;
    }

    @Override
    public final void onStateChanged(int i) {
    }

    @Override
    public final void onTabEvent(TabEvent tabEvent, int i) {
    }

    @Override
    public final void onEnter() {
    }

    @Override
    public final void onLeave() {
    }

    @Override
    public final void onReselect() {
    }

    @Override
    public final void onShown() {
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onDestroyView() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

}
