/*
 * Home component for the inbox icon shown at the top of the main screen. bindHost or bindFragment
 * must set fragmentHost before onCreateView, which reads it to build the icon and uses host to
 * fetch the notice click listener. The built view is kept in tabView for later clicks and for
 * reminder anchoring. A throttled click runs that listener and then asks the host to select the
 * NOTIFICATION tab with a bundle of entry extras. The lifecycle callbacks from onCreate to
 * onDestroy do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.a;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.hox.Hox;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.homepage.api.ui.HomePageUIFrameService;
import com.ss.android.ugc.aweme.main.MainFragment;
import com.ss.android.ugc.tiktok.lite.R;

import lambda.MergedAnimatorUpdateListener;

public final class InboxTopIconTab implements BaseHomeComponent, ReminderController {
    public HostActivity host;
    public FragmentHost3 fragmentHost;
    public View tabView;
    public final String tag = TabType14.INBOX.getTag();
    public View.OnClickListener clickListener;
    /**
     * Starts as Gravity.START; bindTabManager may replace it with LEFT or RIGHT, and getTabInfo
     * compares it with Gravity.RIGHT to choose margins.
     */
    public int gravity = Gravity.START;

    @Override
    public void onCreate() {
    }

    @Override
    public void onInit() {

    }

    @Override
    public boolean enabled() {
        return true;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public void setBadgeCount(Integer count) {

    }

    @Override
    public View onCreateView(Context context) {
        // 获取通知点击监听器
        Activity activity = ContextUtils2.resolveActivity(host);
        // clickListener stays null when no Activity is resolved from host, and onIconClick then
        // skips that listener.
        if (activity != null) {
            clickListener = InboxSettings.INSTANCE.getNoticeClickListener(activity);
        }

        // 创建 Inbox 图标
        View iconView = ServiceManager.get()
            .getService(HomePageUIFrameService.class)
            .buildInboxIcon(fragmentHost.getActivity());

        // 返回图标视图
        tabView = iconView;
        // Storing the view in tabView lets performIconClick and getTabInfo reuse it; before this
        // runs, both see null.
        return iconView;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void bindHost(FragmentHost3 host) {
        // host becomes the fragment host's activity, whereas bindFragment sets only fragmentHost
        // and leaves host as it was.
        this.host = host.getActivity();
        this.fragmentHost = host;
    }

    @Override
    public void bindFragment(MainFragment fragment, FragmentHost3 host) {
        this.fragmentHost = host;
    }

    @Override
    public void bindTabManager(TabEvent4 tabEvent, int gravity) {
        // "NOTIFICATION" is the same tag that onIconClick later selects; a null tab manager skips
        // registration but still updates gravity.
        if (tabEvent != null) {
            tabEvent.register("NOTIFICATION", this);
        }

        // 8388611 is Gravity.START and 8388613 is Gravity.END; they map to absolute LEFT (3) and
        // RIGHT (5), and any other value leaves the field unchanged.
        switch (gravity) {
            case 8388611:
                this.gravity = 3;
                break;
            case 8388613:
                this.gravity = 5;
                break;
        }
    }

    @Override
    public void onPageSelected(int currentPageTag) {
    }
    @Override
    public boolean getShouldShowBadge() {
        ReminderConfig.INSTANCE.getClass();
        // The badge shows only when the reminder config is enabled and the permission check also
        // passes.
        if (!ReminderConfig.isEnabled()) {
            return false;
        }
        return ReminderPermission.isGranted();
    }

    @Override
    public void onStopSync() {
        InboxSettings.INSTANCE.stopNoticeSync();
    }

    @Override
    public boolean isCustomTab() {
        return false;
    }

    @Override
    public void onViewCreated() {
    }

    @Override
    public void onResetFilter() {
        InboxSettings.INSTANCE.resetNoticeFilter();
    }

    @Override
    public void performIconClick() {
        onIconClick(tabView);
    }

    @Override
    public void onIconClick(View view) {
        // When the throttle helper reports this view as inside its 400 ms interval, the click is
        // dropped before any logging or listener call.
        if (ViewClickThrottle2.isWithinInterval(400L, view)) {
            return;
        }

        int logLevel = LogConfig.LEVEL;
        Logger3.info("InboxTopIconGenerator", "onIconClick");

        if (clickListener != null) {
            clickListener.onClick(view);
        }

        // Without a host no tab is selected, though the click listener above has already run.
        if (host != null) {
            Intent intent = host.getIntent();
            Bundle bundle;
            try {
                 // Starts from the launching intent's extras when present; a null intent, null
                 // extras or any exception falls back to an empty Bundle, so bundle is never null
                 // below.
                 if (intent == null) {
                     bundle = new Bundle();
                 } else {
                     bundle = intent.getExtras();
                     if (bundle == null) {
                         bundle = new Bundle();
                     }
                 }
            } catch (Exception e) {
                bundle = new Bundle();
            }

            // The selected tab receives fromStart set to RootNode, isSmoothScroll set to true and
            // enter_from set to click_top_icon, on top of any extras copied from the intent.
            ViewUtils5.putString("fromStart", "RootNode", bundle);
            bundle.putBoolean("isSmoothScroll", true);
            ViewUtils5.putString("enter_from", "click_top_icon", bundle);

            // 激活 Inbox Tab
            Hox.Companion.from(host).selectTab(bundle, "NOTIFICATION", false);
        }
    }

    @Override
    public ReminderAnchor getTabInfo() {

        int marginLeft;
        int marginRight;
        // Margins mirror with gravity: RIGHT gives 12 dp on the left and 8 dp on the right, and
        // any other value gives 8 dp left and 12 dp right, each converted to pixels.
        if (gravity == Gravity.RIGHT) {
            marginLeft = DimensionUtils2.toPx(DpConverter2.dp(12));
            marginRight = DimensionUtils2.toPx(DpConverter2.dp(8));
        } else {
            marginLeft = DimensionUtils2.toPx(DpConverter2.dp(8));
            marginRight = DimensionUtils2.toPx(DpConverter2.dp(12));
        }

        // With no host the anchor gets a null label but keeps tabView, gravity and margins.
        Resources resources = host != null ? host.getResources() : null;
        return new ReminderAnchor(
                tabView,
                resources != null ? resources.getString(R.string.tbd) : null,
                gravity,
                marginLeft,
                marginRight
        );
    }

    @Override
    public ImageView createIcon(Context context) {
        IconDrawableBuilder icon = new IconDrawableBuilder();
        // A 24 dp tinted glyph sits centered in a 28 dp square, leaving 2 dp on each side; the
        // view is drawn at 75% alpha and made clickable.
        icon.width = DimensionUtils2.toPx(DpConverter2.dp(24));
        icon.height = DimensionUtils2.toPx(DpConverter2.dp(24));
        icon.tintAttr = R.attr.e_;
        icon.tinted = true;

        TuxIconView iconView = new TuxIconView(context, null, R.attr.xb);
        ViewAlphaUtils.applyAlpha(iconView, 0.75F);
        iconView.setTuxIcon(icon);
        iconView.setClickable(true);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                DimensionUtils2.toPx(DpConverter2.dp(28)),
                DimensionUtils2.toPx(DpConverter2.dp(28))
        );
        lp.gravity = Gravity.CENTER;
        ViewUtils5.applyLayoutParams(iconView, lp);
        return iconView;
    }


    @Override
    public Animator createAnimator(TuxIconView icon) {
        AppContextHolder20.INSTANCE.getClass();
        Context context = AppContextHolder20.getContext();
        int normalColor = a.LIZIZ(R.attr.dr, context);
        int selectedColor = a.LIZIZ(R.attr.e5, context);
        // Both colors are read with the application context, not the icon's own; ofArgb blends
        // them channel by channel over 100 ms with a linear interpolator.
        ValueAnimator animator = ValueAnimator.ofArgb(normalColor, selectedColor);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(100L);
        animator.addUpdateListener(new MergedAnimatorUpdateListener(icon, 34));
        return animator;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onSelectChanged(boolean select) {

    }
}
