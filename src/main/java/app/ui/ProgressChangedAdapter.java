package app.ui;

import com.bytedance.ies.nle.editor_jni.INLEMediaOnProgressChanged;

/**
 * Adapts the NLE progress callback to ProgressListener7, passing the value through unchanged.
 */
public final class ProgressChangedAdapter extends INLEMediaOnProgressChanged {
    public final ProgressListener7 listener;
    public ProgressChangedAdapter(ProgressListener7 listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onChanged(double progress) {
        this.listener.onProgress(progress);
    }
}
