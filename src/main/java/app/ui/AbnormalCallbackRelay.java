/*
 * Each native detector built by AbnormalDetectManager reports its first abnormal result through
 * this relay. The relay then forwards the result to one of the manager's two weakly held
 * callbacks. If both references are cleared, the result is dropped without notice.
 */
package app.ui;

import com.ss.ttlivestreamer.core.abnormal_detect.ITTLHAbnormalDetectNativeCallback;
import com.ss.ttlivestreamer.core.abnormal_detect.TTLHAbnormalDetectResultJava;

public final class AbnormalCallbackRelay implements ITTLHAbnormalDetectNativeCallback {
    public final AbnormalDetectManager manager;

    public AbnormalCallbackRelay(AbnormalDetectManager manager) {
        this.manager = manager;
    }

    @Override
    public final void firstAbnormalCallback(TTLHAbnormalDetectResultJava result) {
        // Both references are read and the chosen callback is invoked while the manager's lock is
        // held, so a slow callback makes any other code waiting on that lock wait as well.
        synchronized (manager.lock) {
            AbnormalDetectCallback callback = manager.callback.get();
            AbnormalDetectCallback callback2 = manager.defaultCallback.get();
            // The explicitly set callback wins over the one given at construction
            if (callback != null) {
                callback.firstAbnormalCallback(result);
            } else if (callback2 != null) {
                callback2.firstAbnormalCallback(result);
            }
        }
    }
}
