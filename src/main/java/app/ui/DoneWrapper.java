/*
 * Wraps a DoneListener for the NLEMediaOnDoneWrapper callback. onDone forwards the result, then
 * removes both stored keys from CallbackRegistry6.pendingCallbacks.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEMediaOnDoneWrapper;

import java.util.concurrent.ConcurrentHashMap;

public final class DoneWrapper extends NLEMediaOnDoneWrapper {
    public final DoneListener listener;
    public final String firstKey;
    public final String secondKey;

    public DoneWrapper(DoneListener listener, String firstKey, String secondKey) {
        super();
        this.listener = listener;
        this.firstKey = firstKey;
        this.secondKey = secondKey;
    }

    @Override
    public final void onDone(int result) {
        this.listener.onDone(result);
        ConcurrentHashMap<String, Object> map = CallbackRegistry6.pendingCallbacks;
        // Neither key may be null. ConcurrentHashMap.remove throws NullPointerException on a null
        // key, and this would happen after the listener had already run.
        map.remove(this.firstKey);
        map.remove(this.secondKey);
    }
}
