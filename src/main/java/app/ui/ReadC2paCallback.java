/*
 * Result wrapper for manifest reads. It passes the native result to the caller's ResultCallback91,
 * then reports a read_c2pa event through TTC2PAServiceImpl.mobEvent with the scene, outcome and
 * elapsed time.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.ttc2pa.TTC2PACallback;
import com.ss.android.ugc.aweme.TTC2PAServiceImpl;

public final class ReadC2paCallback implements TTC2PACallback {
    public final ResultCallback91 callback;

    /**
     * Must be a SystemClock.elapsedRealtime() reading, because onResult subtracts it from that
     * clock.
     */
    public final long startTime;

    public final TTC2PAServiceImpl service;

    public final String sceneId;

    public final boolean reportEnabled;

    public final C2paExternalMobData reportParams;
    public ReadC2paCallback(ResultCallback91 callback, long startTime,
                            TTC2PAServiceImpl service, String sceneId,
                            boolean reportEnabled, C2paExternalMobData reportParams) {
        this.callback = callback;
        this.startTime = startTime;
        this.service = service;
        this.sceneId = sceneId;
        this.reportEnabled = reportEnabled;
        this.reportParams = reportParams;
    }

    @Override
    public final void onResult(int code, String desc, String result) {
        // The caller is notified before reporting, so an exception from its callback skips the
        // event.
        this.callback.onResult(code, desc, result);
        this.service.mobEvent("read_c2pa", this.sceneId, this.reportEnabled, code, desc, SystemClock.elapsedRealtime() - this.startTime, false, this.reportParams);
    }
}
