/*
 * Reacts to a file download's lifecycle: start, failure and success each launch a coroutine on the
 * main dispatcher that carries the callback, and cancel does nothing. Start and failure also pass
 * the anchor view to their toast jobs. On success the downloaded file is opened through a chooser:
 * its path becomes a FileProvider content URI, the MIME type comes from the content resolver, and
 * the compliance service, when one is found, tags the chooser before it is started.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import androidx.core.content.FileProvider;

import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.aweme.ecommerce.dependency.compliance.ComplianceDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.compliance.IComplianceDependencyService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FileShareOpener implements FileOpenListener {
    public final Function1<Boolean, Unit> callback;
    public final View anchorView;
    public final Context hostContext;

    public FileShareOpener(Function1<? super Boolean, Unit> function1, View view, Context context) {
        this.callback = (Function1<Boolean, Unit>) function1;
        this.anchorView = view;
        this.hostContext = context;
    }

    public final void onCancel() {
    }

    public final void onFailed() {
        MainCoroutineDispatcher2 mainDispatcher = MainDispatchers.mainDispatcher;
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.main), null, null, new DescDownloadFailedToast(this.callback, this.anchorView, null), 3);
    }

    public final void onStart() {
        MainCoroutineDispatcher2 mainDispatcher = MainDispatchers.mainDispatcher;
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.main), null, null, new DescDownloadStartToast(this.callback, this.anchorView, null), 3);
    }

    public final void onSuccess(String str) {
        MainCoroutineDispatcher2 mainDispatcher = MainDispatchers.mainDispatcher;
        CoroutineLauncher6.launch(CoroutineScopeFactory2.create(CoroutineDispatchers.main), null, null, new DescDownloadSuccessTask(this.callback, null), 3);
        Context context = this.hostContext;
        // The authority is the host package name plus .fileprovider, so a package app.pkg uses
        // app.pkg.fileprovider; it must match a FileProvider declared under that authority for a
        // URI to be built.
        Uri uriForFile = FileProvider.androidx_core_content_FileProvider_com_ss_android_ugc_aweme_lancet_FileProviderLancet_getUriForFile(context, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.hostContext.getPackageName()).append(".fileprovider")), new LocalFile(str));
        String type = this.hostContext.getContentResolver().getType(uriForFile);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setDataAndType(uriForFile, type);
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, letting the chosen viewer read the content
        // URI.
        intent.addFlags(1);
        Context context2 = this.hostContext;
        // The chooser wraps the VIEW intent with an empty title, so the user picks which app opens
        // the file.
        Intent createChooser = Intent.createChooser(intent, "");
        IECommerceHostService service;
        // With the switch on, the compliance service is created through the plugin and its
        // creation is reported with the start time, the interface name, the created class name and
        // whether creation succeeded; otherwise it is looked up in the service registry.
        if (EcomSaasSwitchGate.isEnabled()) {
            ServiceRegistry.INSTANCE.ensureInit();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            service = ComplianceDependencyService.createIComplianceDependencyServicebyMonsterPlugin(false);
            boolean z = service != null;
            EcomSaasReporter.reportServiceCreate(elapsedRealtime, 1, IComplianceDependencyService.class.getName(), service != null ? service.getClass().getName() : null, z);
        } else {
            ServiceRegistry.INSTANCE.ensureInit();
            service = ServiceRegistry.locator.getService(IComplianceDependencyService.class);
        }
        // Without a service the chooser is started untagged.
        if (service != null) {
            ((IComplianceDependencyService) service).appendDataFlowId(createChooser, 1207969292);
        }
        // The chooser is tagged by the compliance service when one is available, reported to the router page monitor,
        // prepared, and then started through ApiCallHooks.
        RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context2, createChooser, "Context_startActivity_1");
        IntentLauncher.prepare(createChooser, context2);
        ApiCallHooks.startActivity(context2, createChooser, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5LMck70x0q039WL35aWfvFFE4x2dA/jUCpC5qXgGr58l6u51", null));
    }
}
