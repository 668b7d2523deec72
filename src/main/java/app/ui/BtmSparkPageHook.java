/*
 * Registers a Spark activity page with the BTM SDK when the page is created, passing a source
 * token taken from the page's URL. Only onPageCreate does work; every other lifecycle callback is
 * empty, wrapBaseContext hands the context back unchanged and shouldInterceptBack answers false.
 * onPageCreate reads a container id from the launching intent, looks up the matching hybrid
 * context, parses its URL and reads the source_btm_token query parameter. A gap anywhere in that
 * chain leaves the token null, and registration still happens with the page name fixed at
 * construction.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;

import com.bytedance.android.btm.api.BtmSDK;
import com.bytedance.hybrid.spark.page.SparkActivity;
import com.bytedance.mt.protector.impl.UriProtector;

public final class BtmSparkPageHook implements SparkActivityCallback2 {
    /**
     * Page name sent to BTM on every registration; set once in the constructor.
     */
    public final String btmPageName;

    public BtmSparkPageHook(String str) {
        this.btmPageName = str;
    }

    @Override
    public Context wrapBaseContext(Context context) {
        // No wrapping is applied; the caller gets back the same context it passed in.
        return context;
    }

    @Override
    public boolean shouldInterceptBack(SparkActivity sparkActivity) {
        // Always false, so this hook never claims the back press.
        return false;
    }

    @Override
    public void onPageAttached(Activity activity, Context context) {
    }

    @Override
    public void onPageStarted(SparkActivity sparkActivity) {
    }

    @Override
    public void onPageHiddenChanged(SparkActivity sparkActivity, boolean z) {
    }

    @Override
    public void onPageResumed(SparkActivity sparkActivity) {
    }

    @Override
    public void onPagePreCreate(SparkActivity sparkActivity, Bundle bundle) {
    }

    @Override
    public void onPagePaused(SparkActivity sparkActivity) {
    }

    @Override
    public void onPageSaveState(SparkActivity sparkActivity, Bundle bundle) {
    }

    @Override
    public void onPermissionsResult(SparkActivity sparkActivity, int i, String[] strArr, int[] iArr) {
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
    }

    @Override
    public void onPageDestroyed(SparkActivity sparkActivity) {
    }

    @Override
    public void onPageStopped(SparkActivity sparkActivity) {
    }

    @Override
    public void onPageConfigurationChanged(SparkActivity sparkActivity, Configuration configuration) {
    }

    @Override
    public void onPageRestarted(SparkActivity sparkActivity) {
    }

    @Override
    public void onPagePostCreate(SparkActivity sparkActivity) {
    }

    @Override
    public void onPageUserLeave(SparkActivity sparkActivity) {
    }

    @Override
    public void onPageRestoreState(SparkActivity sparkActivity, Bundle bundle) {
    }

    @Override
    public void onPageInteractionEnd(SparkActivity sparkActivity) {
    }

    @Override
    public void onPageFirstFrame(SparkActivity sparkActivity) {
    }

    @Override
    public void onPageFirstScreen(SparkActivity sparkActivity) {
    }

    @Override
    public void onPageVisibilityChanged(boolean z) {
    }

    @Override
    public void finish() {
    }

    @Override
    public void release() {
    }

    @Override
    public void onPageCreate(SparkActivity sparkActivity, Bundle bundle) {
        String str;
        Intent intent = sparkActivity.getIntent();
        // Stays null unless every lookup below succeeds, so the page is still registered, just
        // without a token.
        String str2 = null;
        String containerId;
        // Any exception while reading the extra is treated the same as an absent container id.
        try {
            containerId = intent.getStringExtra("SparkContextContainerId");
        } catch (Exception unused) {
            containerId = null;
        }
        if (containerId != null) {
            HybridContext contextById = SparkContextManager.findContext(containerId);
            // A missing context, or a context with no URL, skips token extraction.
            if (!(contextById == null || (str = contextById.getUrl()) == null)) {
                Uri uri = UriProtector.parse(str);
                // When parsing yields null, no query parameter is read.
                if (uri != null) {
                    str2 = UriBuilderHelper.getQueryParam(uri, "source_btm_token");
                }
            }
        }
        // Runs on every create whatever the lookups found: a context URL ending in
        // ?source_btm_token=abc registers with "abc", while an intent with no container id
        // registers with null.
        BtmSDK.INSTANCE.registerBtmPageOnCreate(sparkActivity, this.btmPageName, str2);
    }
}
