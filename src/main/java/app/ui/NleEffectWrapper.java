/*
 * Routes effect actions and effect message-center callbacks to the native effect controller held
 * by the shared EditorHost, returning -1 whenever that host has no handle or has been released.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.MapStrStr;
import com.bytedance.ies.nle.editor_jni.NLEDoActionListenerWrapper;
import com.bytedance.ies.nle.editor_jni.NLEEffectMsgListenerWrapper;
import com.bytedance.ies.nle.editor_jni.NLEEffectRuntimeController;
import com.bytedance.ies.nle.editor_jni.NLEMediaPublicJniJNI;

public final class NleEffectWrapper extends BaseSession implements DoActionHandler {
    public EffectMessageListenerAdapter messageCallback;

    public NleEffectWrapper(EditorHost editorHost) {
        super(editorHost);
    }

    public final NLEEffectRuntimeController getEffectController() {
        EditorHost editorHost = this.host;
        if (editorHost.handle == null || editorHost.released.get()) {
            return null;
        }
        return (NLEEffectRuntimeController) this.host.effectController.getValue();
    }

    @Override
    public int handleAction(Boolean bool, String str, int i, MapStrStr mapStrStr, CompletionCallback11 completionCallback11) {
        // The Boolean is unboxed first, so a null bool throws NullPointerException before any
        // controller check.
        boolean booleanValue = bool;
        // The listener is created before the controller lookup; when the lookup fails, -1 is
        // returned without registering it, so completionCallback11 is not reached through this
        // listener.
        DoActionListener listener = new DoActionListener(completionCallback11);
        NLEEffectRuntimeController effectController2 = getEffectController();
        if (effectController2 == null) {
            return -1;
        }
        return NLEMediaPublicJniJNI.NLEEffectRuntimeController_doAction(effectController2.LIZ, effectController2,
                booleanValue, str, i, mapStrStr.LL, mapStrStr, NLEDoActionListenerWrapper.getCPtr(listener), listener);
    }

    public final int removeMessageCallback() {
        int result;
        // Locks the shared host while resolving and calling the controller, so this removal is
        // serialized with other code synchronized on the same host; messageCallback itself is left
        // as it is.
        synchronized (this.host) {
            NLEEffectRuntimeController effectController = getEffectController();
            result = effectController == null ? -1
                    : NLEMediaPublicJniJNI.NLEEffectRuntimeController_removeEffectMessageCenterCallback(
                            effectController.LIZ, effectController);
        }
        return result;
    }

    public final int setMessageCallback(KeyedLiveDataSetter keyedLiveDataSetter) {
        if (getEffectController() == null) {
            return -1;
        }
        // The adapter is stored before the second lookup, so if the host is released between the
        // two lookups, the field holds an adapter that was never registered and -1 is returned.
        this.messageCallback = new EffectMessageListenerAdapter(keyedLiveDataSetter);
        NLEEffectRuntimeController effectController2 = getEffectController();
        if (effectController2 == null) {
            return -1;
        }
        EffectMessageListenerAdapter effectMessageListenerAdapter = this.messageCallback;
        return NLEMediaPublicJniJNI.NLEEffectRuntimeController_setEffectMessageCenterCallback(effectController2.LIZ,
                effectController2, NLEEffectMsgListenerWrapper.getCPtr(effectMessageListenerAdapter),
                effectMessageListenerAdapter);
    }
}
