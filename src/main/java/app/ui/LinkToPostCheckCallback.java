/*
 * Handles a link-to-post check result for a MinisFragment. It cancels the pending timeout, logs
 * the outcome, opens the link panel guide and then exits the page with the LINK2POST state.
 * Success uses the returned share info, while failure builds fallback share info from the web
 * view's title. A success that carries null share info returns early, showing no panel and leaving
 * the page open.
 */
package app.ui;

import android.os.Handler;
import android.webkit.WebView;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.lynx.hybrid.webkit.WebKitView;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MinisFragment;

public final class LinkToPostCheckCallback implements ShareResultListener {
    public final Handler handler;
    public final Runnable timeoutRunnable;
    public final ActivityHolder activityHolder;
    public final MinisFragment fragment;

    public LinkToPostCheckCallback(BPEAHandler handler, Runnable runnable, ActivityHolder activityHolder, MinisFragment minisFragment) {
        this.handler = handler;
        this.timeoutRunnable = runnable;
        this.activityHolder = activityHolder;
        this.fragment = minisFragment;
    }

    @Override
    public final void onResult(boolean z, MinisShareInfo minisShareInfo) {
        // Removing the timeout first stops the timeout runnable from also running after a result
        // has already arrived.
        handler.removeCallbacks(this.timeoutRunnable);
        int level = LogSwitch.level;
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("showLinkToPostCheck, onResult, isSuccess:");
        sb.append(z);
        sb.append(", shareInfo:");
        sb.append(minisShareInfo);
        StringBuilderUtils.build(sb);
        if (z) {
            if (minisShareInfo == null) {
                return;
            }
            LinkPanelGuideLauncher.show(MinisShareHelper.generateShareInfo(minisShareInfo), this.activityHolder);
        } else {
            SparkView sparkView = this.fragment.sparkView;
            HybridKitView kitView;
            if (sparkView != null) {
                kitView = sparkView.getKitView();
            } else {
                kitView = null;
            }
            // Only a WebKitView is treated as a WebView, so the title is read only then. Otherwise
            // the fallback share info has a null title and empty remaining fields.
            String title = kitView instanceof WebKitView && kitView != null ? ((WebView) kitView).getTitle() : null;
            LinkPanelGuideLauncher.show(MinisShareHelper.generateShareInfo(new MinisShareInfo(title, "", "", null)), this.activityHolder);
        }
        // Reached from both branches; only the early return above skips the exit.
        MinisFragment minisFragment2 = this.fragment;
        FragmentState4 fragmentState4 = FragmentState4.LINK2POST;
        KProperty<Object>[] kPropertyArr = MinisFragment.delegatedProperties;
        minisFragment2.exitPage(fragmentState4, false);
    }
}
