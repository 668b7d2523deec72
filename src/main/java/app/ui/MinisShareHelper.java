/*
 * Collects share data for a mini program and starts the share flow. invokeShareInfo runs first: it
 * copies the client key and name from the view model's metadata, along with the page URL, into
 * static fields. It also registers the result listener weakly on ShareMethod and signals either
 * through the bridge method or through a kit view event. generateShareInfo later reads those
 * static fields to build the payload, so calling it before any invokeShareInfo gives an empty
 * client key and app name.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.model.NetworkResponse;
import com.ss.android.ugc.aweme.minis.viewmodel.MinisViewModel;

import java.lang.ref.WeakReference;

public final class MinisShareHelper {
    /**
     * Shared across calls and overwritten by every invokeShareInfo; it is null when the metadata
     * chain was incomplete.
     */
    public static String clientKey;
    public static String appName;
    public static String url;

    /**
     * Requires a non-null minisShareInfo. Each null field, and a null built URL, becomes an empty
     * string; for example, appName null and title "Quiz" give a payload holding "" and "Quiz".
     */
    public static ShareInfoPayload generateShareInfo(final MinisShareInfo minisShareInfo) {
        String shareUrl = UrlUtils.buildUrl(url, minisShareInfo.webUrl);
        ShareInfoPayload payload = new ShareInfoPayload(clientKey != null ? clientKey : "",
                appName != null ? appName : "",
                minisShareInfo.title != null ? minisShareInfo.title : "",
                minisShareInfo.desc != null ? minisShareInfo.desc : "",
                shareUrl != null ? shareUrl : "");

        int level = LogConfig.level;
        LogUtils.log(LogUtils.builder().append("generateShareInfo, data:").append(payload));

        return payload;
    }

    public static void invokeShareInfo(SparkView sparkView, String url, final MinisViewModel model, final ShareResultListener listener) {
        LiveData metaData;
        NetworkResponse response;
        MinisMetaResp minisMetaResp;
        // A null at any link (model, metaLiveData, its value or data) stops the chain and stores
        // null.
        clientKey = (model != null
                && (metaData = model.metaLiveData) != null
                && (response = (NetworkResponse) metaData.getValue()) != null
                && (minisMetaResp = (MinisMetaResp) response.data) != null) ? minisMetaResp.clientKey : null;
        appName = (model != null
                && (metaData = model.metaLiveData) != null
                && (response = (NetworkResponse) metaData.getValue()) != null
                && (minisMetaResp = (MinisMetaResp) response.data) != null) ? minisMetaResp.name : null;
        MinisShareHelper.url = url;

        WeakReference<ShareResultListener> previousListener = ShareMethod.listenerRef;
        // Replaces the previous listener; the weak reference lets the listener be collected if
        // nothing else holds it.
        ShareMethod.listenerRef = new WeakReference<>(listener);
        // Minis with a package config answer through the bridge method, others get the event on the kit view
        if ((model != null
                && (metaData = model.metaLiveData) != null
                && (response = (NetworkResponse) metaData.getValue()) != null
                && (minisMetaResp = (MinisMetaResp) response.data) != null) && minisMetaResp.packageConfig != null && minisMetaResp.packageConfig.length() != 0) {
            new ShareMethod();
            ShareMethod.send(new EmptyShareContent(), new NoOpCompletionBlock());
        } else {
            if (sparkView != null) {
                KitView sparkInterface = sparkView.getKitView();
                if (sparkInterface != null) {
                    sparkInterface.sendEventByJSON("minis.share", null);
                }
            }
        }

        // This log runs on both branches.
        int level = LogConfig.level;
        LogUtils.log(LogUtils.builder().append("invokeGetShareInfoSignal, sendEventByJSON, view: ").append(sparkView));
    }
}
