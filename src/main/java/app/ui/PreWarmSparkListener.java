/*
 * Bridge listener whose page, load, container and event callbacks are empty; only the three feed
 * callbacks do work. Each one posts a runnable to WorkerDispatcher. Item selection reschedules the
 * landing-page pre-warm, a list change records whether an ad is coming up, and an item change
 * posts a SwitchRunnable with the item and 22.
 */
package app.ui;

import Y.SwitchRunnable;

import android.content.Context;
import android.webkit.WebView;

import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.List;

import org.json.JSONObject;

public final class PreWarmSparkListener implements BaseBridge {
    @Override
    public final void onPageStarted(AdWebModel adWebModel, WebView webView, SparkContext sparkContext) {
    }

    @Override
    public final void onPageCreated(AdWebModel adWebModel, SparkContext sparkContext) {
    }

    @Override
    public final void onPageFinished(AdWebModel adWebModel, WebView webView, SparkContext sparkContext) {
    }

    @Override
    public final void onJsProgressMessage(JsProgressMessage jsProgressMessage, SparkContext sparkContext) {
    }

    @Override
    public final void onLoadFailed(String str, String str2, CreativeInfo2 creativeInfo2, SparkContext sparkContext) {
    }

    @Override
    public final void onContainerAttached(SparkContext sparkContext, Context context) {
    }

    @Override
    public final void onAdPageOpened(String str, CreativeInfo2 creativeInfo2, boolean z, AwemeRawAd awemeRawAd, String str2, String str3, String str4) {
    }

    @Override
    public final void onSendEvent(JSONObject jSONObject, SparkContext sparkContext) {
    }

    @Override
    public final void initialize() {
    }

    @Override
    public final void onReceivedError(SparkContext sparkContext, int i, String str) {
    }

    @Override
    public final void onLoadUrl(SparkContext sparkContext, String str) {
    }

    @Override
    public final void onContainerDestroyed(SparkContext sparkContext) {
    }

    @Override
    public final void onViewHolderSelected(Aweme aweme) {
        // The listener is passed along, but LandPagePreWarmRunnable keeps only the item.
        WorkerDispatcher.post(new LandPagePreWarmRunnable(this, aweme));
    }

    @Override
    public final void onAwemeListChange(int i, List<? extends Aweme> list) {
        // The list is not copied, so changes made to it before the runnable executes are seen by
        // its scan.
        WorkerDispatcher.post(new AwemeListChangeRunnable(this, i, list));
    }

    @Override
    public final void onAwemeChanged(Aweme aweme) {
        WorkerDispatcher.post(new SwitchRunnable(aweme, 22));
    }
}
