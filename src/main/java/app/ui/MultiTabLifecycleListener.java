/*
 * Forwards app foreground and background transitions to the widget's current tab. Each callback
 * looks up the tab at widget.currentIndex in widget.tabItems and resumes or pauses it when the
 * lookup yields one.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.programmedlive.ui.XMultiTabContainerWidget;

public final class MultiTabLifecycleListener implements AppLifecycleCallback {
    public final XMultiTabContainerWidget widget;

    public MultiTabLifecycleListener(XMultiTabContainerWidget xMultiTabContainerWidget) {
        this.widget = xMultiTabContainerWidget;
    }

    @Override
    public final void onAppForeground(Context context) {
        TabItem13 tabItem13;
        XMultiTabContainerWidget xMultiTabContainerWidget = this.widget;
        tabItem13 = (TabItem13) MultiTabMainThreadExecutor.getOrNull(xMultiTabContainerWidget.currentIndex, xMultiTabContainerWidget.tabItems);
        if (tabItem13 != null) {
            tabItem13.onResume();
        }
    }

    @Override
    public final void onAppBackground(Context context) {
        TabItem13 tabItem13;
        XMultiTabContainerWidget xMultiTabContainerWidget = this.widget;
        tabItem13 = (TabItem13) MultiTabMainThreadExecutor.getOrNull(xMultiTabContainerWidget.currentIndex, xMultiTabContainerWidget.tabItems);
        if (tabItem13 != null) {
            tabItem13.onPause();
        }
        // Runs even when no tab was found, so every background transition reports the tab duration
        // under the label other.
        this.widget.reportTabDuration("other");
    }
}
