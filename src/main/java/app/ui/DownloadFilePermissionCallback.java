/*
 * Receives the outcome of a download's permission request and either starts the download or
 * completes the block with a failure. All download inputs are captured in final fields at
 * construction. onResult treats the request as granted in either of two cases: a grant on the
 * first result, or, on Android 14 and later with exactly two results, a user-selected media grant.
 * A grant leads to runDownload, and failures are posted to the handler from MainThreadHolder.
 */
package app.ui;

import app.runnable.CompletionFailureCodeRunnable;
import app.runnable.CompletionFailureRunnable;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.runtime.depend.IHostPermissionDepend;
import com.bytedance.sdk.xbridge.runtime.depend.OnPermissionsGrantCallback;
import com.bytedance.sdk.xbridge.runtime.depend.OnPermissionsGrantResult;

import java.util.LinkedHashMap;

public final class DownloadFilePermissionCallback implements OnPermissionsGrantCallback {
    public final Activity activity;
    public final CompletionBlock<DownloadFileResult> block;
    public final Context context;
    public final String url;
    public final DownloadFileParams params;
    public final int timeoutSeconds;
    public final int maxRetries;
    /**
     * Extra request headers, passed unchanged to FileDownloader2.download.
     */
    public final LinkedHashMap<String, String> headers;
    public final FileDownloader2 downloader;

    public DownloadFilePermissionCallback(
            FileDownloader2 downloader,
            Activity activity,
            CompletionBlock<DownloadFileResult> completionBlock,
            Context context,
            String str,
            DownloadFileParams downloadFileParams,
            int timeoutSeconds,
            int maxRetries,
            LinkedHashMap<String, String> linkedMapOf) {
        this.downloader = downloader;
        this.activity = activity;
        this.block = completionBlock;
        this.context = context;
        this.url = str;
        this.params = downloadFileParams;
        this.timeoutSeconds = timeoutSeconds;
        this.maxRetries = maxRetries;
        this.headers = linkedMapOf;
    }

    @Override
    public final void onResult(OnPermissionsGrantResult[] onPermissionsGrantResults) {
        // Stays false for an empty array, so no results means denial.
        boolean hasPermission = false;
        // A result of 0 on the first entry counts as granted. Later entries are never inspected;
        // the fallback below only checks the array length.
        if (onPermissionsGrantResults.length != 0
                && onPermissionsGrantResults[0].getResult() == 0) {
            hasPermission = true;
        } else if (Build.VERSION.SDK_INT >= 34 && onPermissionsGrantResults.length == 2) {
            // On Android 14+ partial media access (user-selected photos) also counts as granted
            HostDependencies dependencies = HostDependencies.instance;
            // If the HostDependencies instance or its permission depend is missing, the request
            // stays denied.
            if (dependencies != null) {
                IHostPermissionDepend dependency = dependencies.permissionDepend;
                if (dependency != null
                        && dependency.hasPermission(
                                activity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
                    hasPermission = true;
                }
            }
        }
        if (hasPermission) {
            runDownload();
        } else {
            // Denial completes the block with failure code 195 and never reaches the downloader.
            ViewUtils5.postRunnable(
                    MainThreadHolder.getHandler(),
                    new CompletionFailureCodeRunnable(block, 195));
        }
    }

    public final void runDownload() {
        try {
            // Invoked statically on FileDownloader2. Only exceptions thrown synchronously by this
            // call are caught below.
            FileDownloader2.download(
                    context,
                    url,
                    params.getSaveToAlbum(),
                    timeoutSeconds,
                    maxRetries,
                    headers,
                    block);
        } catch (Exception e) {
            // A thrown exception completes the block with code 68 and the exception, again posted
            // through the main handler.
            ViewUtils5.postRunnable(
                    MainThreadHolder.getHandler(),
                    new CompletionFailureRunnable(block, e, 68));
        }
    }
}
