/*
 * Reacts to a file download: start and failure each launch a toast coroutine on a new
 * main-dispatcher scope, passing the callback and view. On success it launches a success task with
 * the callback, then turns the downloaded path into a content Uri under the app's FileProvider
 * authority, the package name plus ".fileprovider", and opens it through a system chooser. The
 * view and context are only read, and onDismiss does nothing.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.bytedance.router.monitor.RouterPageMonitor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FileOpenCallback implements FileOpenListener {
    /**
     * Given to each launched coroutine, which decide when it is called.
     */
    public final Function1<Boolean, Unit> callback;
    public final View view;
    public final Context context;

    public FileOpenCallback(Function1<? super Boolean, Unit> function1, View view, Context context) {
        this.callback = (Function1<Boolean, Unit>) function1;
        this.view = view;
        this.context = context;
    }

    @Override
    public final void onStart() {
        SchedulerDispatcher dispatcher = CoroutineDispatchers.scheduler;
        // A fresh scope is created for each event, so every start gets its own launch.
        CoroutineLauncher6.launch$default(CoroutineScopeFactory2.create(MainDispatcherHolder.mainDispatcher), null, null, new SeaDescDownloadStartToast(this.callback, this.view, null), 3);
    }

    @Override
    public final void onSuccess(String path) {
        SchedulerDispatcher dispatcher = CoroutineDispatchers.scheduler;
        // The success task is launched first; the chooser below is prepared right away rather than
        // after that task runs.
        CoroutineLauncher6.launch$default(CoroutineScopeFactory2.create(MainDispatcherHolder.mainDispatcher), null, null, new SeaDescDownloadSuccessTask(this.callback, null), 3);
        DownloadedFile destFile = new DownloadedFile(path);
        // The authority must match the FileProvider declared for this package, or no Uri can be
        // built for the file.
        Uri uri = FileProvider.androidx_core_content_FileProvider_com_ss_android_ugc_aweme_lancet_FileProviderLancet_getUriForFile(this.context,
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.context.getPackageName()).append(".fileprovider")), destFile);
        // getType can return null for an unknown type; setDataAndType accepts that and leaves
        // matching to the viewers.
        String type = this.context.getContentResolver().getType(uri);
        Intent openFileIntent = new Intent();
        openFileIntent.setAction("android.intent.action.VIEW");
        openFileIntent.setDataAndType(uri, type);
        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen viewer read the
        // content Uri.
        openFileIntent.addFlags(1);
        Context mContext = this.context;
        // The chooser has an empty title and lists every app that can view the data.
        Intent mIntent = Intent.createChooser(openFileIntent, "");
        // The router monitor is told about the activity open before the chooser is handed to
        // IntentLauncher and to ApiCallHooks.startActivity with an EncodedText argument.
        RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(mContext, mIntent, "Context_startActivity_1");
        IntentLauncher.launch(mIntent, mContext);
        ApiCallHooks.startActivity(mContext, mIntent, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5LMck70v2KhsdVbRPMKjevaZ/mK3k+iCy7sf8JDxtTUnhaBqZetrQiJBhQ==", null));
    }

    @Override
    public final void onFailed() {
        SchedulerDispatcher dispatcher = CoroutineDispatchers.scheduler;
        // Failure launches its own toast coroutine and opens nothing.
        CoroutineLauncher6.launch$default(CoroutineScopeFactory2.create(MainDispatcherHolder.mainDispatcher), null, null, new SeaDescDownloadFailedToast(this.callback, this.view, null), 3);
    }

    @Override
    public final void onDismiss() {
    }
}
