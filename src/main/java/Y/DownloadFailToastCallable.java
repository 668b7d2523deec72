/*
 * Shows a download failure toast and returns Kotlin's Unit. call() uses switchingField to decide
 * how cameraProvider is read. For 0 it is a MusicDownloadTask, and the toast appears only when
 * that task's shouldShowToast flag is set. For 1 it is a MusicFileDownloader, and the toast always
 * appears. Both choose one of two strings by outerTMPBool and override that choice when the
 * network check reports no connection or throws.
 */
package Y;

import X.TraceLogger;
import X.NetworkMonitor;
import X.ToastBuilder;
import X.MusicDownloadTask;
import X.MusicFileDownloader;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DownloadFailToastCallable implements Callable{

    public final int switchingField;

    public Object cameraProvider;

    public boolean outerTMPBool;


    public static final Object showDownloaderFailToast$_boring(final DownloadFailToastCallable callable) {
        TraceLogger.begin("MusicFileDownloadTask@c511.showDownloadFailToast$1");
        // outerTMPBool selects between the two failure strings, and this choice stands only while
        // the device is reported as connected.
        int textRes = callable.outerTMPBool ? R.string.g_g : R.string.lag;

        // Without a connection, or when the check itself fails, the no-network text is shown
        try {
            if (!NetworkMonitor.INSTANCE.isConnected()) {
                textRes = R.string.lg1;
            }
        } catch (Exception e) {
            textRes = R.string.lg1;
        }

        // The toast is built from the downloader's context, so cameraProvider must be a
        // MusicFileDownloader for index 1.
        final ToastBuilder toast = new ToastBuilder(((MusicFileDownloader) callable.cameraProvider).context);
        toast.setText(textRes);
        toast.show();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MusicFileDownloadTask@c511.showDownloadFailToast$1");
        return unit;
    }


    public static final Object showTaskFailToast$_boring(final DownloadFailToastCallable callable) {
        TraceLogger.begin("MusicFileDownloadTask@a2d.showDownloadFailToast$1");
        // When shouldShowToast is false, neither the network check nor the toast happens, but Unit
        // is still returned.
        if (((MusicDownloadTask) callable.cameraProvider).shouldShowToast) {
            int textRes = callable.outerTMPBool ? R.string.g_g : R.string.lag;

            // Without a connection, or when the check itself fails, the no-network text is shown
            try {
                if (!NetworkMonitor.INSTANCE.isConnected()) {
                    textRes = R.string.lg1;
                }
            } catch (Exception e) {
                textRes = R.string.lg1;
            }

            final ToastBuilder toast = new ToastBuilder(((MusicDownloadTask) callable.cameraProvider).context);
            toast.setText(textRes);
            toast.show();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MusicFileDownloadTask@a2d.showDownloadFailToast$1");
        return unit;
    }


    @Override
    public final Object call() {
        switch (switchingField) {
            case 0:
                return showTaskFailToast$_boring(this);

            case 1:
                return showDownloaderFailToast$_boring(this);

            default:
                return null;
        }
    }

    /**
     * b becomes outerTMPBool and i the dispatch index. cameraProvider is stored untyped and cast
     * only when call() runs.
     */
    public DownloadFailToastCallable(Object cameraProvider, boolean b, int i) {
        switchingField = i;
        this.cameraProvider = cameraProvider;
        outerTMPBool = b;
    }

}
