package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEMediaOnProgressChangedWrapper;

/**
 * Wrapper-based twin of ProgressChangedAdapter that forwards progress unchanged.
 */
public final class ProgressWrapper extends NLEMediaOnProgressChangedWrapper {
    public final ProgressListener7 listener;
    public ProgressWrapper(ProgressListener7 listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onChanged(double progress) {
        this.listener.onProgress(progress);
    }
}
