/*
 * Wraps a Runnable so that it executes with privacy certificates in place. The constructor
 * acquires one CertCheck per accepted type from the CameraReleaser singleton. runWithCerts puts
 * each stored cert back on that singleton before the wrapped task and releases every stored type
 * afterwards, even when the task throws. run brackets this with trace markers and rethrows only
 * throwables that ExceptionFilter does not mark as ignorable.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * 带隐私证书执行的 Runnable
 * 执行目标 Runnable 之前设置对应的证书，执行完成后释放。
 */
public final class CertifiedRunnable implements Runnable {

    public final HashMap<Integer, CertCheck> certMap = new HashMap<>();
    public final Runnable wrapped;

    public CertifiedRunnable(Runnable runnable, int[] certTypes) {
        this.wrapped = runnable;
        for (int type : certTypes) {
            // Only types 0 and 1 are kept and other values are skipped; a repeated type keeps the
            // cert acquired last.
            if (type >= 0 && type < 2) {
                certMap.put(type, CameraReleaser.getInstance().acquireCert(type));
            }
        }
    }

    public void runWithCerts() {
        for (Map.Entry<Integer, CertCheck> entry : certMap.entrySet()) {
            CameraReleaser.getInstance().putCert(entry.getKey(), entry.getValue());
        }
        try {
            if (wrapped != null) {
                wrapped.run();
            }
        } finally {
            // Release runs in finally, so the stored types are released even if the wrapped task
            // throws.
            for (Integer type : certMap.keySet()) {
                CameraReleaser.getInstance().releaseCert(type);
            }
        }
    }

    @Override
    public void run() {
        TraceLogger.begin("PrivacyCertManager$RunnableWithCert@ab82.run");
        try {
            runWithCerts();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.end("PrivacyCertManager$RunnableWithCert@ab82.run");
    }
}
