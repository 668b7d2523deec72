/*
 * Finish callback that ILAScanManager.recognize hands to the scanner; when the scan ends it
 * forwards the result to the wrapped handler, then drops from CallbackRegistry5 the four objects
 * recognize retained.
 */
package app.ui;

import com.bytedance.ilasdk.jni.ExtraFrameDelegate;
import com.bytedance.ilasdk.jni.StringIntMap;
import com.bytedance.ilasdk.jni.StringVector;

public final class RecognizeFinishCallback extends ScanFinishHandler {
    public final ScanFinishHandler inner;
    public final ExtraFrameDelegate extraFrameDelegate;
    public final ScanProgressCallback progress;

    public RecognizeFinishCallback(ScanBatchCallback inner, ExtraFrameDelegate extraFrameDelegate, NoOpScanProgress progress) {
        super();
        this.inner = inner;
        this.extraFrameDelegate = extraFrameDelegate;
        this.progress = progress;
    }

    @Override
    public final void onScanFinished(int result, StringVector failedAssets, StringIntMap assetErrorCodeMap) {
        // Forwarding comes first, so the delegates are still retained while inner handles the
        // result.
        inner.onScanFinished(result, failedAssets, assetErrorCodeMap);
        // Release the delegates retained for the native scan
        Object[] objectContainer = new Object[]{extraFrameDelegate, progress, inner, this};
        // Locks the same class object as retain, so concurrent scans do not modify the shared list
        // at once.
        synchronized (CallbackRegistry5.class) {
            for (Object o : objectContainer) {
                CallbackRegistry5.retained.remove(o);
            }
        }
    }
}
