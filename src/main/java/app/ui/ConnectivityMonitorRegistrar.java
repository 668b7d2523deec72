/*
 * Sets up connectivity monitoring for a lifecycle scope and builds an effect manager holder from a
 * fresh download config. registerConnectivityMonitor first tears down any earlier registration
 * through ConnectivityHolder, then stores a new subject, receiver and context there. It registers
 * the receiver for connectivity change broadcasts, routes subject events to the main scheduler,
 * and schedules a fetch job for when the scope is resumed.
 */
package app.ui;

import Y.CallbackConsumer3;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

import androidx.lifecycle.LifecycleCoroutineScope;

public final class ConnectivityMonitorRegistrar {
    public static final int DEFAULT_FLAG = 0;

    public static void registerConnectivityMonitor(
            LifecycleCoroutineScope scope,
            Context context
    ) {
        // Release must run before the subject is replaced, since it completes and unregisters the
        // previous ones held in ConnectivityHolder.
        ConnectivityHolder.release();
        ConnectivityHolder.connectivitySubject = new EventSubject<>();

        ConnectivityManager manager = (ConnectivityManager) ViewUtils5.getSystemService(context, "connectivity");
        ConnectivityReceiver receiver = new ConnectivityReceiver(manager);
        ConnectivityHolder.receiver = receiver;
        ConnectivityHolder.context = context;

        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");

        int sdk = android.os.Build.VERSION.SDK_INT;
        // Android 13 and newer take the registration path that passes an extra flags argument.
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            PermissionChecker8.registerReceiver(context, receiver, filter, 2);
        } else {
            ViewUtils5.registerReceiver(context, receiver, filter);
        }

        ConnectivityHolder.connectivitySubject
                .observeOn(MainScheduler.getScheduler())
                .subscribe(new CallbackConsumer3(scope, null, 10));

        scope.launchWhenResumed(new FetchAIMattingModelsJob(null, null));
    }

    public static EffectManagerHolder2 createEffectManagerHolder() {
        DownloadConfig downloadConfig = new DownloadConfig();
        ServiceLocator30.getInstance().getRegistry().init();
        String.valueOf(473824);
        ServiceLocator30.getInstance().getApplicationService();

        ReflectUtils.doInjectActivityClass();
        EditorProHostFactory factory = new EditorProHostFactory(downloadConfig);
        return new EffectManagerHolder2(factory);
    }
}
