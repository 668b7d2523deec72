/*
 * Download listener that shows a loading dialog during a download and, on success, offers the file
 * through a FileProvider content URI in a system chooser. Cancel and failure dismiss the dialog
 * and show the same toast. Unlike ApkDownloadInstallListener it holds no callback, so nothing
 * reports back, and it does not apply the sandbox tag.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.io.File;

public final class ApkDownloadPromptListener extends AbsDownloadListener {

    public final LoadingDialog3 host;

    public final String downloadDir;
    public final String fileName;
    public final Context context;

    public ApkDownloadPromptListener(LoadingDialog3 host, String dir, String name, Context context) {
        this.host = host;
        this.downloadDir = dir;
        this.fileName = name;
        this.context = context;
    }

    @Override
    public void onCanceled(DownloadInfo info) {
        super.onCanceled(info);
        ViewUtils5.dismissLoadingDialog(this.host);
        ToastBuilder2 builder = new ToastBuilder2(this.context);
        builder.setTextResId(R.string.squ);
        builder.show();
    }

    @Override
    public void onFailed(DownloadInfo info, BaseException baseException) {
        super.onFailed(info, baseException);
        ViewUtils5.dismissLoadingDialog(this.host);
        ToastBuilder2 builder = new ToastBuilder2(this.context);
        builder.setTextResId(R.string.squ);
        builder.show();
    }

    @Override
    public void onStart(DownloadInfo info) {
        super.onStart(info);
        ViewUtils5.showLoadingDialog(this.host);
    }

    @Override
    public void onSuccessed(DownloadInfo info) {
        super.onSuccessed(info);
        ViewUtils5.dismissLoadingDialog(this.host);

        // Path is dir + separator + name; for example, "/data/dl" and "a.apk" give
        // "/data/dl/a.apk".
        FileWrapper file = new FileWrapper(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(downloadDir).append(File.separator).append(fileName)));
        // Authority is the package name with ".fileprovider" appended.
        Uri uri = FileProvider.androidx_core_content_FileProvider_com_ss_android_ugc_aweme_lancet_FileProviderLancet_getUriForFile(
                this.context, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.context.getPackageName()).append(".fileprovider")), file);

        ContentResolver contentResolver = this.context.getContentResolver();
        // May be null, in which case the intent carries no MIME type.
        String mimeType = contentResolver.getType(uri);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType);
        // Without read permission on the URI, the receiving app cannot open the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Context context = this.context;
        // The chooser, with an empty title, lets the user pick the viewer instead of a default
        // being used.
        Intent warpIntent = Intent.createChooser(intent, "");
        // Reports the coming activity start to the router page monitor before launching.
        RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context, warpIntent, "Context_startActivity_1");

        Launcher.launch(warpIntent, context);
        LaunchIntentGateV2.checkAndStart(context, warpIntent, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOytLZLLyDqfCkR0Tfg0aA1gQfJ0eZf7", null));
    }
}
