/*
 * Base activity for window bar styling. The first onStart does the window setup and caches the
 * content view. The first onResume then measures the navigation bar height, sets light or dark
 * bars through applyBarStyle and registers the layout-change listener on that view, which
 * onDestroy removes. getBarStyle supplies the style, DefaultSceneAdaptation unless overridden, and
 * subclasses implement prepareBarStyle and the two light-bar setters.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;

import screen.AnalyticsHolder;

public abstract class BarStyleActivity extends BaseActivity3 {
    /**
     * Cached on the first onStart and null before then, which is why onResume and onDestroy check
     * it for null.
     */
    public View contentView;
    public boolean isFirstStart = true;
    public boolean listenLayoutChanges;
    public LayoutChangeListener20 layoutChangeListener;
    public int navBarHeight;
    /**
     * Starts true; the first onResume clears it so that its setup block runs once.
     */
    public boolean pendingResumeSetup;

    public abstract void prepareBarStyle();

    public abstract void setLightNavigationBar(boolean z);

    public abstract void setLightStatusBar(boolean z);

    public EditLayoutHost getBarStyle() {
        return DefaultSceneAdaptation.INSTANCE;
    }

    public BarStyleActivity() {
        this.pendingResumeSetup = true;
        this.listenLayoutChanges = true;
        this.layoutChangeListener = new LayoutChangeListener20(this, 3);
    }

    public int getStatusBarColor() {
        // ARGB 0xFF000000, opaque black, used as the decor view background in onStart.
        return -16777216;
    }

    public final void applyBarStyle() {
        prepareBarStyle();
        if (getBarStyle() instanceof DefaultSceneAdaptation) {
            int barMode = DefaultSceneAdaptation.INSTANCE.getBarMode();
            // Modes pair up: 1 or 4 sets both bars light, 2 or 5 only the navigation bar, and 3 or
            // 6 only the status bar; any other value, e.g. 0, sets both dark.
            if (barMode == 1 || barMode == 4) {
                setLightStatusBar(true);
                setLightNavigationBar(true);
                return;
            }
            if (barMode == 2 || barMode == 5) {
                setLightStatusBar(false);
                setLightNavigationBar(true);
                return;
            } else if (barMode == 3 || barMode == 6) {
                setLightStatusBar(true);
                setLightNavigationBar(false);
                return;
            } else {
                setLightStatusBar(false);
                setLightNavigationBar(false);
                return;
            }
        }
        // Only reached for a non-default style; a style of neither type leaves the bars unchanged.
        if (getBarStyle() instanceof AnalyticsHolder) {
            setLightStatusBar(((AnalyticsHolder) getBarStyle()).isLightStatusBar());
            setLightNavigationBar(((AnalyticsHolder) getBarStyle()).isLightNavigationBar());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.listenLayoutChanges = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        View view = this.contentView;
        if (view != null) {
            view.removeOnLayoutChangeListener(this.layoutChangeListener);
            this.layoutChangeListener = null;
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Logs a restore event tagged with the concrete subclass name; apart from the super call,
        // the bundle is not read.
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putString("activity_tag", getClass().getSimpleName());
        EventTracker43.logEvent("studio_activity_on_restore", paramsBuilder.params);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.pendingResumeSetup) {
            this.pendingResumeSetup = false;
            // An AnalyticsHolder style supplies the height directly. Otherwise the measured height
            // is pushed to the style as preview padding, but only when it differs from the style's
            // own value.
            if (getBarStyle() instanceof AnalyticsHolder) {
                this.navBarHeight = AnalyticsHolder.INSTANCE.getNavigationBarHeight();
            } else {
                int com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight = ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(this);
                this.navBarHeight = com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight;
                if (com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight != getBarStyle().getNavigationBarHeight()) {
                    getBarStyle().setPreviewPadding(this.navBarHeight);
                }
            }
            applyBarStyle();
            boolean z = this.listenLayoutChanges;
            View view = this.contentView;
            if (view != null) {
                // contentView is set by onStart, which Android runs before onResume.
                if (z) {
                    view.addOnLayoutChangeListener(this.layoutChangeListener);
                } else {
                    view.removeOnLayoutChangeListener(this.layoutChangeListener);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window changes below apply on the first start only, so later restarts keep them.
        if (this.isFirstStart) {
            this.isFirstStart = false;
            getWindow().clearFlags(1024);
            StatusBarHelper.apply(this);
            getWindow().setNavigationBarColor(-16777216);
            getWindow().getDecorView().setBackgroundColor(getStatusBarColor());
            ScreenUtils3.init(this);
            getBarStyle().getFixedOffset();
            this.contentView = findViewById(android.R.id.content);
        }
    }
}
