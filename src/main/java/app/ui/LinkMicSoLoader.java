/*
 * Loads the link_mic_sdk native library and reports whether it succeeded as a Boolean.
 * LinkMicSoLoaderHolder wraps it in a lazy value. On success it may also install
 * RustTrackerEventReporter as the tracker provider. Any Throwable is logged and reported, and
 * false is returned.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.livesdk.livesetting.linkmic.multilive.RustBaseTrackerSetup;
import com.bytedance.librarian.Librarian;
import com.ss.android.ugc.aweme.lancet.LoadSoLancet;

import kotlin.jvm.functions.Function0;

public final class LinkMicSoLoader extends LambdaBase implements Function0 {
    public LinkMicSoLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            LoadSoLancet.beforeLoad("link_mic_sdk");
            
            // The uptime is captured just before loading so that reportLoadTime measures only the
            // library load.
            long beforeTime = SystemClock.uptimeMillis();
            Librarian.loadLibrary("link_mic_sdk");
            LoadSoLancet.reportLoadTime(beforeTime, "link_mic_sdk");
            
            LoadSoLancet.afterLoad("link_mic_sdk");
            
            // The tracker provider is installed only when the setting is on. Otherwise success is
            // still returned.
            if (RustBaseTrackerSetup.INSTANCE.getValue()) {
                LinkMicModelConverter.setLiveTrackerProvider(new RustTrackerEventReporter());
            }
            return true;
        } catch (Throwable th) {
            String statusMsg = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("on link mic_sdk load LinkMicRustNativeHelper2 unable to preload liblink_mic_sdk.so \n ")
                    .append(th)
            );
            
            Logger19.e(TrackerLogger.buildTag("LinkerPlugin"), statusMsg, null, null);
            CoHostMonitor.INSTANCE.reportError(100001, statusMsg, th, null);
            return false;
        }
    }
}
