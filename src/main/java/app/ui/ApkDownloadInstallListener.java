/*
 * Download listener that shows a loading dialog while a file downloads. On success it opens the
 * file through a FileProvider content URI in a system chooser and reports success to a bridge
 * callback. Cancel and failure dismiss the dialog, show the same toast and send a result naming
 * the event. The file path is rebuilt from the directory and name given at construction.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.bytedance.router.monitor.RouterPageMonitor;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.io.File;

public final class ApkDownloadInstallListener extends AbsDownloadListener {
    public final LoadingDialog3 host;
    public final String downloadDir;
    public final String fileName;
    public final Context context;
    /**
     * Notified on cancel, failure and success; onStart sends nothing to it.
     */
    public final CompletionBlock<DownloadResult> callback;

    public ApkDownloadInstallListener(LoadingDialog3 host, String downloadDir, String fileName,
                                      Context context, CompletionBlock<DownloadResult> callback) {
        this.host = host;
        this.downloadDir = downloadDir;
        this.fileName = fileName;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onCanceled(DownloadInfo info) {
        super.onCanceled(info);
        ViewUtils5.dismissLoadingDialog(host);
        ToastBuilder2 builder = new ToastBuilder2(context);
        builder.setTextResId(R.string.squ);
        builder.show();
        // Code 0 plus the event name lets the bridge caller tell a cancel from a failure.
        BridgeCallbacks.sendResult$default(callback, 0, "onCanceled", null, 4);
    }

    @Override
    public void onFailed(DownloadInfo info, BaseException e) {
        super.onFailed(info, e);
        ViewUtils5.dismissLoadingDialog(host);
        ToastBuilder2 builder = new ToastBuilder2(context);
        builder.setTextResId(R.string.squ);
        builder.show();
        BridgeCallbacks.sendResult$default(callback, 0, "onFailed", null, 4);
    }

    @Override
    public void onStart(DownloadInfo info) {
        super.onStart(info);
        ViewUtils5.showLoadingDialog(host);
    }

    @Override
    public void onSuccessed(DownloadInfo info) {
        super.onSuccessed(info);
        ViewUtils5.dismissLoadingDialog(host);

        // Path is downloadDir + separator + fileName; for example, "/data/dl" and "a.apk" give
        // "/data/dl/a.apk", so it must match where the download was written.
        FileWrapper file = new FileWrapper(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(downloadDir).append(File.separator).append(fileName)));
        // Authority is the package name plus ".fileprovider"; for example, "com.example" gives
        // "com.example.fileprovider".
        Uri uri = FileProvider.androidx_core_content_FileProvider_com_ss_android_ugc_aweme_lancet_FileProviderLancet_getUriForFile(
                context, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(context.getPackageName()).append(".fileprovider")), file);

        ContentResolver contentResolver = context.getContentResolver();
        // getType may return null, which leaves the intent without a MIME type.
        String mimeType = contentResolver.getType(uri);

        // 创建Intent对象
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        // 设置 Intent 的 data 和 Type 属性
        intent.setDataAndType(uri, mimeType);
        // Lets the chosen app read the content URI; without this flag the viewer cannot open the
        // file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Context context = this.context;

        // Wraps the view intent in a chooser with an empty title, so the user picks the app that
        // handles it.
        Intent warpIntent = Intent.createChooser(intent, "");
        // Tags the chooser intent through the sandbox service before it is dispatched.
        SandboxHelper.getSandboxService().appendDataFlowId(warpIntent, 1207969292);
        // Reports the coming activity start to the router page monitor.
        RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context, warpIntent, "Context_startActivity_1");

        Launcher.launch(warpIntent, context);
        LaunchIntentGateV2.checkAndStart(context, warpIntent, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOP5O5GAxDAg0EhgGtxyBzY+9jHwgjkT6NStHnGxFV365UrYmOP9Iw+OFGruQfCUuUUF3ubA7A==", null));
        // Success is sent once the chooser has been handed on, not when the file has been opened
        // or installed.
        BridgeCallbacks.sendSuccess(callback, (XBaseResultModel) ModelFactory.create(DownloadResult.class, null));
    }
}
