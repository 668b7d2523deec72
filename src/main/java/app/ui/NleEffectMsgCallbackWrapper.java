/*
 * Adapts NLE effect message events to a KeyedValueSetter, forwarding only the message type and the
 * string value.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEffectMsgListenerWrapper;

public final class NleEffectMsgCallbackWrapper extends NLEEffectMsgListenerWrapper {
    public final KeyedValueSetter callback;

    public NleEffectMsgCallbackWrapper(NleEffectMsgCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onMessageReceived(int type, int param1, int param2, String value) {
        // The two integer parameters are dropped.
        this.callback.onMessage(type, value);
    }
}
