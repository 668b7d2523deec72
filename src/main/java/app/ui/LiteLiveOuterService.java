/*
 * Live outer service that returns itself as the service and posts live SDK setup to the main
 * looper on each call until the lite service becomes available.
 */
package app.ui;

import Y.ARunnableS94S0000000_25;

import android.os.Looper;

import com.bytedance.android.livesdk.internal.Live;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.live.ILiveOuterService;

public final class LiteLiveOuterService extends LiveOuterServiceImpl {
    public static LiteLiveOuterService instance;
    public boolean initialized;

    @Override
    public final ILiveOuterService getService() {
        return this;
    }

    @Override
    public final void ensureLiveSdkInit(boolean z) {
        // Once the flag is set, every later call returns here without posting anything.
        if (this.initialized) {
            return;
        }
        // Only counted as initialized once the lite service is available.
        ViewUtils.postRunnable(new BPEAHandler(Looper.getMainLooper()), new ARunnableS94S0000000_25(1));
        // While the lite service is still null, the flag stays false and the next call posts the
        // runnable again.
        if (Live.getLiteService() != null) {
            this.initialized = true;
        }
    }
}
