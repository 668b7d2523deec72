package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEAlgorithmCallbackWrapper;

/**
 * Adapts an {@link AlgorithmProgressListener} into the SDK's
 * {@link NLEAlgorithmCallbackWrapper}, forwarding each {@code onProgress}
 * call when the target is set.
 */
public final class AlgorithmProgressAdapter extends NLEAlgorithmCallbackWrapper {

    public final AlgorithmProgressListener target;

    /**
     * Only a ProgressRelay is accepted here, though the field holds it as the listener interface.
     */
    public AlgorithmProgressAdapter(ProgressRelay target) {
        this.target = target;
    }

    @Override
    public final void onProgress(float progress) {
        // Reading the field once and checking it for null makes a missing target a no-op.
        AlgorithmProgressListener delegate = this.target;
        if (delegate != null) {
            delegate.onProgress(progress);
        }
    }
}
