/*
 * Adapts the JNI INLEMediaOnDone callback to a DoneListener by passing each onDone result straight
 * through.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.INLEMediaOnDone;

public final class DoneAdapter extends INLEMediaOnDone {
    public final DoneListener listener;
    public DoneAdapter(DoneListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onDone(int result) {
        this.listener.onDone(result);
    }
}
