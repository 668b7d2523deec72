/*
 * Registers a Spark popup with the BTM SDK, using a source token taken from the popup's URL. The
 * work happens in onPopupClosing: the container id comes from the popup's arguments bundle, is
 * used to find the hybrid context, and that context's URL is parsed for the source_btm_token query
 * parameter. Every other callback is empty, and the three should* queries all answer false. As
 * with pages, a missing bundle, id, context, URL or parameter leaves the token null, and
 * registration proceeds with the page name fixed at construction.
 */
package app.ui;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.BaseBundle;
import android.view.View;

import com.bytedance.android.btm.api.BtmSDK;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkPopup;
import com.bytedance.mt.protector.impl.UriProtector;

public final class BtmSparkPopupHook implements PopupLifecycleListener3 {
    /**
     * Page name passed to BTM; set once in the constructor.
     */
    public final String btmPageName;

    public BtmSparkPopupHook(String str) {
        this.btmPageName = str;
    }

    @Override
    public void onOffsetChanged(SparkPopup sparkPopup, float f) {
    }

    /**
     * Always false, so this hook never asks for the popup to be dismissed.
     */
    @Override
    public boolean shouldDismiss(SparkPopup sparkPopup) {
        return false;
    }

    /**
     * Always false, so this hook never requests initialization.
     */
    @Override
    public boolean shouldInitialize(SparkPopup sparkPopup, SparkContext sparkContext) {
        return false;
    }

    /**
     * Always false, so this hook never claims the back press.
     */
    @Override
    public boolean shouldInterceptBack(SparkPopup sparkPopup) {
        return false;
    }

    @Override
    public void onConfigurationChanged(SparkPopup sparkPopup, Configuration configuration) {
    }

    @Override
    public void onViewCreated(SparkPopup sparkPopup, View view) {
    }

    @Override
    public void onPopupAttached(SparkPopup sparkPopup) {
    }

    @Override
    public void onSchemaParsed(SparkPopup sparkPopup) {
    }

    @Override
    public void onHeightChanged(SparkPopup sparkPopup, int i) {
    }

    @Override
    public void onPopupUpdate(SparkPopup sparkPopup) {
    }

    @Override
    public void onPopupReady(SparkPopup sparkPopup) {
    }

    @Override
    public void onPopupLoaded(SparkPopup sparkPopup) {
    }

    @Override
    public void onLockStateChanged(SparkPopup sparkPopup, boolean z) {
    }

    @Override
    public void onPopupClosing(SparkPopup sparkPopup) {
        String str;
        String queryParam;
        BaseBundle arguments = sparkPopup.getArguments();
        String str2 = null;
        // A null arguments bundle, or one without a container id string, both leave the id null.
        if (arguments == null || (str = arguments.getString("SparkContextContainerId")) == null) {
            str = null;
        }
        if (str != null) {
            // Looked up by the container id; a context that is not found leaves the token null.
            HybridContext contextById = SparkContextManager.findContext(str);
            if (contextById != null) {
                String url = contextById.getUrl();
                // A null URL skips parsing rather than handing null to the parser.
                Uri uri = url != null ? UriProtector.parse(url) : null;
                // The token is taken only when the URL parses and actually carries
                // source_btm_token.
                if (!(uri == null || (queryParam = UriBuilderHelper.getQueryParam(uri, "source_btm_token")) == null)) {
                    str2 = queryParam;
                }
            }
        }
        // Registration is issued while the popup is closing, with the fixed page name and whatever
        // token was found, possibly null.
        BtmSDK.INSTANCE.registerBtmPageOnCreate(sparkPopup, this.btmPageName, str2);
    }

    @Override
    public void onLoadFailed() {
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onEnterAnimationEnd() {
    }

    @Override
    public void onBackgroundChanged() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onFocusLost() {
    }

    @Override
    public void onViewAttachedToWindow() {
    }

    @Override
    public void onFocusGained() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onViewDetachedFromWindow() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }
}
